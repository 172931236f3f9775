/*
 * Shows one message full-screen: onCreate reads the "barnett" entry from the "median" preferences
 * and draws it in white 20sp text, centred in a RelativeLayout. The screen keeps no other state
 * and takes no input.
 */
package com.hd.seashell.wallpapers.best.seashell.wallpapers.hd.wallpaperapp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

/**
 * Full-screen screen that shows the "barnett" message written by openSetMessage (after setting the
 * wallpaper) or openSaveMessage (after saving), laid out as aviation shows its own.
 */
public class gratis extends Activity {
    String message;

    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A missing entry falls back to "", so the screen then opens blank instead of failing.
        message = getSharedPreferences("median", Context.MODE_PRIVATE).getString("barnett", "");

        // Window features must be requested before setContentView adds content, or Android throws.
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
        // The text view is the layout's first child, which apps.shownText relies on to read the
        // message.
        rl.addView(textView, param);
        setContentView(rl);
    }
}
