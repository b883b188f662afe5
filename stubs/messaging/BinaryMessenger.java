// Stand-in for the Flutter engine's BinaryMessenger: messages go as objects, not encoded.
package messaging;

import common.Callback;

/** Sends messages to the Dart side. */
public interface BinaryMessenger {
    void send(String channel, Object message, Callback reply);
}
