package player;

import media.Timeline;

/** Holds a media period and its timeline. */
public final class MediaPeriodHolder {
    /**
     * Set to the child timeline at this holder's index.
     */
    public Timeline timeline;
}
