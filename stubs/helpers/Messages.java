// Stand-in for the webview_flutter plugin's message helpers.
package helpers;

import java.util.Arrays;
import java.util.List;

/** Builds messages. */
public final class Messages {
    /** The list of the two, in order. */
    public static List<Object> of(Object first, String second) {
        return Arrays.asList(first, second);
    }
}
