package com.torlavio.sdk.gg;

/** The base type of the ads that an AdCtrl makes. */
public abstract class AdInst {
    public enum AdType {
        banner, inters, video, intersVideo, nativeBanner, nativeBig, nativeInters,
        nativeTmpBanner, nativeTmpInters, nativeTmpBig
    }
}
