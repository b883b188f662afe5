package tracking;

/** Holds the state that constraint listeners are told of. */
public final class Notifier {
    /**
     * Volatile so a listener task run later reads the latest state.
     */
    public volatile Object state;
}
