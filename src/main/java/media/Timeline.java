package media;

/** The empty timeline: it has no periods. */
public class Timeline {
    public boolean isEmpty() {
        return true;
    }

    /** Fills in the period with that uid; the empty timeline leaves it as it is. */
    public Period getPeriod(Object uid, Period period) {
        // Returns the Period it was given, so callers can reuse one instance.
        return period;
    }
}
