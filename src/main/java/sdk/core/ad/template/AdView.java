package sdk.core.ad.template;

import android.view.View;

/**
 * A template's ad view as the networks bind it: its root view and the ids of the views in each role (media,
 * logo, title, text, button, icon). The templates set the ids through the builder.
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

        public AdViewBuilder logoId(int id) {
            logoId = id;
            return this;
        }

        public AdViewBuilder titleId(int id) {
            titleId = id;
            return this;
        }

        public AdViewBuilder descriptionId(int id) {
            textId = id;
            return this;
        }

        public AdViewBuilder buttonId(int id) {
            buttonId = id;
            return this;
        }

        public AdViewBuilder setIconViewId(int id) {
            iconId = id;
            return this;
        }
    }
}
