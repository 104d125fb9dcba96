/*
 * Shows a message from the launching intent in a window pinned to the top of the screen. Touches
 * outside this window pass through to what lies behind it, and such a touch closes the window.
 * onCreate sets the orientation and window attributes before super.onCreate, then inflates the
 * layout, wires the close button and adjusts the text view for landscape. Last, it records a
 * boolean flag through PrefsHelper. getStatusBarHeight supplies the vertical offset when the
 * screen is not in landscape.
 */
package com.selnedor;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ui.DensityUtil;
import app.util.LogUtils;
import app.util.PrefsHelper;
import sdk.base.app.main.ResourceIds;
import app.remote.config2.SplashConfig;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;

/**
 * 公告界面
 */
public class NoticeActivity extends Activity {


    public TextView messageView;
    public String message;

    /**
     * Looks up a dimension resource by decoded name, type and package and returns its pixel size.
     * It returns 0 when the lookup yields id 0, and 30dp converted to pixels if the lookup throws.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            int resourceId = getResources().getIdentifier(StringDecoder2.decode(new byte[] {}, 122), StringDecoder.decode(new byte[] {}, 62), StringDecoder2.decode(new byte[] {}, 91));
            if (resourceId > 0) {
                result = getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Exception e) {
            result = DensityUtil.dip2px(this, 30.0F);
        }

        return result;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        int sdkVersion = getApplicationInfo().targetSdkVersion;
        int screenMode = SplashConfig.getInstance().getScreenMode();
        // When the app targets API 28 or higher and the device runs API 26 or 27, the orientation
        // from SplashConfig is only logged and not applied. On every other combination it is set.
        if (sdkVersion >= 28 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            LogUtils.d(StringDecoder2.decode(new byte[] {}, 254), StringDecoder2.decode(new byte[] {}, 162));
        } else {
            setRequestedOrientation(screenMode);
        }


        // FLAG_NOT_TOUCH_MODAL sends touches outside the window to the windows behind it.
        // FLAG_WATCH_OUTSIDE_TOUCH still delivers them here as outside events, which onTouchEvent
        // uses to close.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH);

        Window window = getWindow();
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams  wl = window.getAttributes();
        wl.gravity = Gravity.TOP;
        wl.horizontalMargin = 0.0F;
        int statusHeight = 0;
        // In landscape the window spans the full width at y 0. Otherwise it is shifted down below
        // the status bar; for example, a 72px status bar gives wl.y = 72.
        if (screenMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            wl.width = WindowManager.LayoutParams.MATCH_PARENT;
            wl.verticalMargin = 0.0F;
        } else {
            statusHeight = getStatusBarHeight();
        }
        wl.y = statusHeight;
        window.setAttributes(wl);

        super.onCreate(savedInstanceState);
        setContentView(ResourceIds.LayoutIds.activity_notice);

        findViewById(ResourceIds.ViewIds.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // A missing extra leaves message null, and setText then shows empty text.
        message = getIntent().getStringExtra(StringDecoder.decode(new byte[] {}, 58));

        messageView = findViewById(ResourceIds.ViewIds.tv_message);
        if (screenMode == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            LogUtils.debugMessage(StringDecoder.decode(new byte[] {}, 17), StringDecoder2.decode(new byte[] {}, 114));
            messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
            messageView.setGravity(Gravity.LEFT);

            // These new LayoutParams replace the ones from the layout file, so any rules set there
            // for this view are dropped. The view gets 10dp side margins and a 2dp top margin.
            RelativeLayout.LayoutParams  viewParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            viewParams.leftMargin = DensityUtil.dip2px(this, 10.0f);
            viewParams.rightMargin = DensityUtil.dip2px(this, 10.0f);
            viewParams.topMargin = DensityUtil.dip2px(this, 2.0f);
            messageView.setLayoutParams(viewParams);
        }
        messageView.setText(message);


        // Stores true under a decoded preference file and key once the notice has been set up.
        PrefsHelper.putBoolean(StringDecoder.decode(new byte[] {}, 75), StringDecoder2.decode(new byte[] {}, 82), true);

    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // 点击窗口外部时关闭
        if (4 == event.getAction()) {

            finish();

            return true;
        }
        return super.onTouchEvent(event);
    }
}
