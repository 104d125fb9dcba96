/*
 * JavaScript bridge with two methods callable from page script: one writes a message to logcat
 * under a decoded tag, the other prints a page source to standard output.
 */
package app.webview.host;

import android.util.Log;
import android.webkit.JavascriptInterface;

import app.strings.StringDecoder;

public class JsLogBridge {

    public JsLogBridge(BaseWebFragment webFragment) {
    }

    @JavascriptInterface
    public void log(String msg) {
        Log.d(StringDecoder.decode(new byte[]{}, 108), msg);
    }

    @JavascriptInterface
    public void showSource(String source) {
        System.out.println(StringDecoder.decode(new byte[]{}, 214) + source);
    }
}
