// Stand-in for the webview_flutter plugin's messenger of JavaScript channels.
package webview;

import pigeon.Codec;

/** Sends the channels' messages with its codec. */
public final class Messenger {
    public final Codec codec;

    public Messenger(Codec codec) {
        this.codec = codec;
    }
}
