/*
 * Checks the settings path. The menu button opens Menu_Activity, whose unit and filter choices
 * take effect when the main screen resumes. It also checks how PreferencesLoader maps the unit
 * setting to mphMode and speedUnit, and the support chat's send and three-second refresh against
 * the StubServer.
 */
package tat.example.ildar.seer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Locale;

import app.seer.listeners.PreferencesLoader;
import seer.host.Start;

public class MenuTest extends HostCase {

    @Test
    public void theMenuChangesUnitsAndFiltersOnReturnAndLeadsToTheChat() throws Exception {
        Main_Activity activity = drive();
        activity.menuButton.performClick();
        Intent open = opened(activity, Menu_Activity.class);
        // Sets the units to "3." (mph) and turns off the pos_patrul_dps filter; the chat entry
        // carries the user id as "numUse".
        Menu_Activity menu = Robolectric.buildActivity(Menu_Activity.class, open).setup().get();
        ((ListPreference) menu.findPreference("EdinicaIzmereniaSkorosti")).setValue("3.");
        ((CheckBoxPreference) menu.findPreference("pos_patrul_dps")).setChecked(false);
        Intent chat = menu.findPreference("tech").getIntent();
        assertEquals(Tech_Activity.class.getName(), chat.getComponent().getClassName());
        assertEquals(activity.getUserIdText(), chat.getStringExtra("numUse"));
        // Pausing and resuming stands for the return from the menu. The next fix then shows mph
        // and one marker fewer than the first fix's 8.
        Start.running.pause().resume();
        Start.settle();
        Start.fix(activity, 55.7905, 49.1000, 20, 0);
        assertEquals(activity.getString(R.string.mph), activity.speedDesignView.getText().toString());
        assertEquals(7, activity.googleMap.markers.size());
    }

    @Test
    public void theUnitSettingFollowsThePhoneOrForcesKmhOrMph() throws Exception {
        Main_Activity activity = Start.launch();
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(activity);
        // "1." follows the phone's locale, so Russian gives km/h and US gives mph; "2." and "3."
        // force km/h and mph whatever the locale.
        settings.edit().putString("EdinicaIzmereniaSkorosti", "1.").commit();
        new PreferencesLoader(activity).run();
        assertFalse(activity.mphMode);
        Locale.setDefault(Locale.US);
        new PreferencesLoader(activity).run();
        assertTrue(activity.mphMode);
        settings.edit().putString("EdinicaIzmereniaSkorosti", "2.").commit();
        new PreferencesLoader(activity).run();
        assertFalse(activity.mphMode);
        assertEquals(activity.getString(R.string.kmh), activity.speedUnit);
        settings.edit().putString("EdinicaIzmereniaSkorosti", "3.").commit();
        new PreferencesLoader(activity).run();
        assertTrue(activity.mphMode);
        assertEquals(activity.getString(R.string.mph), activity.speedUnit);
    }

    @Test
    public void theChatSendsAMessageAndRefreshesThreeSecondsLater() throws Exception {
        Intent open = new Intent().putExtra("numUse", "42");
        Tech_Activity chat = Robolectric.buildActivity(Tech_Activity.class, open).setup().get();
        Start.settle();
        chat.sendButton.performClick();
        chat.supportInput.setText("Где камера?");
        // The positive button sends the typed text, which is shown as "Вы: …" in textUser1.
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Вы: Где камера?", chat.textUser1.getText().toString());
        synchronized (server) {
            server.conversations.get("42").add("Вы: Спасибо");
        }
        // A reply added on the server shows in textUser2 once the 3.2 s wait passes the
        // three-second refresh.
        Thread.sleep(3200);
        Start.settle();
        assertEquals("Вы: Спасибо", chat.textUser2.getText().toString());
        // With the server stopped, a send still leaves the typed text in messageText.
        server.stop();
        chat.sendButton.performClick();
        chat.supportInput.setText("Ещё вопрос");
        press(dialog(), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ещё вопрос", chat.messageText);
    }
}
