/*
 * Two shared option keys, TARGET_CLASS and INSTANCE_ID, built from fixed strings.
 */
package keys;

import options.Key;

public final class Keys {
    public static final Key TARGET_CLASS = new Key("target.class");
    public static final Key INSTANCE_ID = new Key("target.name");
}
