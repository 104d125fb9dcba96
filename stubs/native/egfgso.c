/*
 * Stand-in for the SDK's native library behind com.evradex.egfgso, which isn't in the tree and can't be had.
 * The build makes it with gcc (build/native.sh) as target/native/libegfgso.so, and egfgso loads it. Each native
 * call that the Java side makes is answered plainly: nothing, or "" where a string is asked for.
 */
#include <jni.h>

static jstring empty(JNIEnv *env) {
    return (*env)->NewStringUTF(env, "");
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_gbKzokl(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_iTXNuUR(JNIEnv *env, jclass cls) {
}

JNIEXPORT jstring JNICALL Java_com_evradex_egfgso_yxhJ(JNIEnv *env, jclass cls, jstring a) {
    return empty(env);
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_GzKjLhrK(JNIEnv *env, jclass cls, jstring appName, jstring appId,
        jstring appKey, jstring appChannel, jstring appVersion, jint eventValue) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_CtXlaZDr(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_nQJDyL(JNIEnv *env, jclass cls, jstring token) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_PasgCxLGP(JNIEnv *env, jclass cls) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_EMjKQrjnYHXtmhgEYyFV(JNIEnv *env, jclass cls) {
}

JNIEXPORT jstring JNICALL Java_com_evradex_egfgso_elJqtbzZO(JNIEnv *env, jclass cls, jstring a) {
    return empty(env);
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_NdCHberVQhZcqFKYD(JNIEnv *env, jclass cls, jstring a) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_xoFujtXinqkQTWmOwZl(JNIEnv *env, jclass cls, jint a) {
}

JNIEXPORT jstring JNICALL Java_com_evradex_egfgso_FLfDrZkh(JNIEnv *env, jclass cls) {
    return empty(env);
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_irbGYQgMu(JNIEnv *env, jclass cls, jstring value) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_nzYykNFD(JNIEnv *env, jclass cls, jstring value) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_ybMZEIsZBE(JNIEnv *env, jclass cls, jstring value) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_TFXgPIduiFriLgUXVEIT(JNIEnv *env, jclass cls, jint code,
        jstring text1, jstring text2, jstring text3, jstring text4, jint num1, jint num2, jint num3, jint num4,
        jstring text5, jstring text6, jstring text7, jstring text8) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_vblFRHfQE(JNIEnv *env, jclass cls, jstring value) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_pJYIdZNZtPlYNWdgxO(JNIEnv *env, jclass cls, jint value) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_gSzXniizoEeviJfFA(JNIEnv *env, jclass cls, jstring first,
        jstring second) {
}

JNIEXPORT void JNICALL Java_com_evradex_egfgso_oOtVcOylDQ(JNIEnv *env, jclass cls, jint code, jstring text1,
        jint num1, jint num2, jint num3, jstring text2, jstring text3, jstring text4) {
}

JNIEXPORT jstring JNICALL Java_com_evradex_egfgso_YjDKhKNZfcGTUnrf(JNIEnv *env, jclass cls, jstring a) {
    return empty(env);
}

JNIEXPORT jstring JNICALL Java_com_evradex_egfgso_fetchNativeValue(JNIEnv *env, jclass cls) {
    return empty(env);
}
