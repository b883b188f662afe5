package callbacks;

/** Takes an int. */
public interface Consumer {
    /**
     * Case 12 passes the progress value as read when the task runs.
     */
    void accept(int value);
}
