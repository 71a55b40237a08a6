/*
 * One Robolectric test of StartPage launched through newIntent with a url, as a notification tap
 * launches it. It saves a language first, then checks the label, the url handed to the WebView,
 * and that the change-language button starts ChooseLanguage2 and finishes StartPage.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.preference.PreferenceManager;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import comp.ArabicPeopleLearnEnglishVocabulary.R;

/** StartPage, opened with a url as the push notification opens it. */
@RunWith(RobolectricTestRunner.class)
public class StartPageTest {

    @Test
    public void showsTheSavedLanguageLoadsTheUrlAndOpensThePicker() {
        Context context = RuntimeEnvironment.getApplication();
        // "indian" differs from the "english" default, so seeing it proves the label reads the
        // preference.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("language_filipo", "indian").commit();
        StartPage activity = Robolectric.buildActivity(StartPage.class, StartPage.newIntent(context, "https://example.org/word")).setup().get();

        assertEquals("indian", ((TextView) activity.findViewById(R.id.tv_language)).getText().toString());
        // The shadow records the url instead of fetching it, so no network is needed.
        assertEquals("https://example.org/word", shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl());
        activity.findViewById(R.id.btn_change_language).performClick();
        assertEquals(ChooseLanguage2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
