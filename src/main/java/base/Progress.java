package base;

/** A progress value. */
public final class Progress {
    /**
     * Volatile so a read on another thread sees the latest write.
     */
    public volatile int value;

    public int current() {
        return value;
    }
}
