/*
 * Covers the pay offer and the screen behind it, the start's purchase and subscription checks that
 * reopen that screen by age, and the ad consent and banner. Billing.paid and the
 * ConsentInformation fields are static, so unpaid() resets them after each test.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.seer.listeners.ConsentFormCallback;
import seer.host.Start;
import seer.stub.Billing;

public class PayTest extends HostCase {

    /**
     * This is the same preferences file that Pay_Activity writes and the start's checks read.
     */
    private final SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mysettings", 0);

    @After
    public void unpaid() {
        Billing.paid = false;
        ConsentInformation.status = ConsentStatus.UNKNOWN;
        ConsentInformation.formRequired = false;
    }

    /**
     * Setting "start" to 1 makes this launch the second start, which offers payment. The offer's
     * positive button opens Pay_Activity with the user id, where the pay button is then pressed.
     */
    private Pay_Activity payScreen() throws Exception {
        prefs.edit().putInt("start", 1).commit();
        Main_Activity activity = drive();
        assertEquals(activity.getString(R.string.title_pay), title(dialog()));
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        Intent open = opened(activity, Pay_Activity.class);
        assertEquals(activity.getUserIdText(), open.getStringExtra("user_id"));
        Pay_Activity pay = Robolectric.buildActivity(Pay_Activity.class, open).setup().get();
        pay.findViewById(R.id.payButton).performClick();
        return pay;
    }

    @Test
    public void thePayOfferComesOnTheSecondStartAndThePayScreenAnswersUnpaid() throws Exception {
        Pay_Activity pay = payScreen();
        assertEquals(pay.getString(R.string.pay_not_paid), ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.contains("purtime"));
        assertFalse(pay.isFinishing());
    }

    @Test
    public void aPaidPurchaseIsRecordedWhereTheChecksReadIt() throws Exception {
        Billing.paid = true;
        Pay_Activity pay = payScreen();
        assertTrue(pay.isFinishing());
        // parse throws unless "purtime" matches the pattern Pay_Activity wrote, and "sub_mils"
        // must be under a minute old.
        new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", new Locale("ru")).parse(prefs.getString("purtime", ""));
        assertEquals("1", prefs.getString("sub", "0"));
        assertTrue(System.currentTimeMillis() - Long.parseLong(prefs.getString("sub_mils", "0")) < 60000);
    }

    /** How many pay screens the start opened: from the purchase check, and from the subscription check. */
    private static int[] payScreensOpened(Main_Activity activity) {
        int[] count = new int[2];
        // Drains the started intents: one carrying "redirect" counts as the subscription check's,
        // and any other counts as the purchase check's.
        for (Intent intent; (intent = opened(activity, Pay_Activity.class)) != null; ) count[intent.hasExtra("redirect") ? 1 : 0]++;
        return count;
    }

    @Test
    public void thePurchaseAndSubscriptionChecksOpenThePayScreenWhenDue() throws Exception {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", new Locale("ru"));
        long hour = 3600000L, now = System.currentTimeMillis();
        // A minute short of 25 hours since the purchase and 120 hours since "sub_mils", nothing
        // opens; at the full ages both checks open the pay screen.
        prefs.edit().putString("purtime", format.format(new Date(now - 25 * hour + 60000))).putString("sub", "1")
                .putString("sub_mils", String.valueOf(now - 120 * hour + 60000)).commit();
        assertArrayEquals(new int[] {0, 0}, payScreensOpened(Start.launch()));
        prefs.edit().putString("purtime", format.format(new Date(now - 25 * hour))).putString("sub_mils", String.valueOf(now - 120 * hour)).commit();
        assertArrayEquals(new int[] {1, 1}, payScreensOpened(Start.launch()));
        // The subscription check stores "sub_provereno" = "1", so the next start opens only the
        // purchase check's screen.
        assertEquals("1", prefs.getString("sub_provereno", null));
        assertArrayEquals(new int[] {1, 0}, payScreensOpened(Start.launch()));
    }

    @Test
    public void afterConsentAndRegistrationABannerShowsAndPingsEachOpenUntilTheSecond() throws Exception {
        Main_Activity activity = drive();
        // With the consent status left unknown and no form required, the stored choice is personal
        // ads, so the banner request carries no extras.
        assertTrue(activity.prefs.getBoolean("personalads", false));
        Start.fix(activity, 55.7905, 49.1000, 20, 0);
        assertNull(activity.adView.request.extras);
        // Each banner click pings the server; after the second, the count is 2 and the banner's
        // layout is gone.
        activity.adView.performClick();
        Start.settle();
        activity.adView.performClick();
        Start.settle();
        assertEquals(Integer.valueOf(2), server.adOpens.get(activity.getUserIdText()));
        assertEquals(View.GONE, activity.adsLayout.getVisibility());
    }

    @Test
    public void theConsentAnswerSetsTheStoredAdMode() throws Exception {
        ConsentInformation.status = ConsentStatus.NON_PERSONALIZED;
        Main_Activity activity = drive();
        Start.fix(activity, 55.7905, 49.1000, 20, 0);
        assertFalse(activity.prefs.getBoolean("personalads", true));
        // A non-personalized answer is stored as false and the request carries "npa" = "1". On the
        // next start, a personalized status leaves the stored false in place.
        assertEquals("1", activity.adView.request.extras.getString("npa"));
        ConsentInformation.status = ConsentStatus.PERSONALIZED;
        activity = Start.launch();
        assertFalse(activity.personalAds);
        assertTrue(activity.consentLoaded);

        // With no stored choice and a form required, the form is built and consent is not yet
        // loaded. The callback with PERSONALIZED stores true; with UNKNOWN and true it clears
        // consentLoaded and a pay screen opens.
        prefs.edit().remove("personalads").commit();
        ConsentInformation.status = ConsentStatus.UNKNOWN;
        ConsentInformation.formRequired = true;
        activity = Start.launch();
        assertNotNull(activity.consentForm);
        assertFalse(activity.consentLoaded);
        new ConsentFormCallback(activity).a(ConsentStatus.PERSONALIZED, false);
        assertTrue(activity.personalAds && activity.consentLoaded && prefs.getBoolean("personalads", false));
        new ConsentFormCallback(activity).a(ConsentStatus.UNKNOWN, true);
        assertFalse(activity.consentLoaded);
        assertNotNull(opened(activity, Pay_Activity.class));
    }
}
