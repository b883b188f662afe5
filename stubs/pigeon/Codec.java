// Stand-in for the webview_flutter plugin's pigeon codec.
package pigeon;

import messaging.BinaryMessenger;
import messaging.MessageCodec;

/** The messenger and codec of the plugin's channels. */
public final class Codec {
    public final BinaryMessenger binaryMessenger;
    private final MessageCodec messageCodec = new MessageCodec();

    public Codec(BinaryMessenger binaryMessenger) {
        this.binaryMessenger = binaryMessenger;
    }

    public MessageCodec messageCodec() {
        return messageCodec;
    }
}
