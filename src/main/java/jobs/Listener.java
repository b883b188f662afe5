package jobs;

import bridge.Event;

/** Told of each event. */
public interface Listener {
    /**
     * Case 4 always passes false as the flag.
     */
    void onEvent(Event event, boolean flag);
}
