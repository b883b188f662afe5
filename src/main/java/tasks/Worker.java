package tasks;

import async.WorkResult;

/** Work that can be started. */
public interface Worker {
    /**
     * Case 8 makes its output follow the returned result.
     */
    WorkResult start();
}
