// Stand-in for the webview_flutter plugin's JavaScript channel.
package webview;

/** A JavaScript channel of a web view. */
public final class PigeonChannel {
    public final Messenger messenger;

    public PigeonChannel(Messenger messenger) {
        this.messenger = messenger;
    }
}
