// Stand-in for AndroidX Core's MenuHostHelper: only its list of menu providers (fragments.MenuProviderEntry).
package androidx.core.view;

import java.util.concurrent.CopyOnWriteArrayList;

public class MenuHostHelper {
    public CopyOnWriteArrayList mMenuProviders = new CopyOnWriteArrayList<>();
}
