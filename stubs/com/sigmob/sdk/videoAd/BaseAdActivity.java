package com.sigmob.sdk.videoAd;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import local.PlaceholderAd;

/**
 * Stand-in for the Sigmob SDK's ad screen (see com.sigmob.sdk.b): it shows a placeholder of the ad (the creative of
 * local.PlaceholderAd) and broadcasts, under the ad's broadcast id, that it is shown, clicked (a tap on it), played to
 * its end and closed (its "×").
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
        String title = getIntent().getStringExtra(TITLE) + " (" + getIntent().getStringExtra(MODE) + ")";
        setContentView(PlaceholderAd.creative(this, title, 0xFF1565C0, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(CLICK);
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send(COMPLETE);
                send(CLOSE);
                finish();
            }
        }));
        send(SHOW);
    }

    private void send(String action) {
        sendBroadcast(new Intent(action).setPackage(getPackageName()).putExtra(ID, broadcastId));
    }
}
