/*
 * Drives Result_page end to end against a local lookup server, which is started before and stopped
 * after each test. The result helper runs Loading_page's countdown, opens Result_page with the
 * intent it started, then pumps the main looper until the wait dialog closes. Tests check the
 * fields filled from a known record and the mail and dial intents those fields fire. They also
 * check that an unknown code or a stopped server leaves the layout's placeholder texts.
 */
package com.belsarex.tnvehicleregistrationcheck;

import static com.belsarex.tnvehicleregistrationcheck.ScreensTest.next;
import static com.belsarex.tnvehicleregistrationcheck.ScreensTest.open;
import static com.belsarex.tnvehicleregistrationcheck.ScreensTest.text;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import lookup.LookupServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResultPageTest {
    HttpServer server;

    /** Starts the lookup server and points the app's HTTP requests at it. */
    static HttpServer serve() throws Exception {
        HttpServer server = LookupServer.start(0);
        // Port 0 picks a free port, which is read back here; the proxy properties send the app's
        // plain-HTTP requests to this server whatever host the URL names.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return server;
    }

    @Before
    public void startLookupServer() throws Exception {
        server = serve();
    }

    @After
    public void stopLookupServer() {
        server.stop(0);
    }

    /** Opens Result_page as the wait screen does, and waits until the lookup has answered. */
    static Result_page result(Intent toLoading) throws InterruptedException {
        Loading_page loading = open(Loading_page.class, toLoading);
        ScreensTest.wait(7);
        Result_page result = open(Result_page.class, next(loading));
        // Polls up to 200 times at 50 ms, about ten seconds in all, while the latest dialog shows,
        // idling the main looper so work the lookup queued there can run; a screen that showed no
        // dialog would fail here.
        for (int i = 0; i < 200 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }

    @Test
    public void knownCodeShowsTheRecordAndItsButtonsMailAndDial() throws Exception {
        Result_page result = result(new Intent().putExtra("reg_number", "TN22AB1234"));
        assertEquals("TN22AB1234", text(result, R.id.dis_full_reg_no));
        assertEquals("Sample Transport Office Two", text(result, R.id.name));
        assertEquals("office.two@example.com", text(result, R.id.email));
        assertEquals("+91 90000 00022", text(result, R.id.uid));
        result.findViewById(R.id.email).performClick();
        // The click starts a chooser; the mail itself is the intent wrapped in its EXTRA_INTENT.
        Intent email = next(result).getParcelableExtra(Intent.EXTRA_INTENT);
        assertArrayEquals(new String[] {"office.two@example.com"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        result.findViewById(R.id.uid).performClick();
        Intent dial = next(result);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 90000 00022", dial.getDataString());
    }

    @Test
    public void unknownCodeOrNoAnswerLeavesTheViews() throws Exception {
        Result_page unknown = result(new Intent().putExtra("reg_number", "TN99AB1234"));
        assertEquals("TN99AB1234", text(unknown, R.id.dis_full_reg_no));
        assertEquals("Owner unknown", text(unknown, R.id.name));
        assertEquals("Email", text(unknown, R.id.email));
        // With the server stopped the request fails, so the views keep their placeholders.
        server.stop(0);
        Result_page noAnswer = result(new Intent().putExtra("reg_number", "TN22AB1234"));
        assertEquals("Owner unknown", text(noAnswer, R.id.name));
        assertEquals("Call", text(noAnswer, R.id.uid));
    }
}
