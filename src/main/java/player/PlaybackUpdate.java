package player;

/** An update of the playback info, acknowledging pending operations. */
public final class PlaybackUpdate {
    /**
     * Subtracted from the player's pending count; 2 against 3 leaves 1.
     */
    public int acks;
    public boolean hasDiscontinuity;
    public int discontinuityReason;
    public PeriodInfo info;
}
