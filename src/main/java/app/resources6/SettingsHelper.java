/*
 * A lazily created singleton holds the application context weakly, plus an optional
 * ResultCallback. requestPermission checks isShown. When that is false, it parks the callback on
 * the singleton and starts PrivacyAgreementActivity with the request code as an extra; otherwise
 * it reports onGranted at once. markShown and clearShown write a boolean under preference file and
 * key names built by the string decoders. Every preference method does nothing, or reads false,
 * once the context has been collected.
 */
package app.resources6;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.caltavio.PrivacyAgreementActivity;

import java.lang.ref.WeakReference;

import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * Keeps a shown flag in shared preferences and opens the agreement screen until it is set.
 */
public class SettingsHelper {

  public WeakReference<Context> contextRef;
  public ResultCallback callback;
  public static SettingsHelper instance;

  public SettingsHelper(Context context) {
    // Stores the application context rather than the one passed in, so the singleton does not keep
    // an Activity alive.
    contextRef = new WeakReference<>(context.getApplicationContext());
  }

  public static SettingsHelper getInstance(Context context) {
    // Only the first caller's context is used; later calls return the existing instance and ignore
    // theirs.
    if (instance == null) {
      instance = new SettingsHelper(context);
    }
    return instance;
  }

  public static int dpToPx(Context context, float dpValue) {
    final float scale = context.getResources().getDisplayMetrics().density;
    // Adds 0.5 before truncating to round to the nearest pixel: 16dp at density 2.625 gives 42.0 +
    // 0.5 = 42.5, cast to 42.
    return (int) (dpValue * scale + 0.5f);
  }

  public static void requestPermission(Activity activity, int requestCode,
                                       ResultCallback callback) {
    if (!getInstance(activity).isShown()) {
      // The callback is kept on the singleton rather than sent in the Intent, and each new request
      // replaces the previous one.
      getInstance(activity).callback = callback;
      Intent intent = new Intent(activity, PrivacyAgreementActivity.class);
      intent.putExtra(StringDecoder2.decode(new byte[]{}, 189), requestCode);
      activity.startActivity(intent);
    } else {
      // When the flag is already set, the screen is skipped and the callback fires synchronously
      // on the caller's thread.
      callback.onGranted();
    }
  }

  public boolean isShown() {
    // a value of another type kept under the same key (the hidden keys meet) reads as not shown
    if (contextRef.get() != null) try {
      // Reads false both when the key is absent and when the stored flag is false.
      return contextRef
              .get()
              .getSharedPreferences(StringDecoder2.decode(new byte[]{}, 218), Context.MODE_PRIVATE)
              .getBoolean(StringDecoder.decode(new byte[]{}, 164), false);
    } catch (ClassCastException e) {
      return false;
    }
    return false;
  }

  public void markShown() {
    if (contextRef.get() != null) {
      SharedPreferences.Editor editor = contextRef.get()
              .getSharedPreferences(StringDecoder2.decode(new byte[]{}, 39), Context.MODE_PRIVATE)
              .edit();
      editor.putBoolean(StringDecoder2.decode(new byte[]{}, 5), true);
      // commit writes synchronously and blocks the caller until the write finishes, unlike apply.
      editor.commit();
    }
  }

  public void clearShown() {
    if (contextRef.get() != null) {
      SharedPreferences.Editor editor = contextRef.get()
              .getSharedPreferences(StringDecoder.decode(new byte[]{}, 171), Context.MODE_PRIVATE)
              .edit();
      editor.putBoolean(StringDecoder.decode(new byte[]{}, 127), false);
      editor.commit();
    }
  }
}
