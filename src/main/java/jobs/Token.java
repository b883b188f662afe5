package jobs;

/** Names one start of work. */
public final class Token {
}
