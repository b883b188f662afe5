// Stand-in for the webview_flutter plugin's reply callback.
package webview;

/** Takes the reply to a message. */
public final class ReplyCallback {
    public ReplyCallback(int id) {
    }
}
