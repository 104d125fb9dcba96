package core.ui.fragment;

import android.app.Fragment;

/**
 * The base of the SDK's fragments (app.webview.host.BaseWebFragment): a platform Fragment.
 */
public abstract class CloseListener extends Fragment {
}
