// Stand-in for the ads SDK's banner view (shrunk name c.c.b.a.a.f_2): a plain labelled view, no ad network.
package c.c.b.a.a;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class f_2 extends FrameLayout {

    public e_2 adSize;
    public String adUnitId;
    public d_2 request;
    public b_2 listener;
    public boolean destroyed;
    public boolean paused;
    public final TextView label;

    public f_2(Context context) {
        super(context);
        int height = dp(50);
        setMinimumHeight(height);
        setBackgroundColor(0xFFE8E8E8);
        label = new TextView(context);
        label.setText("Реклама");
        label.setTextColor(0xFF333333);
        label.setGravity(Gravity.CENTER);
        addView(label, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height));
        setOnClickListener(v -> {
            if (listener != null) {
                listener.e();
            }
        });
    }

    private int dp(int value) {
        return (int) (getResources().getDisplayMetrics().density * value + 0.5f);
    }

    public void setAdSize(e_2 size) {
        this.adSize = size;
        setMinimumWidth(dp(size.width));
        setMinimumHeight(dp(size.height));
        label.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp(size.height)));
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(b_2 listener) {
        this.listener = listener;
    }

    /**
     * Only stores the request; the real banner starts loading an ad from it.
     */
    public void a(d_2 request) {
        this.request = request;
    }

    public void a() {
        destroyed = true;
    }

    public void b() {
        paused = true;
    }

    public void c() {
        paused = false;
    }
}
