/*
 * Implements a dynamic proxy's methods by name: accept forwards matching values to the callback,
 * while equals, hashCode and toString use the proxy's identity.
 */
package layout;

import callback.LayoutCallback;

import kinds.TypeRef;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

/** Backs a proxied Consumer: values of the given type go to the callback, others are dropped. */
public class ConsumerHandler implements InvocationHandler {
    public final TypeRef type;
    public final LayoutCallback callback;

    public ConsumerHandler(TypeRef type, LayoutCallback callback) {
        this.type = type;
        this.callback = callback;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "accept":
                // Values of other types, null included, are dropped without notice; accept always
                // returns null.
                if (type.isInstance(args[0])) {
                    callback.invoke(args[0]);
                }
                return null;
            // The proxy is kept in listener collections, so it compares by identity.
            case "equals":
                return proxy == args[0];
            case "hashCode":
                return System.identityHashCode(proxy);
            case "toString":
                // Names the accepted type and the identity hash in hex.
                return "Consumer<" + type.type.getName() + ">@" + Integer.toHexString(System.identityHashCode(proxy));
            default:
                // Any other method name throws UnsupportedOperationException.
                throw new UnsupportedOperationException(method.toString());
        }
    }
}
