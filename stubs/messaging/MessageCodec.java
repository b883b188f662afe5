// Stand-in for the Flutter engine's MessageCodec: here messages are not encoded.
package messaging;

/** A codec of messages. */
public final class MessageCodec {
}
