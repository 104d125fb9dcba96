package com.qq.e.base;

/**
 * Stand-in for the GDT (Tencent ads) SDK's base marker of an app's activity, which can't be had. The SDK's own
 * event tracker (app.analytics.events.EventTracker) times the foreground of activities that implement it.
 */
public interface IBase {
}
