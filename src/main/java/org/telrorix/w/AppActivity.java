package org.telrorix.w;

import com.qq.e.base.IBase;
import com.qq.e.base.IInApp;
import com.wrapper.BaseActivity;

/**
 * Declares no members of its own, so all behavior comes from BaseActivity. It is the app's own activity for the
 * ad SDKs (IInApp, IBase), so AdManager lays all its ad containers on it and the SDK's event tracker times its
 * foreground.
 */
public class AppActivity extends BaseActivity implements IInApp, IBase {
}
