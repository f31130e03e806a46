/*
 * Checks under Robolectric that the launcher entry resolves to the home screen and that the home
 * screen's button starts the chant list.
 */
package com.elsadex.chaylat;

import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {

    @Test
    public void launcherOpensHomeWhoseButtonOpensTheChantList() {
        // Limiting the launcher intent to this package makes resolveActivity return this app's own
        // entry point as declared in the manifest.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo start = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(SecondActivity.class.getName(), start.activityInfo.name);

        SecondActivity home = Robolectric.buildActivity(SecondActivity.class).setup().get();
        home.findViewById(R.id.tracks).performClick();
        // getNextStartedActivity returns the intent recorded by the click, without starting that
        // activity.
        assertEquals(TrackActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
