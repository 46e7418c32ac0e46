/*
 * Lets the user choose one of three emoji styles and stores the choice as a string under
 * "pref_smile_style" in the default SharedPreferences. onCreate loads the three sample images,
 * reads the stored value to place the check mark, and gives each row a listener that moves the
 * check and saves that row's code. The row order and the stored codes do not match: row 1 saves
 * "2", row 2 saves "0" and row 3 saves "1". The start-up mapping reverses this, so a saved choice
 * reopens with its own row checked.
 */
package com.ralvifen.keyboard.translate;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;

import androidx.appcompat.app.AppCompatActivity;

public class ChooseSmile extends AppCompatActivity {

    /**
     * Assigned in onCreate before the click listeners are attached, so every listener can use it.
     */
    SharedPreferences prefs;
    /**
     * Check marks, one per style row. showCheck leaves exactly one of them visible.
     */
    private LinearLayout styleCheck1, styleCheck2, styleCheck3;
    private RelativeLayout styleLayout1, styleLayout2, styleLayout3;
    private ImageView smileImage1, smileImage2, smileImage3;

    /**
     * The action-bar up arrow behaves like the back button and closes the screen. Other items go
     * to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {

            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.choose_smile_new);

        styleLayout1 = findViewById(R.id.layout_emoji_style_1);
        styleLayout2 = findViewById(R.id.layout_emoji_style_2);
        styleLayout3 = findViewById(R.id.layout_emoji_style_3);
        styleCheck1 = findViewById(R.id.leyout_check_emoji_style1);
        styleCheck2 = findViewById(R.id.leyout_check_emoji_style2);
        styleCheck3 = findViewById(R.id.leyout_check_emoji_style3);
        smileImage1 = findViewById(R.id.imageview_style1);
        smileImage2 = findViewById(R.id.imageview_style2);
        smileImage3 = findViewById(R.id.imageview_style3);

        // Each resource is first resolved to a Drawable and that object is passed to Glide, rather
        // than the resource id.
        Glide.with(this).load(getResources().getDrawable(R.drawable.emoji_type_1)).into(smileImage1);
        Glide.with(this).load(getResources().getDrawable(R.drawable.emoji_type_2)).into(smileImage2);
        Glide.with(this).load(getResources().getDrawable(R.drawable.emoji_type_3)).into(smileImage3);


        // getSupportActionBar() returns null when the theme has no action bar. The resulting
        // exception is swallowed, so the screen still opens, just without the up arrow.
        try {

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();

        } catch (Exception e) {
        }



        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        // The default "2" is the code that row 1 saves. "0" checks row 2, "1" checks row 3, and
        // "2" or any other string checks row 1. For example, a stored "1" calls showCheck(2).
        String currentStyle = prefs.getString("pref_smile_style", "2");

        if (currentStyle.equals("0")) {
            showCheck(1);
        } else if (currentStyle.equals("1")) {
            showCheck(2);
        } else {
            showCheck(0);
        }

        // Each listener moves the check and saves the code that the start-up mapping turns back
        // into the same row.
        styleLayout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showCheck(0);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("pref_smile_style", "2");
                editor.apply();
            }
        });

        styleLayout2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showCheck(1);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("pref_smile_style", "0");
                editor.apply();
            }
        });

        styleLayout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                showCheck(2);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("pref_smile_style", "1");
                editor.apply();
            }
        });

    }

    /**
     * Index 0, 1 or 2 shows styleCheck1, styleCheck2 or styleCheck3 and hides the other two. Any
     * other index changes nothing.
     */
    private void showCheck(int mode) {
        switch (mode) {
            case 0:
                styleCheck1.setVisibility(View.VISIBLE);
                styleCheck2.setVisibility(View.INVISIBLE);
                styleCheck3.setVisibility(View.INVISIBLE);
                break;
            case 1:
                styleCheck1.setVisibility(View.INVISIBLE);
                styleCheck2.setVisibility(View.VISIBLE);
                styleCheck3.setVisibility(View.INVISIBLE);
                break;
            case 2:
                styleCheck1.setVisibility(View.INVISIBLE);
                styleCheck2.setVisibility(View.INVISIBLE);
                styleCheck3.setVisibility(View.VISIBLE);
                break;

        }
    }

}
