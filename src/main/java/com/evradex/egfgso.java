/*
 * Bridges a native library, loaded once when the class initialises, with the Java ad layer: most
 * static methods forward straight to the AdManager singleton, and the natives are bound by JNI
 * name. Parameter maps enter through OLMKNWqjL, which checks the foreground activity's class name.
 * On a match, NVgCNtrDuTIjCLuBF enriches a copy of the map on the main thread, serialises it to
 * JSON, caches it and hands it to the response callback. If PbupUsML has not yet set the ready
 * flag, it also passes the copy to UpdateChecker. Log, event and detail calls go to registered
 * callbacks or fall back to Log.e. All state is static and unsynchronised.
 */
package com.evradex;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.bwspap.fathgu;

import app.ads.core.AdManager;
import app.remote.config2.SplashConfig;
import app.update.dialog.UpdateChecker;
import app.util.MainThreadRunner;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

import java.util.HashMap;

public final class egfgso {

    /** The native library behind the natives below (a stand-in here, built from stubs/native/egfgso.c). */
    public static final String LIBRARY = "egfgso";

    static {
        // The link error is caught and logged, so class initialisation still succeeds; a later
        // call to any native method then throws UnsatisfiedLinkError instead.
        try {
            System.loadLibrary(LIBRARY);
        } catch (UnsatisfiedLinkError e) {
            Log.e(LIBRARY, "native library not loaded: " + e.getMessage());
        }
    }

    /**
     * Starts false and only PbupUsML sets it; nothing in this class clears it, so once set the
     * UpdateChecker branch is skipped for the rest of the process.
     */
    private static boolean ready = false;
    /**
     * Starts empty until the first queued NVgCNtrDuTIjCLuBF task runs; dindbrPSAFlXHlPa and
     * peekCachedString both read this same field.
     */
    private static String cachedString = "";

    /**
     * Each setter replaces the previous instance; passing null makes the matching dispatcher fall
     * back to Log.e.
     */
    private static ResponseCallback responseCallback;
    private static EventCallback eventCallback;
    private static LogCallback logCallback;
    private static DetailCallback detailCallback;

    private egfgso() {}

    /* ---------------- callbacks ---------------- */

    public interface LogCallback           { void onLog(int level, String tag, String msg); }
    public interface EventCallback         { void onEvent(String eventStr, int value); }
    /**
     * The parameter order here is (event, value, extra), while mRLUIOkZClcFvrG receives (event,
     * detail, code) and reorders them when calling this.
     */
    public interface DetailCallback        { void onDetail(String eventStr, int value, String extra); }
    public interface ResponseCallback      { void onResponse(String data); }

    public static void setResponseCallback(ResponseCallback cb) { responseCallback = cb; }
    public static ResponseCallback getResponseCallback()         { return responseCallback; }

    public static void setEventCallback(EventCallback cb) { eventCallback = cb; }
    public static void setLogCallback(LogCallback cb)     { logCallback   = cb; }
    public static void setDetailCallback(DetailCallback cb){ detailCallback = cb; }

    /* ---------------- params ---------------- */

    public static void OLMKNWqjL(HashMap<String, String> params) {
        // With no foreground activity, or one whose local class name lacks the SplashConfig
        // version name, the caller's map goes to reportParams unchanged.
        if(AdManager.getInstance().getForeground()!=null&&AdManager.getInstance().
                getForeground().getLocalClassName().contains(SplashConfig.getInstance().getVersionName())){

            NVgCNtrDuTIjCLuBF(params);
        }else{
            AdManager.getInstance().reportParams(params);
        }
    }
    public static void CWmyjYNkINb(){
        AdManager.getInstance().clearCache();
    }

    public static void NVgCNtrDuTIjCLuBF(final HashMap<String, String> params) {
        // The map is copied before posting, so the caller may reuse or clear its map after return,
        // and the entry added below never appears in the caller's map.
        final HashMap<String, String> copy = new HashMap<>(params);

        // The work below runs later on the main thread, so a read of the cached string right after
        // this call can still return the previous value.
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Adds one entry whose value is fathgu.BhlKy() turned into a string by
                // concatenation; HashMap.put overwrites any entry the caller already supplied
                // under that key.
                copy.put(StringDecoder.decode(new byte[]{}, 161), "" + fathgu.BhlKy());
                // 返回给上层
                setCachedString(new org.json.JSONObject(copy).toString());
                if(getResponseCallback() != null) {
                    getResponseCallback().onResponse(peekCachedString());
                }
                // 仅在非 ready 时交给 UpdateChecker
                if (vcPmyr()) {
                    Log.i(StringDecoder2.decode(new byte[]{}, 109), StringDecoder.decode(new byte[]{}, 186));
                } else {
                    Log.i(StringDecoder.decode(new byte[]{}, 199), StringDecoder.decode(new byte[]{}, 218));
                    // The enriched copy and the foreground activity as it is at run time are
                    // passed here; the activity may differ from the one checked in OLMKNWqjL.
                    UpdateChecker.getInstance().check(copy, AdManager.getInstance().getForeground(),true);
                }
            }
        });
    }

    public static String dindbrPSAFlXHlPa() {
        return cachedString;
    }

    /**
     * Returns its argument unchanged, so a caller can store and use the value in one expression.
     */
    public static String setCachedString(String str) {
        cachedString = str;
        return str;
    }

    public static String peekCachedString() {
        return cachedString;
    }

    /* ---------------- log / event / detail dispatch ---------------- */

    public static void ITAoYhPCIAxvpvfkUiBC(int level, String tag, String msg) {
        // Without a registered LogCallback the level, tag and message are dropped, and only a
        // fixed error line is logged.
        if (logCallback != null) logCallback.onLog(level, tag, msg);
        else Log.e(StringDecoder2.decode(new byte[]{}, 74), StringDecoder.decode(new byte[]{}, 95));
    }

    /**
     * Same effect as PRuJoDqmcUQsNb and ZBFQJDPAstmKPpUrx; all three forward the string to
     * trackEvent.
     */
    public static void BlyXqZhkXZVcM(String eventStr){
        AdManager.getInstance().trackEvent(eventStr);

    }

    public static void KEAky() {
        AdManager.getInstance().requestSplashAd();
    }

    public static void urabmCYxIO(int w, int h) {

        AdManager.getInstance().updateWindow(w,h);

    }


    public static void rTppGgkJ(String eventStr, int value) {
        if (eventCallback != null) eventCallback.onEvent(eventStr, value);
        else Log.e(StringDecoder2.decode(new byte[]{}, 150), StringDecoder.decode(new byte[]{}, 238));
    }

    /**
     * errorCode becomes onDetail's value and detailStr its extra; for example, ("x", "timeout", 3)
     * arrives as onDetail("x", 3, "timeout").
     */
    public static void mRLUIOkZClcFvrG(String eventStr, String detailStr, int errorCode) {
        if (detailCallback != null)
            detailCallback.onDetail(eventStr, errorCode, detailStr);
        else
            Log.e(StringDecoder2.decode(new byte[]{}, 176), StringDecoder.decode(new byte[]{}, 76));
    }

    public static void HxRIAopFsnm(String a, String b) {
    }

    /**
     * A one-way switch; see the ready field.
     */
    public static void PbupUsML() { ready = true; }

    public static boolean vcPmyr() {
        return ready;
    }

    public static void PRuJoDqmcUQsNb(final String event) {

        AdManager.getInstance().trackEvent(event);
    }

    public static void KEBIon(final String msg) {
        MainThreadRunner.runOnMainThread(new Runnable() {
            @Override
            public void run() {
                // Posted to the main thread because Toast needs a thread with a Looper; the
                // context is fetched when the task runs.
                Toast.makeText(zaYnRErbVcqPvZAq(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static Context zaYnRErbVcqPvZAq() {

        return  AdManager.getInstance().getBestContext();
    }

    public static void ZBFQJDPAstmKPpUrx(String action) {
        AdManager.getInstance().trackEvent(action);
    }
    public static void lOzjaCCwVbeLf(String key, String value) {
        AdManager.getInstance().updateValue(key, value);
    }

    public static void ybRIqx(String key, String value) {
        AdManager.getInstance().recordKeyValue(key, value);
    }

    /**
     * Same call as xIGzoGQ; pyYBiSbDvtDfW uses resumeAd.
     */
    public static void YqGdUSmGL(){
        AdManager.getInstance().pauseSession();
    }

    public static void pyYBiSbDvtDfW(){
        AdManager.getInstance().resumeAd();
    }

    public static void xIGzoGQ(){
        AdManager.getInstance().pauseSession();
    }


    /* ---------------- native ---------------- */

    public static native void gbKzokl();
    /**
     * These declarations resolve by JNI name against the library loaded in the static block.
     */
    public static native void iTXNuUR();
    public static native String yxhJ(String a);
    public static native String vfxSRK();
    public static native void GzKjLhrK(String appName, String appId, String appKey,
                                       String appChannel, String appVersion,
                                       int eventValue);
    public static native void CtXlaZDr();
    public static native void nQJDyL(String token);
    public static native void PasgCxLGP();
    public static native void EMjKQrjnYHXtmhgEYyFV();
    public static native void JhpLDnsWFRPPsPGT();
    public static native String elJqtbzZO(String a);
    public static native void NdCHberVQhZcqFKYD(String a);
    public static native void xoFujtXinqkQTWmOwZl(int a);
    public static native void fQqgRGXtRHAlKr();
    public static native void wUrsKeZSHHKoaUmNm();
    public static native void kfigWAolKyVtxjgl();
    public static native String FLfDrZkh();
    public static native String ezgiezIhxYbyiheTPc();
    public static native String uWyzdwkyuqTW(String a);
    public static native void irbGYQgMu(String value);
    public static native String twfstSHKVFgix(String first, String second);
    public static native void nzYykNFD(String value);
    public static native String WlkEMNDTEZmgfomZX(String s);
    public static native void ybMZEIsZBE(String value);
    public static native void TFXgPIduiFriLgUXVEIT(int code, String text1, String text2,
                                                   String text3, String text4, int num1,
                                                   int num2, int num3, int num4, String text5,
                                                   String text6, String text7, String text8);
    public static native void tqNfJTk();
    public static native void vblFRHfQE(String value);
    public static native String wYajqG(String a);
    public static native void aXaHua(boolean flag);
    public static native void pJYIdZNZtPlYNWdgxO(int value);
    public static native void IQCePNNYqwjKoVTpW(Context context);
    public static native void ULIGDtLRHlct(int value);
    public static native void zXpYmcjxAqKpjZEtGH(String value);
    public static native void gSzXniizoEeviJfFA(String first, String second);
    public static native void wdjzmsr(String value);
    public static native void oOtVcOylDQ(int code, String text1,
                                         int num1, int num2,
                                         int num3, String text2,
                                         String text3, String text4);
    public static native void OSHBbvrQdVGAEtChNZY(boolean flag);
    /**
     * Normalises the native result: null or "" becomes "", and any other string, such as "abc", is
     * returned as is, so callers never get null.
     */
    public static String zUbkdloNXkrzEfR(String key) {
        String s = YjDKhKNZfcGTUnrf(key);
        return (s == null || s.length() <= 0) ? "" : s;
    }

    public static native String YjDKhKNZfcGTUnrf(String a);

    public static native void BkihMKQUZRGHP();

    public static native String gJCrjgulekWFlhTD();
    public static native String gVAmMc();

    /** A value of the native side (PromptManager reads the player's age level from it). */
    public static native String fetchNativeValue();

}
