package sdk.core.ad.template;

import android.view.View;

/**
 * A template's ad view as the networks bind it: its root view and the ids of the views in each role (media,
 * logo, title, text, button, icon). The templates set the ids through the builder under the names each uses.
 */
public class AdView {

    public final View view;
    public int mediaId;
    public int logoId;
    public int titleId;
    public int textId;
    public int buttonId;
    public int iconId;

    public AdView(AdViewBuilder builder) {
        view = builder.view;
        mediaId = builder.mediaId;
        logoId = builder.logoId;
        titleId = builder.titleId;
        textId = builder.textId;
        buttonId = builder.buttonId;
        iconId = builder.iconId;
    }

    public View getView() {
        return view;
    }

    /** The view the network registers the ad's clicks on. */
    public View getAdContainer() {
        return view;
    }

    public static class AdViewBuilder {
        public final View view;
        public int mediaId;
        public int logoId;
        public int titleId;
        public int textId;
        public int buttonId;
        public int iconId;

        public AdViewBuilder(View view) {
            this.view = view;
        }

        public AdView build() {
            return new AdView(this);
        }

        public AdViewBuilder mediaId(int id) {
            mediaId = id;
            return this;
        }

        public AdViewBuilder mediaViewId(int id) {
            return mediaId(id);
        }

        public AdViewBuilder setMediaId(int id) {
            return mediaId(id);
        }

        public AdViewBuilder setMediaViewId(int id) {
            return mediaId(id);
        }

        public AdViewBuilder withMediaId(int id) {
            return mediaId(id);
        }

        public AdViewBuilder logoId(int id) {
            logoId = id;
            return this;
        }

        public AdViewBuilder logoViewId(int id) {
            return logoId(id);
        }

        public AdViewBuilder setLogoId(int id) {
            return logoId(id);
        }

        public AdViewBuilder setLogoViewId(int id) {
            return logoId(id);
        }

        public AdViewBuilder withLogoId(int id) {
            return logoId(id);
        }

        public AdViewBuilder titleId(int id) {
            titleId = id;
            return this;
        }

        public AdViewBuilder setTitleViewId(int id) {
            return titleId(id);
        }

        public AdViewBuilder withTitleId(int id) {
            return titleId(id);
        }

        public AdViewBuilder descriptionId(int id) {
            textId = id;
            return this;
        }

        public AdViewBuilder textViewId(int id) {
            return descriptionId(id);
        }

        public AdViewBuilder setTextViewId(int id) {
            return descriptionId(id);
        }

        public AdViewBuilder withDescriptionId(int id) {
            return descriptionId(id);
        }

        public AdViewBuilder buttonId(int id) {
            buttonId = id;
            return this;
        }

        public AdViewBuilder callToActionId(int id) {
            return buttonId(id);
        }

        public AdViewBuilder setButtonViewId(int id) {
            return buttonId(id);
        }

        public AdViewBuilder withButtonId(int id) {
            return buttonId(id);
        }

        public AdViewBuilder setIconViewId(int id) {
            iconId = id;
            return this;
        }
    }
}
