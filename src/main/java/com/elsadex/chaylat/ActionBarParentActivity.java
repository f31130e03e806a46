package com.elsadex.chaylat;

import android.support.v7.app.AppCompatActivity;

/**
 * The app's screens extend this to get the support library's action bar and fragment manager.
 */
public class ActionBarParentActivity extends AppCompatActivity {
}
