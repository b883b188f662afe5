// Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work), with the members that case 9 uses.
package androidx.work.impl.workers;

import futures.Future;

/** A worker that waits on its constraints. */
public final class ConstraintTrackingWorker {
    /** The lock. */
    public final Object h = new Object();
    /** Whether the constraints are unmet. */
    public volatile boolean i;
    /** The worker's future. */
    public final Future j = new Future();
}
