package com.torlavio.sdk.gg.vivo.utils;

import android.app.Activity;
import android.view.WindowManager;

public class StatusLan {
    /** Hides the status bar over the game by making its window fullscreen. */
    public static void hideStatusLan(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
