/*
 * Turns share and launch requests into activity starts, intents and a background report, with the
 * instance obtained through sharedInstance from SingletonBase. Most share entry points pick a
 * title, message and link and pass them to showShareScreen, which starts ShareActivity only when
 * handed an Activity and otherwise just logs the title. appendParams rewrites the encoded tail of
 * a text and shares the result through shareText. sendStats joins report fields into one encoded
 * string and posts it on a new thread. The launchers that build intents inside a Runnable pass
 * that Runnable to HandlerUtils.post3 instead of starting the activity directly.
 */
package app.share.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.Uri;

import com.report.ReportParams;
import com.sharing.ShareActivity;
import com.webbrowser.WebViewActivity;

import app.config.HttpClient;
import app.core.base.SingletonBase;
import app.strings.StringPool;
import app.strings.StringTable;
import app.util.HandlerUtils;
import app.util.LogUtils;
import app.util.StringCrypto;

public class ShareHelper extends SingletonBase {
    /**
     * Returns the instance SingletonBase holds for this class, cast back to ShareHelper. The
     * helper has no fields, so every method works only from its arguments and the string tables.
     */
    public static ShareHelper sharedInstance() {
        return ((ShareHelper) SingletonBase.getInstance(ShareHelper.class));
    }

    /**
     * Finds a marker in content and decodes the text after it. It appends the four integers, each
     * behind its own separator, re-encodes the whole and shares the rebuilt string. If content is
     * null or empty, or has no marker, the method returns without sharing anything.
     */
    public void appendParams(final Context context, String content, final int type, final int prior, final int kind, final int style) {
        if (content == null || content.length() <= 0) return;
        // indexOf gives -1 when the marker is absent, so any negative index ends the call here.
        int idx = content.indexOf(StringPool.decode(new byte[]{}, 174));
        if (idx < 0) return;

        // The encoded part starts six characters after the marker's index
        int startIdx = idx + 6;

        // For example, a marker at index 10 gives startIdx 16, so characters 0 to 15 stay as they
        // are and decoding starts at index 16. Content shorter than startIdx makes substring
        // throw.
        String subContent = content.substring(startIdx);
        // The values are appended in the order type, prior, kind, style, and string concatenation
        // writes each in decimal, so whatever splits this string must use the same order.
        final String base64Str = StringCrypto.encode(
                StringCrypto.decode(subContent)
                        + StringPool.decode(new byte[]{}, 127) + type
                        + StringTable.decode(new byte[]{}, 78) + prior
                        + StringPool.decode(new byte[]{}, 126) + kind
                        + StringPool.decode(new byte[]{}, 3) + style
        );
        // Only the part after the marker changes; the prefix up to startIdx is kept exactly.
        final String updatedContent = content.substring(0, startIdx) + base64Str;

        shareText(context, updatedContent);
    }

    /**
     * The intent carries no new-task flag, which Android needs when starting an activity from a
     * non-Activity context. That is why any other context only gets a debug log line with the
     * title and no screen is shown.
     */
    public void showShareScreen(Context context, String title, String message, String url) {
        if (context instanceof Activity) {
            Intent intent = new Intent(context, ShareActivity.class);
            intent.putExtra(StringPool.decode(new byte[]{}, 49), title);
            intent.putExtra(StringTable.decode(new byte[]{}, 148), message);
            intent.putExtra(StringPool.decode(new byte[]{}, 114), url);
            context.startActivity(intent);
        } else {
            String s = StringPool.decode(new byte[]{}, 168) + title;
            LogUtils.d(StringTable.decode(new byte[]{}, 196), s);
        }
    }

    /**
     * Shares this package's own label as the message, with an empty link. If the lookup throws
     * NameNotFoundException, applicationInfo stays null and the message falls back to an empty
     * string.
     */
    public void shareAppInfo(Context context, String title) {
        ApplicationInfo applicationInfo = null;
        PackageManager packageManager = null;

        try {
            packageManager = context.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) { }
        final String message = applicationInfo != null ? (String)
                packageManager.getApplicationLabel(applicationInfo) : "";
        showShareScreen(context, title, message, "");
    }

    /**
     * Only the title comes from the caller; fixed strings fill the message and link slots.
     */
    public void shareImage(Context context, String title) {
        String sub1 = StringTable.decode(new byte[]{}, 151);
        String sub2 = StringPool.decode(new byte[]{}, 152);
        showShareScreen(context, title, sub1, sub2);
    }

    /**
     * Uses fixed strings for title and message and an empty link, so the caller supplies only the
     * context.
     */
    public void shareLink(Context context) {
        String title = StringTable.decode(new byte[]{}, 110);
        String sub1 = StringTable.decode(new byte[]{}, 56);
        showShareScreen(context, title, sub1, "");
    }

    /**
     * Same as sendStats with allowed fixed to true, so the report is always sent.
     */
    public void sendDefaultStats(Context context, int type, int prior, int kind, int style) {
        sendStats(context, true, type, prior, kind, style);
    }

    /**
     * Loads one class only as a presence check, then starts a second, separately named class in
     * this package. A null or empty url or message is left off the intent. If the checked class
     * cannot be loaded, the stack trace is printed and nothing starts.
     */
    public void startNamedActivity(Context context, String message, String url) {
        String aClassName = StringPool.decode(new byte[]{}, 133);
        String className = StringPool.decode(new byte[]{}, 207);

        try {
            // Only go on when the class is present
            Class.forName(className);
            Intent intent = new Intent();

            intent.setClassName(context, aClassName);
            if (url != null && url.length() > 0)
                intent.putExtra(StringPool.decode(new byte[]{}, 27), url);
            if (message != null && message.length() > 0)
                intent.putExtra(StringPool.decode(new byte[]{}, 16), message);

            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * showShareScreen takes the title first, so the string held in message becomes the title and
     * the one held in url becomes the message; the link slot stays empty.
     */
    public void shareDefault(final Context context) {
        String message = StringPool.decode(new byte[]{}, 6);
        String url = StringPool.decode(new byte[]{}, 186);
        showShareScreen(context, message, url, "");
    }

    /**
     * The posted Runnable looks up a resource id by name and type in the activity's package and
     * shows a PromptDialog with that id, a fixed string and the caller's content. getIdentifier
     * returns 0 when no such resource exists, and that 0 is still passed on.
     */
    public void showDialog(final Activity activity, final String content) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                Resources resources = activity.getResources();
                String packageName = activity.getPackageName();
                String nm1 = StringTable.decode(new byte[]{}, 157);
                String nm2 = StringPool.decode(new byte[]{}, 163);
                String nm3 = StringTable.decode(new byte[]{}, 21);
                int resId = resources.getIdentifier(nm1, nm2, packageName);
                PromptDialog dialog = new PromptDialog(activity, resId, nm3, content);
                dialog.show();
            }
        });
    }

    /**
     * Works like startNamedActivity, except that message is always put under a single key, even
     * when it is null or empty.
     */
    public void startTargetActivity(Context context, String message) {
        String aClassName = StringPool.decode(new byte[]{}, 153);
        String className = StringTable.decode(new byte[]{}, 24);

        try {
            // Only go on when the class is present
            Class.forName(className);
            Intent intent = new Intent();
            intent.setClassName(context, aClassName);

            String k = StringPool.decode(new byte[]{}, 63);
            intent.putExtra(k, message);
            context.startActivity(intent);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Wraps url and message in a Parcelable ShareParams and sends it as one extra to
     * WebViewActivity. Every other ShareParams field keeps its constructor default.
     */
    public void launchActivity(final Context context, final String url, final String message) {
        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, WebViewActivity.class);
                ShareParams params = new ShareParams();
                params.url = url;
                params.message = message;

                String k = StringPool.decode(new byte[]{}, 21);
                intent.putExtra(k, params);
                context.startActivity(intent);
            }
        });
    }

    /**
     * The caller's text becomes the title, and fixed strings fill the message and link slots.
     */
    public void shareText(Context context, String message) {
        String sub1 = StringPool.decode(new byte[]{}, 235);
        String sub2 = StringTable.decode(new byte[]{}, 253);
        showShareScreen(context, message, sub1, sub2);
    }

    /**
     * The ShareParams sent to WebViewActivity carries this url, and its message stays null.
     */
    public void launchSimple(Context context, String url) {
        launchActivity(context, url, null);
    }

    /**
     * The intent has a fixed action and the parsed url but no explicit target, so the system
     * resolves which activity handles it. The action is decoded before posting; Uri.parse runs
     * inside the Runnable.
     */
    public void openUri(final Context context, final String url) {
        final String actionStr = StringTable.decode(new byte[]{}, 155);

        HandlerUtils.post3(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent();
                intent.setAction(actionStr);
                Uri uri = Uri.parse(url);
                intent.setData(uri);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Does nothing unless allowed is true. Otherwise it joins ReportParams values and the four
     * integers behind fixed keys, encodes the result and puts a fixed string in front. It then
     * posts this with HttpClient on a new thread, so the caller never waits on the network.
     */
    public void sendStats(Context context, boolean allowed, int assemblyID, int instanceID, int layerID, int brand) {
        if (!allowed) return;

        String key1 = StringTable.decode(new byte[]{}, 168);
        String key2 = StringTable.decode(new byte[]{}, 70);
        String key3 = StringPool.decode(new byte[]{}, 95);
        String key4 = StringPool.decode(new byte[]{}, 40);
        String key5 = StringTable.decode(new byte[]{}, 103);
        String key6 = StringTable.decode(new byte[]{}, 124);
        String key7 = StringPool.decode(new byte[]{}, 74);
        String key8 = StringPool.decode(new byte[]{}, 13);
        String key9 = StringPool.decode(new byte[]{}, 204);

        // getDeviceId is read twice, after key4 and after key6, and key7 comes before both
        // assemblyID and brand, so those keys occur twice in the joined string.
        String str = key1 + (ReportParams.getAppId()) + key2
                + (ReportParams.getChannel()) + key3
                + (ReportParams.getVersion()) + key4
                + (ReportParams.getDeviceId()) + key5
                + (ReportParams.getOsVersion()) + key6
                + (ReportParams.getDeviceId()) + key7
                + assemblyID + key8 + instanceID
                + key9 + layerID + key7 + brand;

        // Only the joined fields are encoded; the leading string is added unencoded.
        final String content = StringPool.decode(new byte[]{}, 120) + StringCrypto.encode(str);

        // The report is sent off the calling thread
        Thread thread = new Thread() {
            @Override
            public void run() {
                // Any exception from building the client or posting is caught and printed, so it
                // never escapes the thread.
                try {
                    HttpClient client = new HttpClient();
                    client.postXml(content, null);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // Each call starts a new thread, and nothing in this class keeps or joins it.
        thread.start();
    }
}
