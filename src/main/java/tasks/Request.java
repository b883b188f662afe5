package tasks;

import futures.Future;

/** A request to start a worker. */
public final class Request {
    /**
     * If this is cancelled before case 8 runs, the worker is never started.
     */
    public Future future;
    public Worker worker;
}
