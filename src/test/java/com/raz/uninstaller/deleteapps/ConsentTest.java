/*
 * Checks the consent flow started by MainActivity, using the Robolectric log and the consent
 * library's stored status. A fresh start with an unknown status must load and open the form, in
 * that order. A saved status must suppress the form and stay unchanged.
 */
package com.raz.uninstaller.deleteapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    private final ConsentInformation consent =
            ConsentInformation.getInstance(RuntimeEnvironment.getApplication());

    private static List<String> logged() {
        List<String> messages = new ArrayList<>();
        // Collects the messages logged under this exact tag, in log order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("MainActivity ----- : ")) {
            messages.add(item.msg);
        }
        return messages;
    }

    @Test
    public void firstStartLoadsAndShowsTheForm() throws Exception {
        Phone.startMain();
        assertEquals("[onConsentInfoUpdated, UNKNOWN, onConsentFormLoaded, onConsentFormOpened]",
                logged().toString());
    }

    @Test
    public void savedStatusIsKept() throws Exception {
        consent.setConsentStatus(ConsentStatus.PERSONALIZED);
        // A null consentForm shows that no form was built for a status already chosen.
        assertNull(Phone.startMain().consentForm);
        assertEquals(ConsentStatus.PERSONALIZED, consent.getConsentStatus());

        // Changing the status and starting again checks that the second value is kept as well.
        consent.setConsentStatus(ConsentStatus.NON_PERSONALIZED);
        Phone.startMain();
        assertEquals(ConsentStatus.NON_PERSONALIZED, consent.getConsentStatus());
    }
}
