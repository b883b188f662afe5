// Stand-in for AndroidX Fragment classes that no served library holds.
package androidx.fragment.app;

import android.view.View;

/** A fragment's animation callback, with the view it animates and its manager. */
public final class f_2 {
    public View view;
    public g_2 b;
}
