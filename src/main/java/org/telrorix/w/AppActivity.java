package org.telrorix.w;

import com.wrapper.BaseActivity;

/**
 * Declares no members of its own, so all behavior comes from BaseActivity.
 */
public class AppActivity extends BaseActivity {
}
