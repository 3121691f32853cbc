/*
 * Holds a reflected remove method, its receiver and a listener, and invokes the method on dispose.
 */
package layout;

import java.lang.reflect.Method;

/** Removes the one listener it was made for. */
public class Subscription {
    public final Method removeMethod;
    public final Object obj;
    public final Object listener;

    public Subscription(Method removeMethod, Object obj, Object listener) {
        this.removeMethod = removeMethod;
        this.obj = obj;
        this.listener = listener;
    }

    public void dispose() throws ReflectiveOperationException {
        // Reflection failures reach the caller as ReflectiveOperationException; an exception
        // thrown by the remove method itself arrives wrapped in InvocationTargetException.
        removeMethod.invoke(obj, listener);
    }
}
