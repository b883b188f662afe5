package futures;

/** Work that can be cancelled. */
public interface Cancellable {
    /**
     * In Future the flag is ignored, and cancelling just sets a Cancelled value.
     */
    void cancel(boolean mayInterruptIfRunning);
}
