package futures;

/** The value of a cancelled Future. */
public final class Cancelled {
}
