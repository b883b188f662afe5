// Stand-in for the Flutter engine's Dart executor: it keeps what it is given for the Dart side.
package dart;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bridge.FlutterLoader;
import common.Callback;
import messaging.BinaryMessenger;

/** Keeps each callback it is asked to run and each message sent through it, in order. */
public final class CallbackExecutor implements BinaryMessenger {
    public final List<FlutterLoader> callbacks = new ArrayList<>();
    /** Each message as the list of its channel, the message and its reply. */
    public final List<List<Object>> messages = new ArrayList<>();

    /**
     * Only records it; Flutter runs the Dart callback.
     */
    public void execute(FlutterLoader callback) {
        callbacks.add(callback);
    }

    @Override
    public void send(String channel, Object message, Callback reply) {
        messages.add(Arrays.asList(channel, message, reply));
    }
}
