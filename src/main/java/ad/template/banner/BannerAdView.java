/*
 * Builds a banner ad view whose children are placed from a JSON layout parameter. createView
 * assembles a frame holding a media container, a transparent click area and a text view, and
 * registers their ids with an AdView builder. setImageViewParams or setMediaViewParams fills the
 * media container with an image or a video view. setShowLayoutParams sizes this view to the box
 * enclosing every rectangle in the JSON and offsets each child inside it. createView must run
 * before the other methods, because they use the fields it assigns.
 */
package ad.template.banner;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.LogUtils;
import sdk.core.ad.template.AdView;
import sdk.core.ad.template.NativeAdRenderer;
import ads.nativeview.NativeAdBaseView;
import app.strings.StringDecoder;
import app.strings.StringDecoder2;
import app.res.ids.ItemIds;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BannerAdView extends NativeAdBaseView {
    private static final String TAG = null;
    /**
     * Inner frame that holds the media container, click area and text view; it is the root handed
     * to the AdView builder.
     */
    private FrameLayout layout;
    private FrameLayout mediaView;
    private View clickView;
    private TextView clickText;
    /**
     * Horizontal row for the ad logo; it is attached to mediaView only in setShowLayoutParams, not
     * in createView.
     */
    private LinearLayout logoView;

    public BannerAdView(Context paramContext, NativeAdRenderer nativeAdRenderer) {
        super(paramContext, nativeAdRenderer);

        LogUtils.d(StringDecoder.decode(new byte[]{}, 13), StringDecoder.decode(new byte[]{}, 252) + nativeAdRenderer);

    }

    @Override
    public String adType() {
        return StringDecoder.decode(new byte[]{}, 4);
    }

    @Override
    public void createView() {
        // Every child view is created here, so each later method relies on this having run first.
        mediaView = new FrameLayout(getContext());
        clickView = new View(getContext());
        clickText = new TextView(getContext());
        layout = new FrameLayout(getContext());
        logoView = new LinearLayout(getContext());
        logoView.setOrientation(LinearLayout.HORIZONTAL);
        layout.addView(mediaView);
        layout.addView(clickView);
        layout.addView(clickText);
        // Add order sets drawing order: clickText is drawn over clickView, which is drawn over the
        // media.
        addView(layout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        mediaView.setId(ItemIds.mediaViewId);
        clickView.setId(ItemIds.clickViewId);
        clickText.setId(ItemIds.clickTextId);
        // Fully transparent by default, so the click areas are invisible unless the JSON supplies
        // a colour.
        clickView.setBackgroundColor(0x00000000);
        clickText.setBackgroundColor(0x00000000);
        logoView.setId(ItemIds.logoViewId);
        // Links the description, media and logo roles to the ids set just above, so each id must
        // stay unique within layout.
        builder = new AdView.AdViewBuilder(layout)
                .descriptionId(ItemIds.clickTextId)
                .mediaId(ItemIds.mediaViewId)
                .logoId(ItemIds.logoViewId);
    }


    @Override
    public void setImageViewParams(Bitmap bitmap) {
        // A new ImageView is added on each call, so calling this twice stacks two images in
        // mediaView.
        ImageView mainImage = new ImageView(getContext());
        mainImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mainImage.setId(ItemIds.imageViewId);
        mainImage.setImageBitmap(bitmap);
        FrameLayout.LayoutParams mediaViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mediaViewLayoutParams.gravity = Gravity.CENTER;
        mediaView.addView(mainImage, mediaViewLayoutParams);
    }

    @Override
    public void setMediaViewParams(View videoView) {
        FrameLayout.LayoutParams mediaViewLayoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        mediaViewLayoutParams.gravity = Gravity.CENTER;
        // The video view fills mediaView and is centred, in the same way as the image path.
        mediaView.addView(videoView, mediaViewLayoutParams);
    }

    @Override
    public boolean setShowLayoutParams() {
        try {
            // Parsed as a JSONObject holding a view rectangle and an actions array of up to two
            // trigger rectangles.
            String json = adParam.getParam(StringDecoder.decode(new byte[]{}, 162));
            JSONObject layout = new JSONObject(json);
            LogUtils.d(StringDecoder2.decode(new byte[]{}, 90), StringDecoder.decode(new byte[]{}, 172) + json);
            JSONObject view = layout.optJSONObject(StringDecoder2.decode(new byte[]{}, 180));
            JSONArray actions = layout.optJSONArray(StringDecoder.decode(new byte[]{}, 33));
            // With no view object or no actions, the layout step is skipped and only the logo and
            // click registration below run.
            if (actions != null && actions.length() > 0 && view != null) {
                //容错判断触发点，因为有些广告只有一个
                JSONObject object1 = actions.optJSONObject(0);
                JSONObject object2 = null;
                // A second action is treated as the text button and gives clickText its background
                // colour.
                if (actions.length() > 1) {
                    object2 = actions.optJSONObject(1);
                    if (object2 != null) {
                        String str = object2.optString(StringDecoder.decode(new byte[]{}, 191));
                        if (!TextUtils.isEmpty(str) && str.contains(StringDecoder2.decode(new byte[]{}, 147))) {
                            clickText.setBackgroundColor(Color.parseColor(str));
                        }
                    }
                }
                //点击区域的背景色
                String str = object1.optString(StringDecoder2.decode(new byte[]{}, 106));
                if (!TextUtils.isEmpty(str) && str.contains(StringDecoder2.decode(new byte[]{}, 134))) {
                    clickView.setBackgroundColor(Color.parseColor(str));
                }

                // optInt yields 0 for a missing key, so absent coordinates place the rectangle at
                // the origin with zero size.
                int left = object1.optInt(StringDecoder2.decode(new byte[]{}, 61));
                int top = object1.optInt(StringDecoder.decode(new byte[]{}, 212));
                int width = object1.optInt(StringDecoder.decode(new byte[]{}, 31));
                int height = object1.optInt(StringDecoder2.decode(new byte[]{}, 120));
                //求外边框大小
                int right = width + left;
                int bottom = height + top;
                int textLeft;
                int textTop;
                int textRight;
                int textBottom;
                int textHeight;
                int textWidth;
                //如果有文案按钮，也需要求其外边框，否则沿用第一个触发点
                if (object2 != null) {
                    textLeft = object2.optInt(StringDecoder2.decode(new byte[]{}, 106));
                    textTop = object2.optInt(StringDecoder2.decode(new byte[]{}, 96));
                    textWidth = object2.optInt(StringDecoder.decode(new byte[]{}, 84));
                    textHeight = object2.optInt(StringDecoder2.decode(new byte[]{}, 12));
                    textRight = textWidth + textLeft;
                    textBottom = textHeight + textTop;
                } else {
                    textLeft = left;
                    textTop = top;
                    textHeight = height;
                    textWidth = width;
                    textRight = right;
                    textBottom = bottom;
                }
                //媒体控件的位置和大小
                int mediaLeft = view.optInt(StringDecoder.decode(new byte[]{}, 45));
                int mediaTop = view.optInt(StringDecoder.decode(new byte[]{}, 116));
                int mediaWidth = view.optInt(StringDecoder.decode(new byte[]{}, 153));
                int mediaHeight = view.optInt(StringDecoder2.decode(new byte[]{}, 49));

                //在原始数据基础之上再次调整外框边缘
                int outerLeft = Math.min(Math.min(left, textLeft), mediaLeft);
                int outerTop = Math.min(Math.min(top, textTop), mediaTop);
                //最终外边框的大小
                int outerWidth = Math.max(Math.max(right, textRight), mediaWidth + mediaLeft) - outerLeft;
                int outerHeight = Math.max(Math.max(bottom, textBottom), mediaHeight + mediaTop) - outerTop;

                // This view takes the outer box's position through its margins, so the JSON
                // coordinates are read as positions in the parent.
                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(outerWidth, outerHeight);
                lp.topMargin = outerTop;
                lp.leftMargin = outerLeft;
                setLayoutParams(lp);


                // 第一个触发点的位置
                lp = new FrameLayout.LayoutParams(width, height);
                // Children are offset from the outer box's corner; in the example mediaView gets
                // margins of 20 left and 20 top.
                lp.topMargin = top - outerTop;
                lp.leftMargin = left - outerLeft;
                clickView.setLayoutParams(lp);

                // 文案按钮的位置
                lp = new FrameLayout.LayoutParams(textWidth, textHeight);
                lp.topMargin = textTop - outerTop;
                lp.leftMargin = textLeft - outerLeft;
                clickText.setLayoutParams(lp);

                // mediaView的位置
                lp = new FrameLayout.LayoutParams(mediaWidth, mediaHeight);
                lp.topMargin = mediaTop - outerTop;
                lp.leftMargin = mediaLeft - outerLeft;
                mediaView.setLayoutParams(lp);
            }

        } catch (JSONException e) {
            // A malformed parameter only prints the stack trace; the method still runs on and
            // returns true.
            e.printStackTrace();
        }

        FrameLayout.LayoutParams backupLayoutParam = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        backupLayoutParam.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The logo sits in mediaView's bottom-right corner and is added on every call.
        mediaView.addView(logoView, backupLayoutParam);
        setGGLogo(logoView);
        // All three views are added as click targets whether or not the JSON layout was applied.
        mClickViewlist.add(clickView);
        mClickViewlist.add(mediaView);
        mClickViewlist.add(clickText);
        return true;
    }

}
