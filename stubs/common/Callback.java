// Stand-in for the Flutter engine's reply callback.
package common;

import webview.ReplyCallback;

/** Hands the reply to a message on to its ReplyCallback. */
public final class Callback {
    public Callback(ReplyCallback callback, int id) {
    }
}
