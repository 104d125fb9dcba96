/*
 * Holds integer resource ids as static fields for the player code. The first group are blank
 * finals set in the static block; not being compile-time constants, they are read through this
 * class at run time instead of being copied into callers. The second group copies view ids from
 * R.id, several under two names.
 */
package app.media.player.core;

import org.telrorix.w.R;

public final class DrawableIds {

    /**
     * Declared without values, so the static block must assign each one exactly once for the class
     * to compile.
     */
    public static final int drawable7f0804a4;
    public static final int drawable7f0804fc;
    public static final int drawable7f080491;
    public static final int drawable7f0805db;
    public static final int drawable7f08051b;
    public static final int drawable7f08049f;
    public static final int drawable7f0804a2;
    public static final int drawable7f080151;
    public static final int drawable7f0804a3;
    public static final int drawable7f08049d;
    public static final int drawable7f08049c;
    public static final int drawable7f08014f;
    public static final int drawable7f0800b8;
    public static final int drawable7f080157;
    public static final int drawable7f0805f0;
    public static final int drawable7f080153;
    public static final int drawable7f08049e;
    public static final int drawable7f08049a;
    public static final int drawable7f0804a1;
    public static final int drawable7f0804a0;
    public static final int drawable7f0805d7;
    public static final int drawable7f08060f;
    public static final int drawable7f08049b;
    public static final int drawable7f080159;


    // the views of the own formats' layouts, by the names their code looks them up under
    public static final int drawable03 = R.id.ad_video_media;
    public static final int drawable13 = R.id.ad_video_count_down;
    public static final int drawable08 = R.id.ad_video_close;
    public static final int drawable16 = R.id.ad_video_icon;
    public static final int drawable14 = R.id.ad_video_logo;
    public static final int drawable15 = R.id.ad_video_title;
    public static final int drawable04 = R.id.ad_video_desc;
    public static final int drawable21 = R.id.ad_video_button;
    public static final int drawable22 = R.id.ad_video_voice;
    public static final int media_container = R.id.ad_video_media;
    public static final int count_down = R.id.ad_video_count_down;
    public static final int icon = R.id.ad_video_icon;
    public static final int logo = R.id.ad_video_logo;
    public static final int title = R.id.ad_video_title;
    public static final int desc = R.id.ad_video_desc;
    public static final int button = R.id.ad_video_button;
    public static final int voice = R.id.ad_video_voice;
    public static final int close = R.id.ad_video_close;
    /**
     * The ad_dialog ids have only one name each, unlike the ad_video ones above.
     */
    public static final int adContent = R.id.ad_dialog_content;
    public static final int adInfoBar = R.id.ad_dialog_info_bar;
    public static final int adIcon = R.id.ad_dialog_icon;
    public static final int adTitle = R.id.ad_dialog_title;
    public static final int adDesc = R.id.ad_dialog_desc;
    public static final int adMedia = R.id.ad_dialog_media;
    public static final int adImage = R.id.ad_dialog_image;
    public static final int adLogo = R.id.ad_dialog_logo;
    public static final int adClose = R.id.ad_dialog_close;

    static {
        // These are literals, not references to R, so they stay as written whatever ids the
        // resource build assigns.
        drawable7f0804a4 = 2131231908;
        drawable7f0804fc = 2131231996;
        drawable7f080491 = 2131231889;
        drawable7f0805db = 2131232219;
        drawable7f08051b = 2131232027;
        drawable7f08049f = 2131231903;
        drawable7f0804a2 = 2131231906;
        drawable7f080151 = 2131231057;
        drawable7f0804a3 = 2131231907;
        drawable7f08049d = 2131231901;
        drawable7f08049c = 2131231900;
        drawable7f08014f = 2131231055;
        drawable7f0800b8 = 2131230904;
        drawable7f080157 = 2131231063;
        drawable7f0805f0 = 2131232240;
        drawable7f080153 = 2131231059;
        drawable7f08049e = 2131231902;
        drawable7f08049a = 2131231898;
        drawable7f0804a1 = 2131231905;
        drawable7f0804a0 = 2131231904;
        drawable7f0805d7 = 2131232215;
        drawable7f08060f = 2131232271;
        drawable7f08049b = 2131231899;
        drawable7f080159 = 2131231065;
    }

}
