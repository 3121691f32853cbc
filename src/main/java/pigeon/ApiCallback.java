/*
 * Records that an answer arrived; the answer itself is dropped, and kind only tags the instance.
 */
package pigeon;

/** Told when Dart has acknowledged a "create" message (10: camera, 11: camera info). */
public class ApiCallback implements messaging.MessageReply {
    public int kind;
    public boolean acknowledged;

    public ApiCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void reply(Object answer) {
        acknowledged = true;
    }
}
