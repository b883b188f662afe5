package base;

/** Checks of state. */
public final class Assertions {
    /** Throws IllegalStateException when the expression is false. */
    public static void check(boolean expression) {
        if (!expression) {
            // No message is attached, so callers see only the exception type.
            throw new IllegalStateException();
        }
    }
}
