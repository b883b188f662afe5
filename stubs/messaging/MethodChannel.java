// Stand-in for the Flutter engine's MethodChannel: calls go as objects, not encoded.
package messaging;

import java.util.Arrays;

import common.Callback;

/** A named channel of method calls. */
public final class MethodChannel {
    /** Takes calls from the Dart side; nothing here calls into it. */
    public interface Handler {
    }

    public final BinaryMessenger messenger;
    public final String name;
    public Handler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
        this.messenger = messenger;
        this.name = name;
    }

    public void setHandler(Handler handler) {
        this.handler = handler;
    }

    /** Sends the method and its arguments, as a list, on this channel's name. */
    public void invoke(String method, Object arguments, Callback reply) {
        messenger.send(name, Arrays.asList(method, arguments), reply);
    }
}
