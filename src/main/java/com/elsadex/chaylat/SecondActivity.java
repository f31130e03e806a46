package com.elsadex.chaylat;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The home screen, where the app starts: its one button opens the list of chants.
 */
public class SecondActivity extends ActionBarParentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
        findViewById(R.id.tracks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SecondActivity.this, TrackActivity.class));
            }
        });
    }
}
