package app.res.values;

import org.telrorix.w.R;

/** Resources of app.prompt.PromptManager's dialogs (res/layout/prompt_dialog.xml, res/values/prompt.xml). */
public final class LayoutRes {
    public static final int dialogLayout = R.layout.prompt_dialog;
}
