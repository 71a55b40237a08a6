/*
 * Robolectric tests of ChooseLanguage built directly, as MainActivity launches it. The static row
 * and radio helpers are package-visible so ChooseLanguage2Test can reuse them. The first test
 * checks the status bar styling, the five rows, the logo loaded in the background, the French
 * row's two names and single choice among the radio buttons, then that Next saves "spanish" with
 * the change flag and opens StartPage. The second checks that back leaves the picker open and that
 * Next with no pick saves "english".
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import comp.ArabicPeopleLearnEnglishVocabulary.R;

/** The first-run language picker that MainActivity opens. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageTest {

    /** Row i as the list draws it now. */
    static View row(Activity activity, int i) {
        ListView list = activity.findViewById(R.id.listview);
        ListAdapter adapter = list.getAdapter();
        // A null convertView makes the adapter build a new row from its current state, so this
        // works for rows off screen and reflects clicks made since the list last drew.
        return adapter.getView(i, null, list);
    }

    static RadioButton radio(Activity activity, int i) {
        return row(activity, i).findViewById(R.id.languageBut);
    }

    @Test
    public void pickingALanguageSavesItAndOpensStartPage() throws InterruptedException {
        ChooseLanguage activity = Robolectric.buildActivity(ChooseLanguage.class).setup().get();
        // Expects grey_10 as the status bar colour and the light-status-bar flag, as
        // Tools.setSystemBarColor and setSystemBarLight set them.
        assertEquals(activity.getColor(R.color.grey_10), activity.getWindow().getStatusBarColor());
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR) != 0);
        ListView list = activity.findViewById(R.id.listview);
        assertEquals(5, list.getAdapter().getCount());
        // Glide decodes the logo off the main thread, then hands it to the main looper.
        ImageView logo = list.getChildAt(0).findViewById(R.id.logo);
        // Polls at most 100 times 50 ms, about 5 s, idling the main looper each time so the posted
        // image is delivered; it stops as soon as the drawable arrives.
        for (int i = 0; i < 100 && logo.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(logo.getDrawable());
        View french = row(activity, 2);
        assertEquals("french", ((TextView) french.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Français", ((TextView) french.findViewById(R.id.tv_name2)).getText().toString());

        // Row 2 then row 4: the later click must clear the earlier, so only index 4 stays checked.
        radio(activity, 2).performClick();
        radio(activity, 4).performClick();
        for (int i = 0; i < 5; i++) {
            assertEquals(i == 4, radio(activity, i).isChecked());
        }
        activity.findViewById(R.id.btn_next).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Row 4 maps to "spanish", the last row clicked.
        assertEquals("spanish", prefs.getString("language_filipo", null));
        assertEquals(1, prefs.getInt("changelanguagefilipo", 0));
        assertEquals(StartPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nextWithNoPickSavesEnglishAndBackLeavesThePickerOpen() {
        ChooseLanguage activity = Robolectric.buildActivity(ChooseLanguage.class).setup().get();
        // Back on the first-run picker is swallowed, so the activity does not finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());

        activity.findViewById(R.id.btn_next).performClick();
        assertEquals("english", PreferenceManager.getDefaultSharedPreferences(activity).getString("language_filipo", null));
    }
}
