package app.ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import app.constants.ResourceIds;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class InputDialogTest {

    // The dialog asks for its layout inflater by a hidden service name, so it can't lay out its views here
    // (README); its answer is tried through its click handler, on views like the ones its layout gives.
    @Test
    public void aKeyGoesToItsListenerAndAnEmptyOneShowsTheMessage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        InputDialog dialog = new InputDialog(activity, ResourceIds.Style.cdKeyDialogTheme);
        List<String> keys = new ArrayList<>();
        dialog.setListener(keys::add);
        dialog.inputField = new EditText(activity);
        View confirm = new View(activity);
        confirm.setId(ResourceIds.DrawableIds.confirmButtonId);

        dialog.inputField.setText("GIFT-2024-ABCD");
        dialog.onClick(confirm);
        assertEquals(1, keys.size());
        assertEquals("GIFT-2024-ABCD", keys.get(0));

        dialog.inputField.setText("");
        dialog.onClick(confirm);
        assertEquals(1, keys.size());
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
