package com.torlavio.sdk;

import java.util.Map;

/** The SDK's settings by key, as the game hands them in; a missing key reads as null and false. */
public class SDKParams {
    private final Map<String, String> params;

    public SDKParams(Map<String, String> params) { this.params = params;}

    public boolean contains(String key) { return params.containsKey(key);}
    public String getString(String key) { return params.get(key);}
    public boolean getBoolean(String key) { return Boolean.parseBoolean(params.get(key));}
}
