package de.telsalia.free.activity;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import de.fasthellvpn.free.R;
import de.telsalia.free.App;

import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.reset;
import static de.telsalia.free.TestSupport.startBackend;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    @Test
    public void theManifestsLauncherShowsTheMainScreen() {
        startBackend(null);
        Intent launch = App.instance.getPackageManager().getLaunchIntentForPackage(App.instance.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        idle(12500);
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(activity.getString(R.string.connect), activity.statusText.getText().toString());
        assertEquals(View.VISIBLE, activity.connectButtonLayout.getVisibility());
    }
}
