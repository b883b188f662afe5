package futures;

import java.util.ArrayList;
import java.util.List;

/** A result set once: null while pending, then the result, or a Cancelled. */
public class Future implements Cancellable {
    /**
     * Volatile so readers that skip the lock still see a completed value.
     */
    public volatile Object value;
    private final List<Future> followers = new ArrayList<>();

    public void set(Object result) {
        List<Future> waiting;
        synchronized (this) {
            // The first value wins, so later sets and cancels change nothing.
            if (value != null) {
                return;
            }
            value = result;
            // Copied and cleared under the lock, then completed outside it, so no follower's lock
            // is taken while this one is held.
            waiting = new ArrayList<>(followers);
            followers.clear();
        }
        for (Future follower : waiting) {
            follower.set(result);
        }
    }

    @Override
    public void cancel(boolean mayInterruptIfRunning) {
        set(new Cancelled());
    }

    /** Completes this with the source's value when the source completes. */
    public void setFuture(Future source) {
        // Locking the source ties this check to its set, so the follower is either queued before
        // set copies the list or sees the value.
        synchronized (source) {
            if (source.value == null) {
                source.followers.add(this);
                return;
            }
        }
        set(source.value);
    }
}
