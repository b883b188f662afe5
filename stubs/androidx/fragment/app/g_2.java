// Stand-in for AndroidX Fragment classes that no served library holds.
package androidx.fragment.app;

/** A fragment manager. */
public final class g_2 {
}
