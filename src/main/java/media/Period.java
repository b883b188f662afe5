package media;

/** A period of a timeline. */
public final class Period {
    /**
     * Filled by getPeriod, and the empty timeline leaves it unchanged.
     */
    public long offsetUs;
}
