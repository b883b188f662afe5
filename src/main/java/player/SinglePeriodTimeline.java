/*
 * A non-empty timeline with one period, named by uid, whose lookup reports a fixed offset; it also
 * carries child timelines that are matched to period holders by index.
 */
package player;

import base.Assertions;
import media.Period;
import media.Timeline;

/** A timeline of one period, with one child timeline per period holder. */
public final class SinglePeriodTimeline extends Timeline {
    public final Timeline[] timelines;
    private final Object uid;
    private final long offsetUs;

    public SinglePeriodTimeline(Object uid, long offsetUs, Timeline... timelines) {
        this.uid = uid;
        this.offsetUs = offsetUs;
        this.timelines = timelines;
    }

    @Override
    public boolean isEmpty() {
        return false;
    }

    @Override
    public Period getPeriod(Object uid, Period period) {
        // Any uid other than the one given at construction throws IllegalStateException instead of
        // filling in the period.
        Assertions.check(this.uid.equals(uid));
        period.offsetUs = offsetUs;
        return period;
    }
}
