/*
 * Robolectric tests of MainActivity's delayed route. On first run it must open ChooseLanguage
 * after 2000 ms; with changelanguagefilipo at 1, a pause drops the pending route and resume
 * schedules StartPage 1000 ms later; back drops the route. waitForRoute moves the main looper's
 * clock in two steps so a route that fires too early or too late both fail.
 */
package comp.ArabicPeopleLearnEnglishVocabulary.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** MainActivity, launched as the app's icon launches it, routes to the next screen. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static Intent waitForRoute(ActivityController<MainActivity> controller, long millis) {
        // Starting the activity draws frames, which moves the clock on by a few ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis - 100));
        // peekNextStartedActivity leaves the queue as it is, so the getNextStartedActivity below
        // still finds the intent.
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // If nothing started this is null and the next line throws, failing the test.
        Intent next = shadowOf(controller.get()).getNextStartedActivity();
        System.out.println("MainActivity routed to " + next.getComponent().getClassName());
        return next;
    }

    @Test
    public void firstRunOpensTheLanguagePickerAfter2000ms() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(ChooseLanguage.class.getName(), waitForRoute(controller, 2000).getComponent().getClassName());
    }

    @Test
    public void pauseDropsTheRouteToStartPageAndResumeOpensIt1000msLater() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putInt("changelanguagefilipo", 1).commit();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause();
        // 5000 ms is well past both delays, so a route that survived the pause would show up here.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
        controller.resume();
        // The 1000 ms is counted from resume, not from creation.
        assertEquals(StartPage.class.getName(), waitForRoute(controller, 1000).getComponent().getClassName());
    }

    @Test
    public void backDropsTheRoute() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertNull(shadowOf(controller.get()).peekNextStartedActivity());
    }
}
