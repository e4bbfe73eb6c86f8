/*
 * Sets the layout, then binds each of its two buttons to an explicit intent for another screen. It
 * never calls finish, so pressing either button leaves this activity on the back stack beneath the
 * screen it opened.
 */
package com.fenvofen.sriramwallpapers;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher screen: one button opens the wallpaper grid, the other the history screen.
 */
public class MainActivity extends AppCompatActivity {

    Button wallpapers_btn, history_btn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null and
        // setting the listeners throws.
        setContentView(R.layout.activity_main);

        wallpapers_btn = findViewById(R.id.wallpapers_btn);
        history_btn = findViewById(R.id.history_btn);
        wallpapers_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // MainActivity.this is the Context here, because plain this inside the anonymous
                // listener is the listener, not an activity.
                startActivity(new Intent(MainActivity.this, GridViewImagesActivity.class));
            }
        });
        history_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MainActivity.this, HistoryActivity.class));
            }
        });
    }
}
