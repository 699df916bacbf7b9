package tat.example.ildar.seer;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The settings that PreferencesLoader reads, and the way to the support chat.
 */
public class Menu_Activity extends PreferenceActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preferences must be loaded before findPreference can find "tech".
        addPreferencesFromResource(R.xml.settings);
        // Tech_Activity posts "numUse" as user_id.
        findPreference("tech").getIntent().putExtra("numUse", getIntent().getStringExtra("user_id"));
    }
}
