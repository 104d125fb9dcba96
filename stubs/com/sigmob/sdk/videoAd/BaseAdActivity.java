package com.sigmob.sdk.videoAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in for the Sigmob SDK's ad screen (see com.sigmob.sdk.b): it shows a placeholder of the ad and broadcasts,
 * under the ad's broadcast id, that it is shown, clicked (a tap on it), played to its end and closed (its button).
 */
public class BaseAdActivity extends Activity {
    public static final String SHOW = "com.sigmob.ad.SHOW";
    public static final String CLICK = "com.sigmob.ad.CLICK";
    public static final String COMPLETE = "com.sigmob.ad.COMPLETE";
    public static final String CLOSE = "com.sigmob.ad.CLOSE";
    public static final String ID = "broadcast_id";
    public static final String MODE = "mode";
    public static final String TITLE = "title";

    private String broadcastId;

    public static void a(Context context, Class<?> screen, String broadcastId, Bundle extras, String mode) {
        Intent intent = new Intent(context, screen);
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra(ID, broadcastId).putExtra(MODE, mode).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        broadcastId = getIntent().getStringExtra(ID);
        FrameLayout view = new FrameLayout(this);
        TextView text = new TextView(this);
        text.setText(getIntent().getStringExtra(TITLE) + " (" + getIntent().getStringExtra(MODE) + ")");
        text.setTextColor(Color.WHITE);
        text.setBackgroundColor(0xFF1565C0);
        text.setGravity(Gravity.CENTER);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(CLICK);
            }
        });
        view.addView(text, new FrameLayout.LayoutParams(-1, -1));
        Button close = new Button(this);
        close.setText("Close");
        close.setTag("close");
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(COMPLETE);
                send(CLOSE);
                finish();
            }
        });
        view.addView(close, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        setContentView(view);
        send(SHOW);
    }

    private void send(String action) {
        sendBroadcast(new Intent(action).setPackage(getPackageName()).putExtra(ID, broadcastId));
    }
}
