/*
 * The native ad templates look up their views through these fields instead of R. Each id must be
 * present in the layout being filled; findViewById returns null for an id the inflated layout
 * lacks. Several fields look alike but are distinct ids, so a template finds a view only under the
 * exact one its layout uses.
 */
package app.res.ids;

import org.telrorix.w.R;

/** View ids of the native ad templates (ad.template.banner), each the id of the same name in their layouts. */
public final class ItemIds {
    /**
     * These two keep their upper-case names, so renaming the id in a layout means renaming it here
     * too.
     */
    public static final int LOGO_IMAGE = R.id.LOGO_IMAGE;
    public static final int LOGO_TEXT = R.id.LOGO_TEXT;
    public static final int actionButton = R.id.actionButton;
    public static final int actionButtonId = R.id.actionButtonId;
    public static final int appIconId = R.id.appIconId;
    public static final int appNameId = R.id.appNameId;
    public static final int bannerImageId = R.id.bannerImageId;
    public static final int bannerLayout = R.id.bannerLayout;
    /**
     * buttonId, buttonViewId, ctaId and wideButtonId are separate ids, not aliases of each other.
     */
    public static final int buttonId = R.id.buttonId;
    public static final int buttonViewId = R.id.buttonViewId;
    public static final int clickTextId = R.id.clickTextId;
    public static final int clickViewId = R.id.clickViewId;
    /**
     * The close ids are distinct too; a template finds its close view only under the id its layout
     * gives it.
     */
    public static final int closeButton = R.id.closeButton;
    public static final int closeId = R.id.closeId;
    public static final int closeLayerId = R.id.closeLayerId;
    public static final int closeView1Id = R.id.closeView1Id;
    public static final int closeView2Id = R.id.closeView2Id;
    public static final int closeViewId = R.id.closeViewId;
    public static final int containerId = R.id.containerId;
    public static final int contentViewId = R.id.contentViewId;
    public static final int ctaId = R.id.ctaId;
    public static final int descId = R.id.descId;
    /**
     * description, descId and descriptionId are three ids, each one matching a different layout.
     */
    public static final int description = R.id.description;
    public static final int descriptionId = R.id.descriptionId;
    public static final int dividerViewId = R.id.dividerViewId;
    public static final int iconImageViewId = R.id.iconImageViewId;
    public static final int imageId = R.id.imageId;
    public static final int imageViewId = R.id.imageViewId;
    public static final int logoId = R.id.logoId;
    public static final int logoLayout = R.id.logoLayout;
    public static final int logoViewId = R.id.logoViewId;
    /**
     * The media ids are likewise separate; a lookup must use the one its layout declares.
     */
    public static final int mediaContainerId = R.id.mediaContainerId;
    public static final int mediaId = R.id.mediaId;
    public static final int mediaImage = R.id.mediaImage;
    public static final int mediaLayout = R.id.mediaLayout;
    public static final int mediaLayoutId = R.id.mediaLayoutId;
    public static final int mediaViewId = R.id.mediaViewId;
    public static final int skipId = R.id.skipId;
    public static final int textViewId = R.id.textViewId;
    /**
     * title, titleId and titleViewId are separate ids of the same kind.
     */
    public static final int title = R.id.title;
    public static final int titleId = R.id.titleId;
    public static final int titleViewId = R.id.titleViewId;
    public static final int versionId = R.id.versionId;
    public static final int wideButtonId = R.id.wideButtonId;
}
