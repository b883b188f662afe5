package requests;

import java.util.HashMap;
import java.util.HashSet;

/** Requests waiting and running, and the requests by key. */
public final class RequestQueue {
    public final HashSet<RequestItem> pending = new HashSet<>();
    public final HashSet<RequestItem> active = new HashSet<>();
    /**
     * Case 3 leaves a key here only for a persistent request.
     */
    public final HashMap<Integer, RequestItem> keyed = new HashMap<>();

    /** Hands the item on by running its onChange. */
    public void dispatch(RequestItem item) {
        // A null onChange throws NullPointerException here.
        item.onChange.run();
    }
}
