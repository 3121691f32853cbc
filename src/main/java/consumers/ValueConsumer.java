/*
 * Callback that receives one value at a time and returns nothing.
 */
package consumers;

public interface ValueConsumer {
    void accept(Object value);
}
