package jobs;

import java.util.ArrayList;

/** Listeners of events, guarded by a lock. */
public final class ListenerHolder {
    /**
     * Take this lock before reading or changing the listeners.
     */
    public final Object lock = new Object();
    public final ArrayList<Listener> listeners = new ArrayList<>();
}
