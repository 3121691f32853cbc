/*
 * Set of retained fragments; removing one that is absent does nothing.
 */
package fragments;

import java.util.HashSet;

public class RetainedFragments {
    public HashSet retained = new HashSet<>();

    public void removeRetained(FragmentRecord fragment) {
        retained.remove(fragment);
    }
}
