// Stand-in for AndroidX Fragment classes that no served library holds.
package androidx.fragment.app;

/** A fragment's animation callback, with its manager. */
public final class f_2 {
    public g_2 b;
}
