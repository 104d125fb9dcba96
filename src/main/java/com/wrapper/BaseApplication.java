package com.wrapper;

import android.app.Application;

/**
 * The game's Application: the process-wide start of the SDK.
 */
public class BaseApplication extends Application {
}
