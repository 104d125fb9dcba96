package com.sigmob.sdk.base.common;

import com.sigmob.sdk.videoAd.BaseAdActivity;

/** Stand-in for the Sigmob SDK's see-through ad screen (its theme is in the manifest) (see BaseAdActivity). */
public class TransparentAdActivity extends BaseAdActivity {
}
