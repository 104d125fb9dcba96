package com.evradex;

/**
 * The JNI bridge under the name PromptManager calls it by (the facade calls it so too); its full form is
 * com.evradex.egfgso, the bridge of the game's native library, which this is to join. PromptManager's call is
 * only reached when the player's level is to come from the native side (useLocalLevel false).
 */
public final class NativeBridge {

    public static native String fetchNativeValue();
}
