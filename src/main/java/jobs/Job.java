/*
 * Pairs a running job's future with the reason it was stopped.
 */
package jobs;

import futures.Future;

/** Running work. */
public final class Job {
    public Future future;
    public int stopReason;
}
