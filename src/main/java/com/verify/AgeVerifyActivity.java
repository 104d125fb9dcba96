package com.verify;

import android.app.Activity;

/**
 * The real-name (age) verification screen that PromptManager's blocking dialog opens for a player whose age
 * is not known; the verification itself goes through the SDK's real-name calls.
 */
public class AgeVerifyActivity extends Activity {
}
