/*
 * Decodes an accessibility message map and forwards it to the bridge as a semantics action, then
 * acknowledges with a null reply. Numbers are read through Number, so either Integer or Long from
 * the codec works.
 */
package pigeon;

import flutter.bridge.CameraBridge;

import io.flutter.view.c_2;

import messaging.MessageReply;

import java.io.Serializable;
import java.util.Map;

/**
 * Serves "flutter/accessibility" for a kind-11 bridge: a message {"nodeId", "action", optional
 * "args"} is dispatched to the engine as a semantics action.
 */
public class AccessibilityHandler implements messaging.ChannelMessageHandler {
    public final CameraBridge bridge;

    public AccessibilityHandler(CameraBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onMessage(Object message, MessageReply reply) {
        Map fields = (Map) message;
        // A missing nodeId or action throws NullPointerException before anything is dispatched or
        // replied.
        int nodeId = ((Number) fields.get("nodeId")).intValue();
        c_2 action = new c_2(((Number) fields.get("action")).intValue());
        Object args = fields.get("args");
        if (args == null) {
            this.bridge.dispatchSemanticsAction(nodeId, action);
        } else {
            this.bridge.dispatchSemanticsActionWithArgs(nodeId, action, (Serializable) args);
        }
        // The reply goes out only after dispatch returns.
        reply.reply(null);
    }
}
