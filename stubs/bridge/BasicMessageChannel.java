// Stand-in for the Flutter engine's BasicMessageChannel: messages go as objects, not encoded.
package bridge;

import common.Callback;
import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** A named channel of messages. */
public final class BasicMessageChannel {
    private final BinaryMessenger messenger;
    private final String name;

    /**
     * Codec and task queue are ignored; Flutter encodes with the codec.
     */
    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
    }

    public void send(Object message, Callback callback) {
        messenger.send(name, message, callback);
    }
}
