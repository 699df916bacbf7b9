/*
 * Opens Pay_Activity once more than 24 whole hours have passed since the time in "purtime",
 * provided "purtime" and "sub" are both stored and neither is "0". The intent carries the user id
 * and is started on the UI thread through DelayedPurchaseIntentTask. No flag is saved, so every
 * later run past the limit opens the screen again.
 */
package app.seer.listeners;

import android.content.Intent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import tat.example.ildar.seer.Main_Activity;
import tat.example.ildar.seer.Pay_Activity;

public class PurchaseCheckTask implements Runnable {

    public final Main_Activity activity;

    public PurchaseCheckTask(Main_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.prefs.contains("purtime")) {
            String purTime = activity.prefs.getString("purtime", "0");
            if (purTime != null) {
                if (!purTime.equals("0")) {
                    String sub = activity.prefs.getString("sub", "0");
                    if (sub != null) {
                        if (!sub.equals("0")) {
                            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd kk:mm:ss", new Locale("ru"));
                            Date purDate;
                            try {
                                purDate = format.parse(purTime);
                                // Integer division drops the remainder: a purchase 30 hours ago
                                // gives 30 and opens the screen, while 24.9 hours gives 24 and
                                // does not.
                                long hours = ((System.currentTimeMillis() - purDate.getTime()) / (60 * 60 * 1000));
                                if (hours > 24) {
                                    Intent intent = new Intent(activity, Pay_Activity.class);
                                    intent.putExtra("user_id", activity.getUserIdText());
                                    activity.runOnUiThread(new DelayedPurchaseIntentTask(this, intent));
                                }
                            } catch (ParseException e) {
                                // A purtime that does not fit the pattern is only printed, and no
                                // screen opens.
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
