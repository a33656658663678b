package com.torlavio.sdk;

import android.content.Intent;

/** The game activity's lifecycle as MARSDK hands it on; each call does nothing here. */
public class ActivityCallbackAdapter {
    public void onCreate() {}

    public void onPause() {}

    public void onResume() {}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {}
}
