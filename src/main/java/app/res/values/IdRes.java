/*
 * The prompt dialog's views; each id must be present in the layout that dialog inflates.
 */
package app.res.values;

import org.telrorix.w.R;

/** Resources of app.prompt.PromptManager's dialogs (res/layout/prompt_dialog.xml, res/values/prompt.xml). */
public final class IdRes {
    public static final int messageId = R.id.prompt_message;
    public static final int actionId = R.id.prompt_action;
    public static final int skipId = R.id.prompt_skip;
}
