package player;

import java.util.ArrayList;
import java.util.List;

import media.Period;

/** The player's playback state. */
public final class ExoPlayerImpl {
    /**
     * The update's info is applied only once this count reaches zero; 3 less 2 leaves 1, and
     * nothing is applied.
     */
    public int pendingAcks;
    public int discontinuityReason;
    public boolean hasPendingDiscontinuity;
    public PeriodInfo playbackInfo;
    /**
     * Set to -1, with position 0, when the timeline turns empty.
     */
    public int maskingIndex;
    public long maskingPositionMs;
    public final List<MediaPeriodHolder> holders = new ArrayList<>();
    public final Period period = new Period();
    /** The position of the last reported position discontinuity. */
    public long discontinuityPositionUs;

    /** Makes the info current and keeps the position of a position discontinuity. */
    public void updatePlaybackInfo(PeriodInfo info, int timelineChangeReason, boolean positionDiscontinuity,
            int discontinuityReason, long discontinuityPositionUs, int mediaItemTransitionReason,
            boolean repeatCurrentMediaItem) {
        this.playbackInfo = info;
        // Without a position discontinuity, the earlier position stays.
        if (positionDiscontinuity) {
            this.discontinuityPositionUs = discontinuityPositionUs;
        }
    }
}
