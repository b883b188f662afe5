package requests;

/** Whether a request's key outlives its start. */
public final class RequestPolicy {
    /**
     * When true, the request's key stays in the keyed map after activation.
     */
    private final boolean persistent;

    public RequestPolicy(boolean persistent) {
        this.persistent = persistent;
    }

    public boolean isPersistent() {
        return persistent;
    }
}
