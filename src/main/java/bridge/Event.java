package bridge;

/** An event handed to listeners. */
public final class Event {
}
