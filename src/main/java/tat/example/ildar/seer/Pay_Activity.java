/*
 * Offers ad removal. When Billing.purchase() returns true, it writes the purchase time, "sub" =
 * "1" and the purchase moment in milliseconds to the private "mysettings" preferences, then closes
 * the screen. Otherwise the screen stays open and shows a not-paid toast.
 */
package tat.example.ildar.seer;

import a.b.e.a.m;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.Toast;

import seer.stub.Billing;

/**
 * The offer to remove ads. A purchase is recorded where PurchaseCheckTask and SubscriptionCheckTask read it.
 */
public class Pay_Activity extends m {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_activity);
    }

    public void onClickPayButton(@SuppressWarnings("UnusedParameters") View view) {
        if (Billing.purchase()) {
            SharedPreferences.Editor ed = getSharedPreferences("mysettings", MODE_PRIVATE).edit();
            // kk is the 1–24 hour field, and PayTest parses this stored text back with the same
            // pattern.
            ed.putString("purtime", String.valueOf(DateFormat.format("yyyy-MM-dd kk:mm:ss", System.currentTimeMillis())));
            ed.putString("sub", "1");
            ed.putString("sub_mils", String.valueOf(System.currentTimeMillis()));
            ed.apply();
            finish();
        } else {
            Toast.makeText(this, R.string.pay_not_paid, Toast.LENGTH_LONG).show();
        }
    }
}
