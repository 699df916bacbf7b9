/*
 * If the activity is not finishing and the com.google.android.tts package is installed, sets
 * ttsAllowed and hands the activity a TextToSpeech bound to that engine; otherwise nothing
 * changes.
 */
package app.seer.listeners;

import android.speech.tts.TextToSpeech;

import tat.example.ildar.seer.Main_Activity;

public class TtsInitTask implements Runnable {

    public final Main_Activity activity;

    public TtsInitTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!activity.isFinishing()) {
            if (Main_Activity.isPackageInstalled(activity.getPackageManager(), "com.google.android.tts")) {
                activity.ttsAllowed = true;
                // The activity is passed as the init listener, so the engine's onInit result goes
                // to it.
                Main_Activity.setSpeechEngine(activity, new TextToSpeech(activity, activity, "com.google.android.tts"));
            }
        }
    }
}
