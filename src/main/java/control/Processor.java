package control;

import java.util.HashMap;
import java.util.Map;

import jobs.Job;
import jobs.Token;

/** The running work, by token. */
public final class Processor {
    /**
     * Keyed by Token identity, since Token overrides neither equals nor hashCode.
     */
    public final Map<Token, Job> running = new HashMap<>();

    /** Stops the token's work with the reason; an unknown token changes nothing. */
    public synchronized void stop(Token token, int reason) {
        // Removing first means a second stop of the same token finds nothing and does nothing.
        Job job = running.remove(token);
        if (job != null) {
            // Set before the cancel, so it is in place when the future completes.
            job.stopReason = reason;
            job.future.cancel(true);
        }
    }
}
