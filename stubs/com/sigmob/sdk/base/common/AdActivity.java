package com.sigmob.sdk.base.common;

import com.sigmob.sdk.videoAd.BaseAdActivity;

/** Stand-in for the Sigmob SDK's full-screen ad screen (see BaseAdActivity). */
public class AdActivity extends BaseAdActivity {
}
