package app.download.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.List;

import ad.nativeloader.NativeAd;
import app.core.ui.DensityUtil;
import org.telrorix.w.R;

/**
 * The "you may also like" download dialog of the own network: the app of the tapped ad and the other apps the
 * server offered, each with a button that starts its download (the ad's click action).
 */
public class ApkDownloadDialog extends Dialog {

    public final LinearLayout list;

    public ApkDownloadDialog(Context context, int theme) {
        super(context, theme);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setBackgroundColor(Color.WHITE);
        int padding = DensityUtil.dp(context, 12);
        list.setPadding(padding, padding, padding, padding);
        ScrollView scroll = new ScrollView(context);
        scroll.addView(list);
        setContentView(scroll);
    }

    /** Shows the tapped ad's app first, then the liked list (less the tapped one). */
    public void setData(NativeAd bean, List<NativeAd> likeList, boolean downloading) {
        list.removeAllViews();
        addRow(bean, downloading);
        if (likeList != null) {
            for (NativeAd ad : likeList) {
                if (ad != bean && !TextUtils.equals(ad.getAdId(), bean.getAdId())) {
                    addRow(ad, false);
                }
            }
        }
    }

    public void addRow(final NativeAd ad, boolean downloading) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        TextView name = new TextView(getContext());
        name.setTextColor(Color.DKGRAY);
        name.setText(ad.getTittle());
        row.addView(name, new LinearLayout.LayoutParams(0, -2, 1));
        final TextView button = new TextView(getContext());
        button.setTextColor(Color.WHITE);
        button.setBackgroundResource(R.drawable.ad_button);
        button.setText(ad.getButtonDesc());
        button.setEnabled(!downloading);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                button.setEnabled(false);
                ad.customClickAd();
            }
        });
        row.addView(button);
        list.addView(row, new LinearLayout.LayoutParams(-1, -2));
    }
}
