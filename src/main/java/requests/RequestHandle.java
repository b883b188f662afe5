package requests;

import common.RequestHolder;

/** The handle attached to a request. */
public final class RequestHandle {
    public Runnable onAttach;
    public RequestHolder holder;
    /**
     * May be null when the request has no key in its queue.
     */
    private final Integer key;

    public RequestHandle(Integer key) {
        this.key = key;
    }

    /** The request's key in its queue, or null when it has none. */
    public Integer key() {
        return key;
    }
}
