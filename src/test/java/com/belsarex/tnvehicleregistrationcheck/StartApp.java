/*
 * Walks the app's screens in order like a user. It starts the lookup server, opens the splash,
 * advances six seconds and opens MainActivity with the intent the splash started, printing each
 * screen's text. With the reg property set it presses Check and prints either the refusal toast or
 * the Result_page reached through ResultPageTest.result.
 */
package com.belsarex.tnvehicleregistrationcheck;

import static com.belsarex.tnvehicleregistrationcheck.ScreensTest.next;
import static com.belsarex.tnvehicleregistrationcheck.ScreensTest.open;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts the app under Robolectric and prints what its screens show: the README's start command,
 * not a test. With -Dreg=NUMBER it types that number into the main screen and presses Check.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        // The server is not kept, so it stays up for the rest of this run.
        ResultPageTest.serve();
        Flashscreen splash = open(Flashscreen.class, null);
        print(splash);
        ScreensTest.wait(6);
        MainActivity main = open(MainActivity.class, next(splash));
        print(main);
        String reg = System.getProperty("reg");
        if (reg != null) {
            ((TextView) main.findViewById(R.id.reg_no)).setText(reg);
            main.findViewById(R.id.check).performClick();
            Intent started = next(main);
            // A null intent means the click was refused.
            if (started == null)
                System.out.println(ShadowToast.getTextOfLatestToast());
            else
                print(ResultPageTest.result(started));
        }
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView());
    }

    /**
     * Depth-first: prints every non-empty TextView, then visits a group's children in order.
     */
    static void print(View view) {
        if (view instanceof TextView && ((TextView) view).length() > 0)
            System.out.println(((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            print(((ViewGroup) view).getChildAt(i));
    }
}
