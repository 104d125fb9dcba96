/*
 * Holds the splash-screen settings in one shared instance, fills them from an XML asset and builds
 * the splash view from them. loadConfig runs at most once per instance: it reads either a default
 * asset or one named by RemoteConfig, turns each child element of the XML root into an entry in
 * properties, and then sets the typed fields from those entries with fallbacks. buildView reads
 * the fields through getInstance() to pick the image, the info panel texts and their padding, the
 * notice icon and the device-id label, then adds a touch listener that opens an activity after
 * three taps near the top-left corner. applyFullscreen, applyDisplayCutout and applyImmersiveMode
 * only change the Activity window. Because buildView reads these fields, loadConfig must run first
 * for the XML values to take effect.
 */
package app.remote.config2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.callback.bridge.DeviceIdentity;
import app.remote.config.RemoteConfig;

import app.ads.core.AdManager;
import app.core.ui.DensityUtil;
import app.remote.R;
import app.remote.defaults.DefaultSettings;
import app.strings.StringDecoder;
import app.strings.StringResolver;
import app.ui.autosize.AutoSizeTextView;
import app.ui.dialog.ActivityLauncher;
import app.util.AppUtils;
import app.util.LogUtils;
import app.util.HashUtil;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 启动页通过配置、文案等等显示控制
 */
public class SplashConfig {

    /**
     * Shared instance, created lazily by getInstance. Being public, it can also be read or
     * replaced directly.
     */
    public static SplashConfig instance;
    public int screenMode;
    /**
     * Set to -1 by loadConfig when the XML has no value for it.
     */
    public int topMargin;
    /**
     * Stays null until loadConfig assigns it. It becomes an empty array when the enabling key is
     * absent.
     */
    public String[] items;
    public boolean closeOnBack;
    public int iconSize;
    public int textSize;
    /**
     * ARGB colour parsed from hex by loadConfig, defaulting to opaque black 0xFF000000. Before
     * loadConfig runs it is 0, which as an ARGB colour is fully transparent.
     */
    public int textColor;
    /**
     * loadConfig sets this to 0 when its property matches one value, ignoring case, and to 1 in
     * every other case, including when the property is missing.
     */
    public int adShownFlag;
    public String subtitle;
    public String bannerImage;
    public String primaryText;
    public String bottomText;
    public String versionName;
    public String secondaryText;
    /**
     * loadConfig sets 3000 when the XML gives no value.
     */
    public int autoHideDelay;
    public String linkUrl;
    /**
     * A value of -1, which loadConfig sets when the XML gives none, makes buildView use a 30 dp
     * bottom margin. Any other value is used as raw pixels.
     */
    public int bottomMargin;
    public String extraText;
    /**
     * Raw element-name to text map filled by loadConfig. If an element name repeats, the later
     * element overwrites the earlier one.
     */
    public ArrayMap<String, String> properties = new ArrayMap<>();
    /**
     * These initial values survive loadConfig when the XML lacks the matching element, because
     * each boolean setting falls back to the current field value.
     */
    public boolean bannerEnabled = false;
    public boolean splashEnabled = true;
    public boolean dialogEnabled = true;
    public boolean adEnabled = true;
    public boolean splashViewDisabled = false;
    public boolean logEnabled = false;
    public boolean cutoutEnabled = true;
    public boolean shadowEnabled = false;
    public boolean fullscreenEnabled = true;
    public boolean infoPanelEnabled = false;
    public boolean wideLayout = true;
    /**
     * Set before any reading is done, so a load that fails part-way is never retried on this
     * instance.
     */
    public boolean loaded = false;
    public boolean androidTVEnabled = false;
    public String iconUrl = "";
    public String iconLabel = "";
    public boolean debug = false;
    public boolean immersive = false;
    public String footerNote = "";

    public static SplashConfig getInstance() {
        if (instance == null) {
            instance = new SplashConfig();
        }
        return instance;
    }

    /**
     * Forwards its flag as buildView's useLocal and always passes useIcon as true, so the notice
     * icon is allowed.
     */
    public View buildViewWithDefault(Context context, boolean disableResValue) {
        return buildView(context, disableResValue, true);
    }

    /**
     * Returns one of three results. With useLocal it returns a bare black ImageView. Without it,
     * when the splash view is disabled, it returns null with no touch listener. Otherwise it
     * returns an inflated layout. The app's own layout, found by name, is used as it is. The
     * built-in splash_view gets its image, the optional info panel and the device-id label set up
     * here.
     */
    public View buildView(final Context context, boolean useLocal, boolean useIcon) {
        LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 157), StringDecoder.decode(new byte[]{}, 95));
        View view = null;

        // This ImageView fills its parent and scales to FIT_XY, but no image is set on it here.
        // The caller gets only the black background.
        if (useLocal) {
            ViewGroup.LayoutParams pms = new ViewGroup.LayoutParams(-1, -1);
            android.widget.ImageView smallView = new android.widget.ImageView(context);
            view = smallView;
            smallView.setScaleType(android.widget.ImageView.ScaleType.FIT_XY);
            smallView.setLayoutParams(pms);
            smallView.setBackgroundColor(Color.BLACK);
        } else {
            // When the splash view is disabled, view stays null and the method returns null.
            if (!SplashConfig.getInstance().isSplashViewDisabled()) {
                // The manifest meta-data value picks the scale type from three matches. Any value
                // that matches none of them keeps FIT_XY.
                String type = AppUtils.getMetaDataString(context, StringDecoder.decode(new byte[]{}, 233));
                android.widget.ImageView.ScaleType scaleType = android.widget.ImageView.ScaleType.FIT_XY;
                if (type.equals(StringDecoder.decode(new byte[]{}, 138))) {
                    scaleType = android.widget.ImageView.ScaleType.FIT_CENTER;
                } else if (type.equals(StringDecoder.decode(new byte[]{}, 112))) {
                    scaleType = android.widget.ImageView.ScaleType.FIT_XY;
                } else if (type.equals(StringDecoder.decode(new byte[]{}, 134))) {
                    scaleType = android.widget.ImageView.ScaleType.CENTER_CROP;
                }
                Resources resources = context.getResources();
                // A layout resource with this name in the app's own package replaces splash_view
                // entirely. In that case no image, info panel or device-id setup happens; only the
                // touch listener is added.
                int id = resources.getIdentifier(StringDecoder.decode(new byte[]{}, 157),
                        StringDecoder.decode(new byte[]{}, 4), context.getPackageName());
                if (id > 0) {
                    view = android.view.View.inflate(context, id, null);
                } else {
                    int layoutId = R.layout.splash_view;
                    if (layoutId > 0) {
                        view = android.view.View.inflate(context, layoutId, null);

                        final android.widget.ImageView imgView = (android.widget.ImageView) view.findViewById(R.id.splash_image);
                        imgView.setScaleType(scaleType);
                        // With FIT_XY the image is given full width and height, so it stretches
                        // over the whole frame.
                        if (scaleType == android.widget.ImageView.ScaleType.FIT_XY) {
                            android.widget.FrameLayout.LayoutParams pms = new android.widget.FrameLayout.LayoutParams(-1, -1);
                            imgView.setLayoutParams(pms);
                        }

                        // A configured banner path is opened from assets and decoded to a bitmap.
                        // On an IOException the stack trace is printed and the ImageView keeps
                        // whatever the layout gave it.
                        if (!TextUtils.isEmpty(SplashConfig.getInstance().getBannerImage())) {
                            try {
                                InputStream is = context.getAssets().open(SplashConfig.getInstance().getBannerImage());
                                Bitmap bitmap = BitmapFactory.decodeStream(is);
                                is.close();
                                imgView.setImageBitmap(bitmap);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        } else {
                            int width_pixel = context.getResources().getDisplayMetrics().widthPixels;
                            int height_pixel = context.getResources().getDisplayMetrics().heightPixels;
                            final String txt = StringResolver.decode(new byte[]{}, 123) + width_pixel
                                    + StringDecoder.decode(new byte[]{}, 38) + height_pixel;
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 134), txt);
                            double shortSide;
                            double longSide;
                            // Dividing the short side by the long side makes the ratio the same in
                            // portrait and landscape.
                            if (width_pixel < height_pixel) {
                                shortSide = width_pixel;
                                longSide = height_pixel;
                            } else {
                                shortSide = height_pixel;
                                longSide = width_pixel;
                            }
                            // The ratio is computed with a scale argument of 1. For example,
                            // 1080x1920 gives about 0.56, below 0.8, so splash_elongated is used.
                            // A 1000x1200 screen gives about 0.8 or more, so splash_default is
                            // used.
                            double ratio = AppUtils.divideWithScale(shortSide, longSide, 1);
                            String aspect = StringDecoder.decode(new byte[]{}, 210) + ratio;
                            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 118), aspect);

                            int resId;
                            if (ratio < 0.8) {
                                resId = R.drawable.splash_elongated;
                            } else {
                                resId = R.drawable.splash_default;
                            }
                            if (resId > 0) {
                                imgView.setImageResource(resId);
                            }
                        }
                        // The container for the info panel. pXS is the 6 dp side margin and bottom
                        // is the 30 dp fallback bottom margin; both are in pixels.
                        LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.splash_info);
                        int pXS = DensityUtil.dp(context, 6.0F);
                        int bottom = DensityUtil.dp(context, 30.0F);
                        int textSize;

                        // The starting sp size for type0 through type4: 14 in landscape and 12
                        // otherwise. Each AutoSizeTextView is also given limits of 8 to 14 dp.
                        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                            // 横向模式
                            textSize = 14;
                        } else {
                            // 竖向模式
                            textSize = 12;
                        }

                        // The whole text panel is built only when the info panel is enabled.
                        // Otherwise the container keeps the children inflated from splash_view.
                        if (SplashConfig.getInstance().isInfoPanelEnabled()) {
                            FrameLayout.LayoutParams lp1 = (FrameLayout.LayoutParams) linearLayout.getLayoutParams();
                            // setMargins takes pixels, so a configured bottomMargin is applied
                            // unscaled. Only -1 selects the 30 dp default.
                            if (SplashConfig.getInstance().getBottomMargin() != -1) {
                                lp1.setMargins(pXS, 0, pXS, SplashConfig.getInstance().getBottomMargin());
                            } else {
                                lp1.setMargins(pXS, 0, pXS, bottom);
                            }
                            linearLayout.setLayoutParams(lp1);
                            TextView whiteText = new TextView(context);
                            whiteText.setMaxLines(1);
                            whiteText.setGravity(Gravity.CENTER);

                            Typeface typeFace = Typeface.defaultFromStyle(Typeface.BOLD);
                            whiteText.setTypeface(typeFace);
                            whiteText.setTextColor(context.getResources().getColor(android.R.color.black));
                            String header = context.getResources().getString(R.string.splash_header);
                            whiteText.setText(header);
                            whiteText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            // type0 to type4 are built the same way. They hold, in order: the
                            // title resource, the subtitle resource, the primary text with the
                            // link, the secondary text with the bottom text, and the configured
                            // subtitle.
                            final AutoSizeTextView type0 = new AutoSizeTextView(context);
                            type0.setMaxLines(1);
                            type0.setGravity(Gravity.CENTER);
                            type0.setTextColor(context.getResources().getColor(android.R.color.black));
                            type0.setmMaxTextSize(DensityUtil.dp(context, 14.0F));
                            type0.setmMinTextSize(DensityUtil.dp(context, 8.0F));
                            type0.setmMargin(DensityUtil.dp(context, 6.0F));

                            type0.setVisibility(android.view.View.GONE);
                            type0.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                            type0.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    type0.setVisibility(whiteText.getVisibility()); // as the header: in the wide layout only
                                }
                            }, 100);
                            final AutoSizeTextView type1 = new AutoSizeTextView(context);
                            type1.setMaxLines(1);
                            type1.setGravity(Gravity.CENTER);
                            type1.setTextColor(context.getResources().getColor(android.R.color.black));
                            type1.setmMaxTextSize(DensityUtil.dp(context, 14.0F));
                            type1.setmMinTextSize(DensityUtil.dp(context, 8.0F));
                            type1.setmMargin(DensityUtil.dp(context, 6.0F));

                            type1.setVisibility(android.view.View.GONE);
                            type1.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                            type1.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    type1.setVisibility(whiteText.getVisibility()); // as the header: in the wide layout only
                                }
                            }, 100);
                            final AutoSizeTextView type2 = new AutoSizeTextView(context);
                            type2.setMaxLines(1);
                            type2.setGravity(Gravity.CENTER);
                            type2.setTextColor(context.getResources().getColor(android.R.color.black));
                            type2.setmMaxTextSize(DensityUtil.dp(context, 14.0F));
                            type2.setmMinTextSize(DensityUtil.dp(context, 8.0F));
                            type2.setmMargin(DensityUtil.dp(context, 6.0F));

                            // type2 to type4 are forced VISIBLE after 100 ms. The ones set GONE
                            // below are never added to linearLayout, so the delayed call only
                            // changes what is actually shown for views that were added.
                            type2.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                            type2.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    type2.setVisibility(View.VISIBLE);
                                }
                            }, 100);
                            final AutoSizeTextView type3 = new AutoSizeTextView(context);
                            type3.setMaxLines(1);
                            type3.setGravity(Gravity.CENTER);
                            type3.setTextColor(context.getResources().getColor(android.R.color.black));
                            type3.setmMaxTextSize(DensityUtil.dp(context, 14.0F));
                            type3.setmMinTextSize(DensityUtil.dp(context, 8.0F));
                            type3.setmMargin(DensityUtil.dp(context, 6.0F));

                            type3.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                            type3.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    type3.setVisibility(View.VISIBLE);
                                }
                            }, 100);
                            final AutoSizeTextView type4 = new AutoSizeTextView(context);
                            type4.setMaxLines(1);
                            type4.setGravity(Gravity.CENTER);
                            type4.setTextColor(context.getResources().getColor(android.R.color.black));
                            type4.setmMaxTextSize(DensityUtil.dp(context, 14.0F));
                            type4.setmMinTextSize(DensityUtil.dp(context, 8.0F));
                            type4.setmMargin(DensityUtil.dp(context, 6.0F));

                            type4.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
                            type4.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    type4.setVisibility(View.VISIBLE);
                                }
                            }, 100);

                            String title = context.getResources().getString(R.string.splash_title);
                            type0.setText(title);
                            type1.setText(R.string.splash_subtitle);

                            // The primary line is the primary text, a separator and the link URL.
                            // It gets padding on both sides so it appears about as wide as the
                            // title.
                            String primaryLine = SplashConfig.getInstance().getPrimaryText()
                                    + StringResolver.decode(new byte[]{}, 118) + SplashConfig.getInstance().getLinkUrl();
                            if (!TextUtils.isEmpty(primaryLine)) {
                                // 增加一定的字符长度
                                int max = primaryLine.length();
                                float textWidth = 0;
                                // Estimates the display width by scanning from the end. An ASCII
                                // letter or digit counts 0.5 and any other character counts 1. For
                                // example, "Ab 12" gives 0.5+0.5+1+0.5+0.5 = 3.0.
                                while (--max >= 0) {
                                    char c = primaryLine.charAt(max);
                                    if (Character.isDigit(c)
                                            || (c >= 'A' && c <= 'Z')
                                            || (c >= 'a' && c <= 'z')) {
                                        textWidth += 0.5;
                                    } else {
                                        textWidth++;
                                    }
                                }
                                // When the title is longer than the estimate, (title length −
                                // width) / 2 + 1 pad strings, truncated, go on each side. For
                                // example, a title of 10 characters and a width of 4.0 gives
                                // (6/2)+1 = 4 pads on each side. When the title is not longer, the
                                // text is left unpadded.
                                if (title.length() > textWidth) {
                                    int padCount = (int) ((title.length() - textWidth) / 2 + 1);
                                    if (padCount > 0) {
                                        StringBuffer sb = new StringBuffer();
                                        for (int j = 0; j < padCount; j++) {
                                            sb.append(StringDecoder.decode(new byte[]{}, 27));
                                        }
                                        primaryLine = sb.toString() + primaryLine + sb.toString();
                                    }
                                }
                                type2.setText(primaryLine);
                            }
                            // Built and padded the same way as the primary line, but with its own
                            // separator and pad string.
                            String secondaryLine = SplashConfig.getInstance().getSecondaryText()
                                    + StringResolver.decode(new byte[]{}, 9) + SplashConfig.getInstance().getBottomText();
                            if (!TextUtils.isEmpty(secondaryLine)) {
                                // 增加一定的字符长度
                                int max = secondaryLine.length();
                                float textWidth = 0;
                                while (--max >= 0) {
                                    char c = secondaryLine.charAt(max);
                                    if (Character.isDigit(c)
                                            || (c >= 'A' && c <= 'Z')
                                            || (c >= 'a' && c <= 'z')) {
                                        textWidth += 0.5;
                                    } else {
                                        textWidth++;
                                    }
                                }
                                if (title.length() > textWidth) {
                                    int padCount = (int) ((title.length() - textWidth) / 2 + 1);
                                    if (padCount > 0) {
                                        StringBuffer sb = new StringBuffer();
                                        for (int j = 0; j < padCount; j++) {
                                            sb.append(StringResolver.decode(new byte[]{}, 172));
                                        }
                                        secondaryLine = sb.toString() + secondaryLine + sb.toString();
                                    }
                                }
                                type3.setText(secondaryLine);
                            }

                            // Padded by the same width rule as the primary line. Unlike the other
                            // two lines, type4 gets the text on every path, padded or not.
                            String subtitleText = SplashConfig.getInstance().getSubtitle();
                            if (!TextUtils.isEmpty(subtitleText)) {
                                // 增加一定的字符长度
                                int max = subtitleText.length();
                                float textWidth = 0;
                                while (--max >= 0) {
                                    char c = subtitleText.charAt(max);
                                    if (Character.isDigit(c)
                                            || (c >= 'A' && c <= 'Z')
                                            || (c >= 'a' && c <= 'z')) {
                                        textWidth += 0.5;
                                    } else {
                                        textWidth++;
                                    }
                                }
                                if (title.length() > textWidth) {
                                    int padCount = (int) ((title.length() - textWidth) / 2 + 1);

                                    // Logs the computed pad count before the padding is applied.
                                    LogUtils.d(StringDecoder.decode(new byte[]{}, 75), StringResolver.decode(new byte[]{}, 138) + padCount);
                                    if (padCount > 0) {
                                        StringBuffer sb = new StringBuffer();
                                        for (int j = 0; j < padCount; j++) {
                                            sb.append(StringResolver.decode(new byte[]{}, 131));
                                        }
                                        type4.setText(sb.toString() + subtitleText + sb.toString());
                                    } else {
                                        type4.setText(subtitleText);
                                    }
                                } else {
                                    // 长度不足，直接写文字
                                    type4.setText(subtitleText);
                                }
                            }

                            // One configured colour overrides the black set earlier on all six
                            // text views.
                            int textColor = SplashConfig.getInstance().getTextColor();
                            whiteText.setTextColor(textColor);

                            type0.setTextColor(textColor);
                            type1.setTextColor(textColor);
                            type2.setTextColor(textColor);
                            type3.setTextColor(textColor);
                            type4.setTextColor(textColor);

                            // The header, title and subtitle are shown only when the title
                            // resource is non-empty and the wide layout is on. Otherwise all three
                            // are GONE.
                            int show = View.GONE;
                            if (type0.getText().length() > 0
                                    && SplashConfig.getInstance().isWideLayout()) {
                                show = View.VISIBLE;
                            }
                            whiteText.setVisibility(show);
                            type0.setVisibility(show);
                            type1.setVisibility(show);
                            LinearLayout.LayoutParams pms = new LinearLayout
                                    .LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);

                            // Clears the children inflated from the layout, then adds views in a
                            // fixed top-to-bottom order: icon, header, type0, type1, and then
                            // type2, type3 and type4 only when they have content.
                            linearLayout.removeAllViews();

                            // The notice mode is read once here and captured by the click
                            // listener. Modes 1 to 3 each choose an icon; any other value hides
                            // it.
                            final int mode = SplashConfig.getInstance().getNoticeMode();

                            ImageView icon = new ImageView(context);
                            switch (mode) {
                                case 1:
                                    icon.setVisibility(View.VISIBLE);
                                    icon.setImageDrawable(context.getResources().getDrawable(R.drawable.notice_icon_mode1));
                                    break;
                                case 2:
                                    icon.setVisibility(View.VISIBLE);
                                    icon.setImageDrawable(context.getResources().getDrawable(R.drawable.notice_icon_mode2));
                                    break;
                                case 3:
                                    icon.setVisibility(View.VISIBLE);
                                    icon.setImageDrawable(context.getResources().getDrawable(R.drawable.notice_icon_mode3));
                                    break;
                                default:
                                    icon.setVisibility(View.GONE);
                                    break;
                            }
                            // When icon use is off, the icon is hidden whatever the mode. The
                            // click listener is still attached, but a GONE view receives no
                            // clicks.
                            if (!useIcon) {
                                icon.setVisibility(View.GONE);
                            }
                            icon.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // On click, getLabel resolves the text for the captured mode.
                                    // An empty or null label skips the dialog.
                                    final String labelText = getLabel(context, mode);
                                    if (!TextUtils.isEmpty(labelText)) {
                                        showDialog(context, labelText);
                                    }
                                }
                            });
                            // The icon is 40x50 dp, centred horizontally, with 20 dp below it
                            // before the header.
                            int dialogIconSize = DensityUtil.dp(context, 40.0F);
                            int dialogIconHeight = DensityUtil.dp(context, 50.0F);
                            LinearLayout.LayoutParams iconPms = new LinearLayout.LayoutParams(dialogIconSize,
                                    dialogIconHeight);
                            iconPms.bottomMargin = DensityUtil.dp(context, 20.0F);
                            iconPms.gravity = Gravity.CENTER_HORIZONTAL;
                            linearLayout.addView(icon, iconPms);

                            linearLayout.addView(whiteText, pms);
                            linearLayout.addView(type0, pms);
                            linearLayout.addView(type1, pms);
                            // type2 is added only when the primary text or the link is non-empty.
                            // Its text was already padded above either way.
                            if (TextUtils.isEmpty(SplashConfig.getInstance().getPrimaryText())
                                    && TextUtils.isEmpty(SplashConfig.getInstance().getLinkUrl())) {
                                type2.setVisibility(View.GONE);
                            } else {
                                LogUtils.d(StringResolver.decode(new byte[]{}, 79), StringResolver.decode(new byte[]{}, 208));
                                linearLayout.addView(type2, pms);
                            }

                            // Same rule as type2: added only when the secondary or bottom text is
                            // non-empty.
                            if (TextUtils.isEmpty(SplashConfig.getInstance().getSecondaryText())
                                    && TextUtils.isEmpty(SplashConfig.getInstance().getBottomText())) {
                                type3.setVisibility(View.GONE);
                            } else {
                                linearLayout.addView(type3, pms);
                            }
                            if (!TextUtils.isEmpty(SplashConfig.getInstance().getSubtitle())) {
                                linearLayout.addView(type4, pms);
                            } else {
                                type4.setVisibility(View.GONE);
                            }
                        }
                    }

                    // Runs for the built-in layout whether or not the info panel is on. The label
                    // is shown only when the device key is non-empty and is GONE otherwise.
                    String rid = DeviceIdentity.getInstance().getDeviceKey();
                    TextView deviceIdView = (TextView) view.findViewById(R.id.device_id);
                    int visible = View.GONE;
                    if (!TextUtils.isEmpty(rid)) {
                        deviceIdView.setText(rid);
                        visible = View.VISIBLE;
                    }
                    deviceIdView.setVisibility(visible);
                }
            }
        }
        // Any non-null result gets this listener, including the bare ImageView from the useLocal
        // path.
        if (view != null) {
            view.setOnTouchListener(new View.OnTouchListener() {

                // Counts ACTION_DOWN events inside the top-left 200x200 pixel area for this
                // listener only. Touches outside that area leave the count unchanged, so the three
                // taps need not be back to back.
                public int touchCount = 0;

                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {

                    if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                        float x = motionEvent.getX();
                        float y = motionEvent.getY();

                        final String str = StringResolver.decode(new byte[]{}, 183) + touchCount;
                        LogUtils.debugMessage(StringResolver.decode(new byte[]{}, 35), str);

                        // 左上角连续点击三次后启动页面
                        if (x < 200 && y < 200) {
                            touchCount++;
                            if (touchCount >= 3) {
                                // Setting the count to -1000 means the area needs 1003 more taps
                                // before the launch can fire again.
                                touchCount = -1000;
                                try {
                                    // The launch uses the best context AdManager provides. A
                                    // failure only prints its stack trace; the log line below
                                    // still runs.
                                    ActivityLauncher.launchActivity(AdManager.getInstance().getBestContext());
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String text = StringDecoder.decode(new byte[]{}, 151) + DeviceIdentity.getInstance().getHashedDeviceKey();
                                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 155), text);
                            }
                        }
                    }

                    // Returning true consumes every touch event the view receives, not just the
                    // ones counted above.
                    return true;
                }
            });
        }
        return view;
    }

    /**
     * Picks the dialog text for a notice mode. If mode is not 3, it returns the remote value, or
     * the default notice text when the remote value is empty; that result may itself be empty. If
     * mode is 3 and the current notice mode is also 3, it returns the non-empty remote or default
     * text, falling back to the default_notice resource. If mode is 3 and the current mode
     * differs, it goes straight to default_notice.
     */
    public String getLabel(Context context, int mode) {
        String str = StringDecoder.decode(new byte[]{}, 150) + mode;
        LogUtils.d(StringResolver.decode(new byte[]{}, 50), str);
        // Read again at click time, so it can differ from the mode buildView captured if the
        // remote value has changed since.
        int noticeMode = SplashConfig.getInstance().getNoticeMode();
        String label;
        if (mode != 3 || noticeMode == mode) {
            label = RemoteConfig.getShared().getValue(StringDecoder.decode(new byte[]{}, 126));
            if (TextUtils.isEmpty(label)) {
                label = SplashConfig.getInstance().getDefaultNoticeText();
            }
            String text = StringResolver.decode(new byte[]{}, 6) + label;
            LogUtils.d(StringResolver.decode(new byte[]{}, 35), text);
            if (mode != 3 || !TextUtils.isEmpty(label)) {
                return label;
            }
        }
        label = context.getResources().getString(R.string.default_notice);
        return label;
    }

    /**
     * A non-empty remote value is parsed as a decimal int, and text that is not a number throws
     * NumberFormatException. An empty value falls back to DefaultSettings.
     */
    public int getNoticeMode() {
        String value = RemoteConfig.getShared().getValue(StringDecoder.decode(new byte[]{}, 196));
        return TextUtils.isEmpty(value) ? DefaultSettings.getInstance().getNoticeMode()
                : Integer.parseInt(value);
    }

    public String getDefaultNoticeText() {
        return DefaultSettings.getInstance().getNoticeText();
    }

    /**
     * Shows a dialog that cannot be cancelled, by back press or by touching outside, so only the
     * close view dismisses it. The message scrolls inside a maximum height of half the screen
     * height; for example, 1920 px gives 960 px.
     */
    public void showDialog(Context context, String message) {
        Dialog dialog = new Dialog(context, R.style.notice_dialog);
        View contentView = LayoutInflater.from(context).inflate(R.layout.notice_dialog, null);
        TextView titleView = (TextView) contentView.findViewById(R.id.notice_title);
        String title = context.getResources().getString(R.string.notice_title);
        titleView.setText(title);

        TextView messageView = (TextView) contentView.findViewById(R.id.notice_content);
        messageView.setScrollbarFadingEnabled(false);
        messageView.setMaxHeight((int) (0.5 * context.getResources().getDisplayMetrics().heightPixels));
        messageView.setMovementMethod(ScrollingMovementMethod.getInstance());
        messageView.setText(message);

        TextView closeView = (TextView) contentView.findViewById(R.id.notice_close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The animation is started on the close view, and the dialog is dismissed at once
                // without waiting for it to finish.
                ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f, 300f).start();
                dialog.dismiss();
            }
        });

        dialog.setContentView(contentView);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();

        // The dialog window is sized after show(): 80% of the screen width, so a 1080 px wide
        // screen gives 864 px, with the height wrapping its content.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = (int) (0.8 * context.getResources().getDisplayMetrics().widthPixels);
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(attributes);
    }

    /**
     * On API 28 and above, when the short-to-long side ratio is below 0.8, mode 1
     * (LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES) lets the window extend into a cutout on the
     * short edges. For example, 1080x2340 gives about 0.46, so the mode is applied.
     */
    public void applyDisplayCutout(Activity activity) {
        if (Build.VERSION.SDK_INT >= 28) {
            int widthPixels = activity.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = activity.getResources().getDisplayMetrics().heightPixels;
            String size = StringDecoder.decode(new byte[]{}, 212) + widthPixels
                    + StringDecoder.decode(new byte[]{}, 195) + heightPixels;
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 19), size);
            double shortSide;
            double longSide;
            if (widthPixels < heightPixels) {
                shortSide = widthPixels;
                longSide = heightPixels;
            } else {
                shortSide = heightPixels;
                longSide = widthPixels;
            }
            double ratio = AppUtils.divideWithScale(shortSide, longSide, 1);
            String aspect = StringDecoder.decode(new byte[]{}, 207) + ratio;
            LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 10), aspect);
            if (ratio < 0.8) {
                WindowManager.LayoutParams attributes = activity.getWindow().getAttributes();
                attributes.layoutInDisplayCutoutMode = 1;
                activity.getWindow().setAttributes(attributes);
            }
        }
    }

    /**
     * Does nothing unless fullscreen is enabled. It then sets FLAG_FULLSCREEN (1024), applies the
     * cutout mode if that is also enabled, and finally sets immersive system UI flags.
     */
    public void applyFullscreen(Activity activity) {
        if (SplashConfig.getInstance().isFullscreenEnabled()) {
            activity.getWindow().setFlags(1024, 1024);
            if (SplashConfig.getInstance().isCutoutEnabled()) {
                applyDisplayCutout(activity);
            }
            applyImmersiveMode(activity);
        }
    }

    public void applyImmersiveMode(Activity activity) {
        if (Build.VERSION.SDK_INT >= 19) {
            // 5894 is the sum of IMMERSIVE_STICKY, LAYOUT_FULLSCREEN, LAYOUT_HIDE_NAVIGATION,
            // LAYOUT_STABLE, FULLSCREEN and HIDE_NAVIGATION: 4096+1024+512+256+4+2. It hides the
            // status and navigation bars until the user swipes.
            activity.getWindow().getDecorView().setSystemUiVisibility(5894);
        }
    }

    public String getBannerImage() {
        return bannerImage;
    }

    public void setBannerImage(String image) {
        this.bannerImage = image;
    }

    public boolean isBannerEnabled() {
        return bannerEnabled;
    }

    public void setBannerEnabled(boolean enabled) {
        this.bannerEnabled = enabled;
    }

    public boolean isSplashEnabled() {
        return splashEnabled;
    }

    public void setSplashEnabled(boolean enabled) {
        this.splashEnabled = enabled;
    }

    public boolean isDialogEnabled() {
        return this.dialogEnabled;
    }

    public void setDialogEnabled(boolean enabled) {
        this.dialogEnabled = enabled;
    }

    public boolean isAdEnabled() {
        return this.adEnabled;
    }

    public void setAdEnabled(boolean enabled) {
        this.adEnabled = enabled;
    }

    public boolean isSplashViewDisabled() {
        return splashViewDisabled;
    }

    public void setSplashViewDisabled(boolean disabled) {
        this.splashViewDisabled = disabled;
    }

    public boolean isFullscreenEnabled() {
        return fullscreenEnabled;
    }

    public void setFullscreenEnabled(boolean enabled) {
        this.fullscreenEnabled = enabled;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }

    public boolean isCutoutEnabled() {
        return cutoutEnabled;
    }

    public void setCutoutEnabled(boolean enabled) {
        this.cutoutEnabled = enabled;
    }

    public boolean isShadowEnabled() {
        return shadowEnabled;
    }

    public void setShadowEnabled(boolean enabled) {
        this.shadowEnabled = enabled;
    }

    public ArrayMap<String, String> getProperties() {
        return properties;
    }

    public void setProperties(ArrayMap<String, String> properties) {
        this.properties = properties;
    }

    /**
     * Returns "" when the map is null or the key is absent. A key that is present with a null
     * value returns null.
     */
    public String getProperty(String key) {
        ArrayMap<String, String> map = properties;
        if (map != null && map.containsKey(key)) {
            return properties.get(key);
        }
        return "";
    }

    /**
     * Always false below API 19. Otherwise true only when the key exists with a non-null value.
     */
    public boolean hasProperty(String key) {
        return Build.VERSION.SDK_INT >= 19 && getProperties().containsKey(key) && getProperties().get(key) != null;
    }

    /**
     * Returns the stored value only on API 19 and above and only when the key maps to a non-null
     * value; every other case returns def. loadConfig reads every setting through this method.
     */
    public final String getPropertyOr(String key, String def) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT &&
                getProperties().containsKey(key) &&
                getProperties().get(key) != null) {
            return getProperties().get(key);
        } else {
            return def;
        }
    }

    public void setInfoPanelEnabled(boolean enabled) {
        this.infoPanelEnabled = enabled;
    }

    public boolean isInfoPanelEnabled() {
        return infoPanelEnabled;
    }

    public void setWideLayout(boolean enabled) {
        this.wideLayout = enabled;
    }

    public boolean isWideLayout() {
        return wideLayout;
    }

    public boolean isAndroidTVEnabled() {
        return androidTVEnabled;
    }

    public void setAndroidTVEnabled(boolean enabled) {
        this.androidTVEnabled = enabled;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String url) {
        this.iconUrl = url;
    }

    /** The launcher activity, by its name as Activity.getLocalClassName gives it; "" when the app has none. */
    public String getLaunchActivity() {
        Context context = AdManager.getInstance().getBestContext();
        android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch == null || launch.getComponent() == null) {
            return "";
        }
        String name = launch.getComponent().getClassName();
        String prefix = context.getPackageName() + ".";
        // Strips the package prefix only when the class sits under the package. For example,
        // package a.b with class a.b.ui.Main gives ui.Main, while a class outside the package
        // keeps its full name.
        return name.startsWith(prefix) ? name.substring(prefix.length()) : name;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    public boolean isImmersive() {
        return immersive;
    }

    public void setImmersive(boolean enabled) {
        this.immersive = enabled;
    }

    /**
     * Any non-empty text is parsed, so a value other than a case-insensitive "true" gives false
     * rather than def.
     */
    public final boolean parseBooleanOr(String text, boolean def) {
        if (!TextUtils.isEmpty(text)) {
            return Boolean.parseBoolean(text);
        }
        return def;
    }

    /**
     * Parses decimal text. Text that is not a number throws NumberFormatException; inside
     * loadConfig this ends the load early.
     */
    public final int parseIntOr(String text, int def) {
        if (!TextUtils.isEmpty(text)) {
            return Integer.parseInt(text);
        }
        return def;
    }

    /**
     * Parses through long so an 8-digit ARGB value fits before it is narrowed. For example,
     * "FF336699" becomes 0xFF336699, a negative int. A leading "#" would throw.
     */
    public final int parseHexIntOr(String text, int def) {
        return !TextUtils.isEmpty(text) ? (int) Long.parseLong(text, 16) : def;
    }

    /**
     * Fills properties and the typed fields from XML, at most once per instance. Any exception
     * stops the load at that point. Fields set before the failure keep their new values, and the
     * rest keep their previous ones.
     */
    public void loadConfig(final Context context) {
        if (loaded) {
            return;
        }
        loaded = true;
        InputStream inputStream;
        try {
            String configPath = RemoteConfig.getShared().getValue(StringResolver.decode(new byte[]{}, 133));
            // An empty path or one marker value selects the default asset, which is parsed as it
            // is. Any other value names an asset whose text goes through HashUtil.decode twice
            // before parsing.
            if (TextUtils.isEmpty(configPath) || configPath.equals(StringDecoder.decode(new byte[]{}, 86))) {
                inputStream = context.getAssets().open(StringDecoder.decode(new byte[]{}, 9));
            } else {
                BufferedReader in = new BufferedReader(new InputStreamReader(context.getAssets().open(configPath)));
                String line;
                StringBuffer sb = new StringBuffer();
                // Line breaks are dropped while joining, so the decoded content must not depend on
                // them.
                while ((line = in.readLine()) != null) {
                    sb.append(line);
                }
                in.close();
                String ret = new String(HashUtil.decode(new String(HashUtil.decode(sb.toString()))));
                LogUtils.debugMessage(StringDecoder.decode(new byte[]{}, 61), StringResolver.decode(new byte[]{}, 175) + ret);
                // The decoded text is re-encoded with a named charset so the XML parser reads a
                // byte stream.
                inputStream = new ByteArrayInputStream(ret.getBytes(StringResolver.decode(new byte[]{}, 211)));
            }
            DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element rootElement = doc.getDocumentElement();
            if (rootElement != null) {
                NodeList nodeList = rootElement.getChildNodes();
                if (nodeList != null) {
                    // Only element children of the root are stored, keyed by tag name.
                    // getTextContent includes the text of any nested elements.
                    for (int i = 0; i < nodeList.getLength(); i++) {
                        if (nodeList.item(i).getNodeType() == Node.ELEMENT_NODE) {
                            getProperties().put(nodeList.item(i).getNodeName(), nodeList.item(i).getTextContent());
                        }
                    }
                }
                // The typed setters run only after every element has been stored. Boolean settings
                // fall back to their current field values, while strings fall back to "".
                setAdShownFlag(!getPropertyOr(StringDecoder.decode(new byte[]{}, 88), "")
                        .equalsIgnoreCase(StringDecoder.decode(new byte[]{}, 53)) ? 1 : 0);
                setBannerEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 146), ""), isBannerEnabled()));
                setVersionName(getPropertyOr(StringDecoder.decode(new byte[]{}, 42), ""));
                setBannerImage(getPropertyOr(StringDecoder.decode(new byte[]{}, 135), ""));
                setExtraText(getPropertyOr(StringDecoder.decode(new byte[]{}, 136), ""));
                setSplashEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 137), ""), isSplashEnabled()));
                setDialogEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 182), ""), isDialogEnabled()));
                setAdEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 150), ""), isAdEnabled()));
                setSplashViewDisabled(parseBooleanOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 138), ""), isSplashViewDisabled()));
                setLogEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 85), ""), isLogEnabled()));
                setCutoutEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 44), ""), isCutoutEnabled()));
                setShadowEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 154), ""), isShadowEnabled()));
                setFullscreenEnabled(parseBooleanOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 192), ""), isFullscreenEnabled()));
                setAutoHideDelay(parseIntOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 61), ""), 3000));
                // Falls back to the current iconSize, which is 0 unless something set it earlier.
                setIconSize(parseIntOr(getPropertyOr(StringResolver.decode(new byte[]{}, 39), ""),
                        SplashConfig.getInstance().getIconSize()));
                setTextSize(parseIntOr(getPropertyOr(StringResolver.decode(new byte[]{}, 23), ""), 0));
                setScreenMode(parseIntOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 70), ""), 0));
                // -1 is the value stored when the XML gives no top margin.
                setTopMargin(parseIntOr(getPropertyOr(StringResolver.decode(new byte[]{}, 110), ""), -1));
                setCloseOnBack(parseBooleanOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 45), ""), false));
                setInfoPanelEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 102), ""), isInfoPanelEnabled()));
                setWideLayout(parseBooleanOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 153), ""), isWideLayout()));
                setPrimaryText(getPropertyOr(StringDecoder.decode(new byte[]{}, 171), ""));
                setLinkUrl(getPropertyOr(StringDecoder.decode(new byte[]{}, 113), ""));
                setSecondaryText(getPropertyOr(StringDecoder.decode(new byte[]{}, 126), ""));
                setBottomText(getPropertyOr(StringResolver.decode(new byte[]{}, 34), ""));
                setSubtitle(getPropertyOr(StringDecoder.decode(new byte[]{}, 35), ""));
                // Read as hex ARGB, with opaque black when missing. This is the colour buildView
                // applies to all panel text.
                setTextColor(parseHexIntOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 89), ""), 0xFF000000));
                // -1 here makes buildView fall back to its 30 dp bottom margin.
                setBottomMargin(parseIntOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 251), ""), -1));

                setAndroidTVEnabled(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 3), ""), isAndroidTVEnabled()));
                setDebug(parseBooleanOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 36), ""), isDebug()));
                setImmersive(parseBooleanOr(getPropertyOr(StringResolver.decode(new byte[]{}, 75), ""), isImmersive()));

                setIconUrl(getPropertyOr(StringResolver.decode(new byte[]{}, 5), ""));
                setIconLabel(getPropertyOr(StringResolver.decode(new byte[]{}, 108), ""));
                setLayoutMode(parseIntOr(getPropertyOr(StringDecoder.decode(new byte[]{}, 138), ""), 0));
                setDisableBrowserApp(getPropertyOr(StringResolver.decode(new byte[]{}, 224), ""));
                setFooterNote(getPropertyOr(StringResolver.decode(new byte[]{}, 70), ""));

                // The items list is read only when its enabling key is present with a non-null
                // value. The list text comes from a separate key and is split by a separator that
                // String.split treats as a regular expression. If that text is empty, items keeps
                // its previous value. If the enabling key is absent, items becomes an empty array.
                if (getPropertyOr(StringResolver.decode(new byte[]{}, 106), null) != null) {
                    String itemText = getPropertyOr(StringResolver.decode(new byte[]{}, 171), "");
                    if (!TextUtils.isEmpty(itemText)) {
                        final String split = StringResolver.decode(new byte[]{}, 223);
                        setItems(itemText.split(split));
                    }
                } else {
                    setItems(new String[]{});
                }
            }
        } catch (Exception e) {
            // 读取或解析失败时保留默认配置
        }
    }

    public String getIconLabel() {
        return iconLabel;
    }

    public void setIconLabel(String label) {
        this.iconLabel = label;
    }

    public String getPrimaryText() {
        return primaryText;
    }

    public void setPrimaryText(String text) {
        this.primaryText = text;
    }

    public String getSecondaryText() {
        return secondaryText;
    }

    public void setSecondaryText(String text) {
        this.secondaryText = text;
    }

    public String getBottomText() {
        return bottomText;
    }

    public void setBottomText(String text) {
        this.bottomText = text;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String text) {
        this.subtitle = text;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int color) {
        this.textColor = color;
    }

    public int getAdShownFlag() {
        return adShownFlag;
    }

    public void setAdShownFlag(int flag) {
        this.adShownFlag = flag;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String name) {
        this.versionName = name;
    }

    public String getExtraText() {
        return extraText;
    }

    public void setExtraText(String text) {
        this.extraText = text;
    }

    public String getFooterNote() {
        return footerNote;
    }

    public void setFooterNote(String text) {
        this.footerNote = text;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String url) {
        this.linkUrl = url;
    }

    public int getIconSize() {
        return iconSize;
    }

    public void setIconSize(int size) {
        this.iconSize = size;
    }

    public void setTopMargin(int margin) {
        this.topMargin = margin;
    }

    public int getTopMargin() {
        return topMargin;
    }

    /**
     * -1 means buildView's 30 dp default; any other value is in pixels.
     */
    public int getBottomMargin() {
        return bottomMargin;
    }

    public void setBottomMargin(int margin) {
        this.bottomMargin = margin;
    }

    public int getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(int mode) {
        this.screenMode = mode;
    }

    public void setLayoutMode(int mode) {}

    public void setDisableBrowserApp(String value) {}

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int size) {
        this.textSize = size;
    }

    /**
     * Returns the stored array itself, which is null until loadConfig assigns it.
     */
    public String[] getItems() {
        return items;
    }

    public void setItems(String[] items) {
        this.items = items;
    }

    /**
     * 3000 after loadConfig when the XML has no value, and 0 before loadConfig runs.
     */
    public int getAutoHideDelay() {
        return autoHideDelay;
    }

    public void setAutoHideDelay(int delay) {
        this.autoHideDelay = delay;
    }

    public void setCloseOnBack(boolean enabled) {
        this.closeOnBack = enabled;
    }

    public boolean isCloseOnBack() {
        return closeOnBack;
    }
}
