// Stand-in for vivo's ad SDK, an ad service that no registry serves: only the calls the
// controller makes. init starts no ads; it logs the app id it was given.
package com.vivo.mobilead.manager;

import android.app.Application;
import android.util.Log;

public class VivoAdManager {
    private static final VivoAdManager instance = new VivoAdManager();

    public static VivoAdManager getInstance() {
        return instance;
    }

    public void init(Application application, String appId) {
        Log.i("VivoAdManager", "init appId=" + appId);
    }
}
