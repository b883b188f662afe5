// Stand-in for AndroidX Fragment classes that no served library holds.
package androidx.fragment.app;

/** A fragment manager; it keeps the animation effect that last completed. */
public final class g_2 {
    public f_2 completedEffect;

    public void completeEffect(f_2 effect) {
        completedEffect = effect;
    }
}
