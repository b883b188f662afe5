/*
 * Checks how TaskRunnable's case -1 applies a PlaybackUpdate to ExoPlayerImpl. The update
 * subtracts its acks from pendingAcks and latches any discontinuity it carries. Only when the
 * count reaches zero does it install the new PeriodInfo, clear the latch, reset masking or hand
 * child timelines to the period holders, and report the discontinuity position. The helpers build
 * single-period infos with an offset of 2000, and players with a chosen number of holders and
 * sentinel values.
 */
package downloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import media.Timeline;
import player.ExoPlayerImpl;
import player.MediaPeriodHolder;
import player.PeriodInfo;
import player.PlaybackUpdate;
import player.SinglePeriodTimeline;
import source.PeriodId;

@RunWith(RobolectricTestRunner.class)
public class PlayerCaseTest {
    /**
     * One shared empty timeline serves as the child of every single-period info and also as the
     * empty case.
     */
    private static final Timeline EMPTY = new Timeline();
    /**
     * The info every player starts from: period p, not an ad, at position 1000.
     */
    private static final PeriodInfo BEFORE = info("p", false, 0, 1000);

    private static PeriodInfo info(String uid, boolean ad, long startPositionUs, long positionUs) {
        return new PeriodInfo(new SinglePeriodTimeline(uid, 2000, EMPTY), new PeriodId(uid, ad), startPositionUs, positionUs);
    }

    private static ExoPlayerImpl player(PeriodInfo playbackInfo, int holders) {
        ExoPlayerImpl player = new ExoPlayerImpl();
        player.playbackInfo = playbackInfo;
        // -1, 5 and 9 are sentinels: a test that finds them unchanged knows the case did not write
        // those fields.
        player.discontinuityPositionUs = -1;
        player.maskingIndex = 5;
        player.maskingPositionMs = 9;
        for (int i = 0; i < holders; i++) {
            player.holders.add(new MediaPeriodHolder());
        }
        return player;
    }

    private static void update(ExoPlayerImpl player, int acks, boolean discontinuity, PeriodInfo info) {
        PlaybackUpdate update = new PlaybackUpdate();
        update.acks = acks;
        update.hasDiscontinuity = discontinuity;
        // Reason 2 is fixed so that a latched reason can be told apart from the default zero.
        update.discontinuityReason = 2;
        update.info = info;
        new TaskRunnable(player, -1, update).run();
    }

    private static long discontinuityAfter(PeriodInfo info) {
        // One holder matches the single child timeline that info gives, and zero pending acks
        // means the update applies at once.
        ExoPlayerImpl player = player(BEFORE, 1);
        update(player, 0, true, info);
        assertFalse(player.hasPendingDiscontinuity);
        assertSame(info, player.playbackInfo);
        return player.discontinuityPositionUs;
    }

    @Test
    public void acksCountDownAndLatchTheDiscontinuityUntilZero() {
        ExoPlayerImpl player = player(BEFORE, 1);
        player.pendingAcks = 3;
        // 3 - 2 leaves 1 pending, so the discontinuity is latched with reason 2 but the old info
        // stays.
        update(player, 2, true, info("p", false, 5000, 5000));
        assertEquals(1, player.pendingAcks);
        assertTrue(player.hasPendingDiscontinuity);
        assertEquals(2, player.discontinuityReason);
        assertSame(BEFORE, player.playbackInfo);

        PeriodInfo info = info("p", false, 5000, 5000);
        // The last ack brings the count to 0; this update carries no discontinuity, yet the
        // latched one is reported at 5000 + 2000 = 7000.
        update(player, 1, false, info);
        assertEquals(0, player.pendingAcks);
        assertFalse(player.hasPendingDiscontinuity);
        assertSame(info, player.playbackInfo);
        assertEquals(7000, player.discontinuityPositionUs);
    }

    @Test
    public void timelinesResetMaskingOrGoToTheHoldersByIndex() {
        ExoPlayerImpl emptied = player(BEFORE, 0);
        // Going from a non-empty to an empty timeline resets masking to index -1 and position 0.
        update(emptied, 0, false, new PeriodInfo(EMPTY, new PeriodId("p", false), 0, 0));
        assertEquals(-1, emptied.maskingIndex);
        assertEquals(0, emptied.maskingPositionMs);

        ExoPlayerImpl stillEmpty = player(new PeriodInfo(EMPTY, new PeriodId("p", false), 0, 0), 0);
        update(stillEmpty, 0, false, new PeriodInfo(EMPTY, new PeriodId("p", false), 0, 0));
        // Going from empty to empty leaves masking alone, so the sentinel 5 survives.
        assertEquals(5, stillEmpty.maskingIndex);

        Timeline first = new Timeline();
        Timeline second = new Timeline();
        PeriodInfo two = new PeriodInfo(new SinglePeriodTimeline("p", 0, first, second), new PeriodId("p", false), 0, 0);
        ExoPlayerImpl player = player(BEFORE, 2);
        // Each holder takes the child timeline at its own index.
        update(player, 0, false, two);
        assertSame(first, player.holders.get(0).timeline);
        assertSame(second, player.holders.get(1).timeline);
        // Two child timelines against one holder fail the count check with IllegalStateException.
        assertThrows(IllegalStateException.class, () -> update(player(BEFORE, 1), 0, false, two));
    }

    @Test
    public void latchedDiscontinuityIsReportedAtTheStartPlusTheOffset() {
        // A new period q gives 5000 + 2000 = 7000, and the same period p at a new position also
        // gets the offset.
        assertEquals(7000, discontinuityAfter(info("q", false, 5000, 5000)));
        assertEquals(7000, discontinuityAfter(info("p", false, 5000, 5000)));
        // An ad period reports the start position without the offset, and so does an empty
        // timeline.
        assertEquals(5000, discontinuityAfter(info("p", true, 5000, 5000)));
        assertEquals(5000, discontinuityAfter(new PeriodInfo(EMPTY, new PeriodId("p", false), 5000, 5000)));
        // The same non-ad period p at 1000, the position BEFORE already holds, reports nothing and
        // leaves -1.
        assertEquals(-1, discontinuityAfter(info("p", false, 1000, 1000)));
        ExoPlayerImpl unlatched = player(BEFORE, 1);
        update(unlatched, 0, false, info("q", false, 5000, 5000));
        // Without the discontinuity flag nothing is latched, so even a new period leaves -1.
        assertEquals(-1, unlatched.discontinuityPositionUs);
    }
}
