// Stand-in for the Flutter engine run in the background: it has an executor and runs no Dart.
package engine;

import android.content.Context;

import dart.CallbackExecutor;

/** A background engine with its executor. */
public final class BackgroundEngine {
    public final CallbackExecutor executor = new CallbackExecutor();

    /**
     * Ignores both arguments; Flutter starts a native engine.
     */
    public BackgroundEngine(Context context, boolean automaticallyRegisterPlugins) {
    }
}
