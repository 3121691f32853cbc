/*
 * Holds a reference to one FragmentRecord.
 */
package fragments;

public class FragmentStateHolder {
    public FragmentRecord fragment;

    public FragmentStateHolder(FragmentRecord fragment) {
        this.fragment = fragment;
    }
}
