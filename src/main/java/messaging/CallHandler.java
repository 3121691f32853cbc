/*
 * Receives each decoded method call and reports its outcome through the given callback.
 */
package messaging;

/** Handles the method calls of a method channel. */
public interface CallHandler {
    void onMethodCall(handlers.ChannelAdapter call, channels.ResultCallback result);
}
