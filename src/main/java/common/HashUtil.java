package common;

/** Hash steps shared by the records' hashCode methods. */
public final class HashUtil {
    /** Adds the value's hash to the running hash, then multiplies by the multiplier. */
    public static int addHash(int hash, int multiplier, String value) {
        // A null value throws NullPointerException, and overflow wraps. Example: addHash(0, 31,
        // "a") is 97 * 31 = 3007.
        return (hash + value.hashCode()) * multiplier;
    }
}
