package com.torlavio.sdk.gg;

import android.app.Activity;

import com.torlavio.sdk.MARSDK;

/** The base of an ad network's controller: its position-id lists, its ads and its splash. */
public abstract class AdCtrl {
    protected String[] bannerIdList;
    protected String[] intersIdList;
    protected String[] videoIdList;
    protected String[] intersVideoIdList;
    protected String[] nativeIntersIdList;
    protected String[] nativeBigIdList;
    protected String[] nativeBannerIdList;
    protected String[] nativeTmpBannerIdList;
    protected String[] nativeTmpIntersIdList;
    protected String[] nativeTmpBigIdList;

    /** Set while the player has left the game and come back, until the splash is shown. */
    protected boolean isInoutControllerPass = false;

    public void setIsInoutControllerPass(boolean pass) { isInoutControllerPass = pass;}

    /** The ad for a type, as the controller makes it; null where it has none. */
    public AdInst getAd(AdInst.AdType adType) { return genAd(adType);}

    protected abstract AdInst genAd(AdInst.AdType adType);

    /** Shows the splash on MARSDK's activity while the flag is set. */
    public void inoutControllerPass() {
        if (isInoutControllerPass) {
            showSplashAd(MARSDK.getInstance().getContext());
        }
    }

    public abstract void showSplashAd(Activity activity);
}
