package com.umeng.analytics.game;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for Umeng's game analytics agent (the Umeng SDK can't be had): the members the SDK calls. It takes each
 * level, pay and virtual-goods call and logs it under the tag "Umeng"; nothing is sent.
 */
public class UMGameAgent {

    public static final String TAG = "Umeng";

    public static void init(Context context) {
        Log.d(TAG, "game agent init");
    }

    public static void startLevel(String level) {
        Log.d(TAG, "start level " + level);
    }

    public static void finishLevel(String level) {
        Log.d(TAG, "finish level " + level);
    }

    public static void failLevel(String level) {
        Log.d(TAG, "fail level " + level);
    }

    public static void setPlayerLevel(int level) {
        Log.d(TAG, "player level " + level);
    }

    public static void pay(double cash, double coin, int source) {
        Log.d(TAG, "pay " + cash + " coin " + coin + " source " + source);
    }

    public static void pay(double cash, String item, int amount, double price, int source) {
        Log.d(TAG, "pay " + cash + " item " + item + " x" + amount + " price " + price + " source " + source);
    }

    public static void bonus(double coin, int source) {
        Log.d(TAG, "bonus " + coin + " source " + source);
    }

    public static void bonus(String item, int amount, double price, int source) {
        Log.d(TAG, "bonus " + item + " x" + amount + " price " + price + " source " + source);
    }

    public static void buy(String item, int amount, double price) {
        Log.d(TAG, "buy " + item + " x" + amount + " price " + price);
    }

    public static void use(String item, int amount, double price) {
        Log.d(TAG, "use " + item + " x" + amount + " price " + price);
    }
}
