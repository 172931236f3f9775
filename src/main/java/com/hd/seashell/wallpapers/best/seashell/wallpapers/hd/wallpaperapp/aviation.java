/*
 * Started for result by showPreloaded and showLoaded, the screen reads the delay and message from
 * the intent and writes the "butler" value into "brewery". It builds a centered white text view in
 * code and runs a one-shot timer. When the timer finishes, it sets RESULT_OK with an extra named
 * by the "fulfil" preference and closes the screen.
 */
package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

/**
 * Full-screen screen that shows the "numeric" message for delay milliseconds, then finishes with
 * RESULT_OK so that handleResult shows the ad.
 */
public class aviation extends Activity {
    /**
     * Milliseconds to wait; zero or less starts no timer, so the screen stays until the user
     * leaves it.
     */
    long delay;
    Bundle extras;
    String message;

    SharedPreferences prefs;
    /**
     * Name of the extra on the result intent, read from the "fulfil" preference; handleResult does
     * not read the returned data.
     */
    String resultKey;
    CountDownTimer countDownTimer;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        extras = getIntent().getExtras();
        if (extras == null) {
            delay = 0;
            message = "";
        } else {
            // showPreloaded and showLoaded put "phone" as a long. getLong returns 0 when it is
            // absent.
            delay = extras.getLong("phone");
            message = extras.getString("numeric");
        }

        prefs = getSharedPreferences("median", Context.MODE_PRIVATE);
        resultKey = prefs.getString("fulfil", "");
        // Writes the same value that showLoaded writes, so the preference holds it on the
        // showPreloaded path too.
        prefs.edit().putString("brewery", prefs.getString("butler", "")).apply();

        // The feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        RelativeLayout rl = new RelativeLayout(this);
        TextView textView = new TextView(this);

        rl.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        textView.setText(message);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        textView.setTextColor(Color.WHITE);

        LayoutParams param = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        param.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        rl.addView(textView, param);
        setContentView(rl);

        if (delay > 0) {

            // The tick interval equals the total, so onTick does nothing and onFinish fires once
            // after delay ms; for example, 3000 closes the screen after about three seconds.
            countDownTimer = new CountDownTimer(delay, delay) {

                public void onTick(long millisUntilFinished) { }

                public void onFinish() {

                    Intent intent = new Intent();

                    intent.putExtra(resultKey, "");

                    setResult(RESULT_OK, intent);
                    finish();
                }
            };
            countDownTimer.start();
        }
    }

    protected void onDestroy() {
        // A screen left before the delay ends gives no result and no ad.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }
    protected void onResume() {
        super.onResume();
    }

}
