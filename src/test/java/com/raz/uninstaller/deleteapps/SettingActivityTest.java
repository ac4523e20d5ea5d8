/*
 * Robolectric tests of the settings screen, reached the way a user reaches it: MainActivity is
 * started, a row of its entry list is clicked, and the intent that click started is used to build
 * and set up SettingActivity. One test reads the log for the interstitial ad messages written
 * while the screen opens. The other turns the notification switch on and off. It checks the
 * ongoing notification that is posted, its text, and that nothing is broadcast once the switch is
 * off. Every test starts from Phone.setUp(), so state left by one test does not reach the next.
 */
package com.raz.uninstaller.deleteapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Looper;
import android.widget.ListView;

import com.raz.uninstaller.deleteapps.activity.MainActivity;
import com.raz.uninstaller.deleteapps.activity.SettingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * The shadow of this service records every notification posted or cancelled, and the switch
     * test counts those notifications.
     */
    private final NotificationManager notifications =
            RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

    @Before
    public void setUp() throws Exception {
        Phone.setUp();
    }

    private static SettingActivity openFromMain() throws Exception {
        MainActivity main = Phone.startMain();
        ((ListView) main.findViewById(R.id.entryList)).performItemClick(null, 1, 1);
        // getNextStartedActivity hands back the intent the click recorded. Building from that
        // intent gives SettingActivity the same extras that a real launch from the list would.
        return Robolectric.buildActivity(SettingActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
    }

    @Test
    public void opensAndShowsTheInterstitialAd() throws Exception {
        openFromMain();
        // The stub InterstitialAd calls its listener directly inside loadAd() and show(). Both
        // messages are therefore already logged when setup returns, and nothing has to wait.
        String logs = ShadowLog.getLogsForTag("MainActivity ----- : ").toString();
        assertTrue(logs.contains("Interstitial ad is loaded and ready to be displayed!"));
        assertTrue(logs.contains("Interstitial ad displayed."));
    }

    @Test
    public void switchShowsAndRemovesTheNotification() throws Exception {
        SettingActivity settings = openFromMain();
        assertEquals(0, shadowOf(notifications).size());

        settings.findViewById(R.id.swNotification).performClick();
        Phone.startMain();
        List<Notification> posted = shadowOf(notifications).getAllNotifications();
        assertEquals(1, posted.size());
        // FLAG_ONGOING_EVENT is one bit in flags, so the mask is non-zero only when the
        // notification is marked ongoing.
        assertTrue((posted.get(0).flags & Notification.FLAG_ONGOING_EVENT) != 0);
        String text = shadowOf(posted.get(0)).getContentText().toString();
        // The spaces around 6 are needed: without them "64.00" would already contain a 6 and
        // satisfy that part. Passing text as the message shows the actual content if the check
        // fails.
        assertTrue(text, text.contains("12.50") && text.contains("64.00") && text.contains(" 6 "));

        settings.findViewById(R.id.swNotification).performClick();
        // Runs the work the second click queued on the main thread, so the cancellation has
        // happened before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).size());
        // Earlier broadcasts are cleared, so the count below covers only what starting
        // MainActivity with the switch off sends.
        shadowOf(RuntimeEnvironment.getApplication()).clearBroadcastIntents();
        Phone.startMain();
        assertEquals(0, shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
    }
}
