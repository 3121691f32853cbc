/*
 * Holds the bus that calls to the Dart side are sent over.
 */
package pigeon;

/** The Dart-side API, reached over a message bus. */
public class FlutterApiHost {
    public messaging.MessageBus messenger;

    public FlutterApiHost(messaging.MessageBus messenger) {
        this.messenger = messenger;
    }
}
