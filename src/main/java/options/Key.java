/*
 * Option key without an equals override, so two keys with one name stay distinct.
 */
package options;

/** An option key; keys are compared by identity. */
public final class Key {
    public final String name;

    public Key(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
