/*
 * Keeps one process-wide MARSDK that stores the activity and settings given to init, and relays
 * onPause, onResume and onActivityResult to the last ActivityCallbackAdapter set; until one is
 * set, the default adapter makes these calls do nothing.
 */
package com.torlavio.sdk;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

/** Holds the game's activity and settings; hands the lifecycle the game passes in to the callback. */
public class MARSDK {
    private static final MARSDK instance = new MARSDK();
    public static MARSDK getInstance() { return instance;}

    /**
     * Null until init, so getApplication called earlier throws NullPointerException.
     */
    private Activity context;
    private SDKParams sdkParams;
    private ActivityCallbackAdapter activityCallback = new ActivityCallbackAdapter();

    public void init(Activity context, SDKParams sdkParams) {
        this.context = context;
        this.sdkParams = sdkParams;
    }

    public SDKParams getSDKParams() { return sdkParams;}
    public Application getApplication() { return context.getApplication();}
    public Activity getContext() { return context;}

    /**
     * Replaces the previous callback; null would make every relayed call throw.
     */
    public void setActivityCallback(ActivityCallbackAdapter activityCallback) {
        this.activityCallback = activityCallback;
    }

    public void onPause() { activityCallback.onPause();}
    public void onResume() { activityCallback.onResume();}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityCallback.onActivityResult(requestCode, resultCode, data);
    }
}
