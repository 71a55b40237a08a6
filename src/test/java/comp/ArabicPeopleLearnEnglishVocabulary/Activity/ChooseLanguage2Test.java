/*
 * Robolectric tests of ChooseLanguage2, reached the way the app reaches it. openFromStartPage
 * builds StartPage, presses its change-language button and launches the picker from the intent
 * StartPage started. Next must save the pick and the change flag, reopen StartPage and finish.
 * Back must reopen StartPage and finish without saving anything. Both tests click row 0 through
 * ChooseLanguageTest.radio.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import comp.ArabicPeopleLearnEnglishVocabulary.R;

/** The picker that StartPage's button opens. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguage2Test {

    private static ChooseLanguage2 openFromStartPage() {
        // Going through StartPage checks that its button really targets the picker and hands over
        // whatever extras it adds.
        StartPage start = Robolectric.buildActivity(StartPage.class, StartPage.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        start.findViewById(R.id.btn_change_language).performClick();
        Intent picker = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(ChooseLanguage2.class, picker).setup().get();
    }

    @Test
    public void nextSavesThePickOpensStartPageAndCloses() {
        ChooseLanguage2 activity = openFromStartPage();
        ChooseLanguageTest.radio(activity, 0).performClick();
        activity.findViewById(R.id.btn_next).performClick();

        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Row 0 is expected to hold "arabic" in the picker's list order.
        assertEquals("arabic", prefs.getString("language_filipo", null));
        // A changelanguagefilipo of 1 is what makes MainActivity route to StartPage instead of the
        // first-run picker, as MainActivityTest sets up.
        assertEquals(1, prefs.getInt("changelanguagefilipo", 0));
        assertEquals(StartPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backOpensStartPageAndSavesNothing() {
        ChooseLanguage2 activity = openFromStartPage();
        ChooseLanguageTest.radio(activity, 0).performClick();
        activity.onBackPressed();

        // contains rather than getString also proves that no default value was written on back.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).contains("language_filipo"));
        assertEquals(StartPage.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
