package constraints;

/** Told of each change of a constraint's state. */
public interface ConstraintListener {
    /**
     * Case 7 passes the state as read when the task runs.
     */
    void onStateChanged(Object state);
}
