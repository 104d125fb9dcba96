package com.qq.e.base;

/**
 * Stand-in for the GDT (Tencent ads) SDK's marker interface of an app's own activity, which can't be had.
 * AdManager adds some ad containers only to activities that implement it.
 */
public interface IInApp {
}
