/*
 * An AdInst with no members; VivoAdCtrlTest expects getAd(nativeTmpInters) to return it.
 */
package com.torlavio.sdk.gg.vivo.v2;

import com.torlavio.sdk.gg.AdInst;

public class NativeTemplateIntersAd extends AdInst {}
