/*
 * An immutable snapshot of playback: the timeline, the id of the current period, and the start and
 * current positions, all fixed at construction.
 */
package player;

import media.Timeline;
import source.PeriodId;

/** The timeline, period and positions of playback. */
public final class PeriodInfo {
    public final Timeline timeline;
    public final PeriodId periodId;
    public final long startPositionUs;
    public final long positionUs;

    public PeriodInfo(Timeline timeline, PeriodId periodId, long startPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.startPositionUs = startPositionUs;
        this.positionUs = positionUs;
    }
}
