// Stand-in for the Flutter engine's FlutterCallbackInformation: the Dart side registers its callbacks in a map.
package io.flutter.view;

import java.util.HashMap;
import java.util.Map;

/** A Dart callback registered under a handle. */
public final class FlutterCallbackInformation {
    /** What the Dart side registered, by handle. */
    public static final Map<Long, FlutterCallbackInformation> callbacks = new HashMap<>();

    /**
     * A map here; Flutter asks the engine.
     */
    public static FlutterCallbackInformation lookupCallbackInformation(long handle) {
        return callbacks.get(handle);
    }
}
