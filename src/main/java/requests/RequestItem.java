package requests;

/** A queued request. */
public final class RequestItem {
    public RequestHandle handle;
    /**
     * Runs on dispatch. Case 2 runs it after storing the handle.
     */
    public Runnable onChange;
}
