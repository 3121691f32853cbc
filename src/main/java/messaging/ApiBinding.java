/*
 * Pairs a FlutterApiHost built on the given bus with the instance registry and a kind tag, all
 * kept in public untyped fields.
 */
package messaging;

/** The Dart API over a bus, with the registry whose ids it uses. */
public class ApiBinding {
    public int kind;
    public Object instanceManager;
    public Object api;

    public ApiBinding(MessageBus messenger, pigeon.InstanceRegistry instanceManager, int kind) {
        this.kind = kind;
        this.instanceManager = instanceManager;
        this.api = new pigeon.FlutterApiHost(messenger);
    }
}
