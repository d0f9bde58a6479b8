/*
 * Screen-level tests of the app under Robolectric, plus the static helpers that ResultPageTest and
 * StartApp share. open builds and runs an activity, wait advances the main looper's clock, next
 * takes the next intent an activity started, and text reads a TextView. The tests cover the splash
 * timing, the main screen's checks, and Loading_page's countdown, including a screen destroyed
 * mid-count. They also cover the Disclaimer buttons, the Feedback mail and the up arrow.
 */
package com.belsarex.tnvehicleregistrationcheck;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * setup() takes the screen through create, start and resume, so its views and listeners exist
     * before a test touches them.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs every main-looper task due within the span, so delayed timers fire without real
     * waiting.
     */
    static void wait(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * Takes the intent off the started queue, so a second call returns the next one or null; tests
     * use null to show nothing started.
     */
    static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void splashShowsTheYearThenOpensTheMainScreen() {
        Flashscreen splash = open(Flashscreen.class, null);
        assertTrue(text(splash, R.id.devel_msg).endsWith(" " + Calendar.getInstance().get(Calendar.YEAR)));
        // Six seconds covers the splash delay before it starts MainActivity and finishes.
        wait(6);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    MainActivity check(String number) {
        MainActivity main = open(MainActivity.class, null);
        ((TextView) main.findViewById(R.id.reg_no)).setText(number);
        main.findViewById(R.id.check).performClick();
        return main;
    }

    @Test
    public void mainScreenOpensTheWaitWithTheNumber() {
        Intent started = next(check("TN01AB1234"));
        assertEquals(Loading_page.class.getName(), started.getComponent().getClassName());
        assertEquals("TN01AB1234", started.getStringExtra("reg_number"));
    }

    @Test
    public void mainScreenRefusesAShortNumberAndNoNetwork() {
        // "TN0" is three characters, one short of the minimum, so no intent starts.
        assertNull(next(check("TN0")));
        assertEquals("Please enter the registration number", ShadowToast.getTextOfLatestToast());
        Context context = RuntimeEnvironment.getApplication();
        // Removing the active network makes the online check fail for the next, valid number.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        assertNull(next(check("TN01AB1234")));
        assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void mainScreenOpensDisclaimerAndFeedback() {
        MainActivity main = open(MainActivity.class, null);
        main.findViewById(R.id.disclaimer).performClick();
        assertEquals(Disclaimer.class.getName(), next(main).getComponent().getClassName());
        main.findViewById(R.id.feedback).performClick();
        assertEquals(Feedback.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void waitCountsDownThenOpensTheResult() {
        Intent intent = new Intent().putExtra("reg_number", "TN01AB1234");
        // Destroyed right after create; seven seconds later nothing has started, so the countdown
        // must stop when the screen goes away.
        Loading_page left = Robolectric.buildActivity(Loading_page.class, intent).create().destroy().get();
        wait(7);
        assertNull(next(left));
        Loading_page loading = Robolectric.buildActivity(Loading_page.class, intent).create().get();
        assertEquals("7", text(loading, R.id.timer));
        wait(7);
        Intent started = next(loading);
        assertEquals(Result_page.class.getName(), started.getComponent().getClassName());
        // Reg_num carries the first four characters, "TN01" from "TN01AB1234", and Ful_Reg_num
        // carries the whole number.
        assertEquals("TN01", started.getStringExtra("Reg_num"));
        assertEquals("TN01AB1234", started.getStringExtra("Ful_Reg_num"));
        assertTrue(loading.isFinishing());
    }

    @Test
    public void disclaimerOkClosesAndNotOkGoesHome() {
        // OK only closes the screen; not OK also starts the home screen, leaving the app.
        Disclaimer ok = open(Disclaimer.class, null);
        ok.findViewById(R.id.help_ok).performClick();
        assertTrue(ok.isFinishing());
        assertNull(next(ok));
        Disclaimer notOk = open(Disclaimer.class, null);
        notOk.findViewById(R.id.not_ok).performClick();
        assertTrue(notOk.isFinishing());
        assertTrue(next(notOk).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void feedbackMailsTheMessage() {
        Feedback feedback = open(Feedback.class, null);
        Spinner spinner = feedback.findViewById(R.id.spinner1);
        assertEquals(3, spinner.getCount());
        assertEquals("Suggestion", spinner.getItemAtPosition(0));
        ((TextView) feedback.findViewById(R.id.editTextMessage)).setText("Works well");
        feedback.findViewById(R.id.btnSubmit).performClick();
        // Submit starts a chooser wrapping a mail with the app name and version as subject and the
        // typed message as body, then finishes the screen.
        Intent email = next(feedback).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"feedback@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("TN Vehicle Registration Check - 1.0", email.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Works well", email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void upArrowNavigatesToTheMainScreen() {
        Feedback feedback = open(Feedback.class, null);
        // clickMenuItem returns true when the screen handled the up item; the parent intent points
        // at MainActivity.
        assertTrue(shadowOf(feedback).clickMenuItem(android.R.id.home));
        assertEquals(MainActivity.class.getName(), feedback.getParentActivityIntent().getComponent().getClassName());
    }
}
