/*
 * Tests the two screens that a new connection opens, by capturing their start intents from
 * MainActivity and building each screen from its intent. The first screen shows speeds, a rating
 * bar and prompt, a native ad card and a reward button; the second runs a countdown with a popup
 * that shares, copies or closes, and has its own rating bar. Both work with the main screen's
 * state, the app's store, static flags and the popup held in a static field, and tearDown resets
 * these through reset so the tests stay independent.
 */
package de.telsalia.free.activity;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import de.fasthellvpn.free.R;
import de.telsalia.free.App;
import util.Utils;

import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.launchMain;
import static de.telsalia.free.TestSupport.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The two connected screens, opened by a new connection from the main screen's connect button. */
@RunWith(RobolectricTestRunner.class)
public class ConnectedScreensTest {
    /**
     * Kept for tearDown, which destroys it and stops the engine.
     */
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    /** Connects in V2Ray mode with a tap on the connect button; the new connection opens both screens. */
    private MainActivity connect() throws InterruptedException {
        // Position 1 connects in V2Ray mode; 1500 ms is the time the main-screen tests allow for
        // the connected state and for both screens to start.
        controller = launchMain(1);
        controller.get().connectButtonLayout.performClick();
        idle(1500);
        return controller.get();
    }

    private ConnectedVpnActivitySec openSec() throws InterruptedException {
        MainActivity main = connect();
        // The most recent start is the second screen; the next call takes the first screen's start
        // off the queue.
        Intent sec = shadowOf(main).getNextStartedActivity();
        // ConnectedVpnActivity, under it.
        shadowOf(main).getNextStartedActivity();
        // Built from the intent the main screen actually sent, so it receives that intent's
        // extras.
        return Robolectric.buildActivity(ConnectedVpnActivitySec.class, sec).setup().get();
    }

    private ConnectedVpnActivity openConnected() throws InterruptedException {
        MainActivity main = connect();
        // The newest start is ConnectedVpnActivitySec, over this one.
        shadowOf(main).getNextStartedActivity();
        // Set after the start intent was recorded. The empty download and the 2.0 MB upload give
        // the speeds test both hint outcomes.
        main.downloadText.setText("");
        main.uploadText.setText("2.0 MB");
        return Robolectric.buildActivity(ConnectedVpnActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    private static void click(int button) {
        // Presses a button of the newest alert dialog; 100 ms lets posted work from its listener
        // run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        idle(100);
    }

    private static Intent storeIntent() {
        // The store page is started from the application, so the intent is read from App's shadow
        // rather than an activity's; it is null when nothing was started.
        return shadowOf(App.instance).getNextStartedActivity();
    }

    @Test
    public void speedsReplaceTheirHintsOnlyWithAValue() throws Exception {
        ConnectedVpnActivity activity = openConnected();
        idle(300);
        assertEquals(View.VISIBLE, activity.downloadHint.getVisibility());
        assertEquals(View.GONE, activity.uploadHint.getVisibility());
        assertEquals("2.0 MB", activity.uploadText.getText().toString());
        assertEquals(View.VISIBLE, activity.ratingLayout.getVisibility());
    }

    @Test
    public void ratingPromptRecordsTheRatingAndOffersTheStorePage() throws Exception {
        ConnectedVpnActivity activity = openConnected();
        // 1100 ms lets the rating prompt appear. The first positive press records the rating, and
        // two more reach the store page.
        idle(1100);
        click(AlertDialog.BUTTON_POSITIVE);
        assertTrue(Utils.db.getBoolean("complet_rate"));
        assertEquals(View.GONE, activity.ratingLayout.getVisibility());
        click(AlertDialog.BUTTON_POSITIVE);
        click(AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=de.fasthellvpn.free", storeIntent().getDataString());
    }

    @Test
    public void onceRatedTheBarAloneSubmits() throws Exception {
        Utils.db.putBoolean("complet_rate", true);
        ConnectedVpnActivity activity = openConnected();
        idle(1100);
        AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
        // Either no dialog was ever created or the latest one is not showing; both mean no prompt
        // after a stored rating.
        assertTrue(shown == null || !shown.isShowing());
        activity.rateBar.setRating(4);
        assertEquals(View.GONE, activity.ratingLayout.getVisibility());
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void nativeAdFillsTheCardAndStopsTheShimmer() throws Exception {
        ConnectedVpnActivity activity = openConnected();
        idle(100);
        // After 100 ms the ad is still loading and the shimmer runs; 300 ms later the card is
        // filled and the shimmer is hidden and stopped.
        assertTrue(activity.shimmerView.shimmering);
        idle(300);
        ViewGroup card = activity.findViewById(R.id.ad_containers);
        assertEquals("Ad native-0001", ((TextView) card.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.GONE, activity.shimmerView.getVisibility());
        assertFalse(activity.shimmerView.shimmering);
    }

    @Test
    public void rewardButtonOpensTheRewardScreen() throws Exception {
        ConnectedVpnActivity activity = openConnected();
        // Set just before the click so the test can see the click clear it.
        Utils.db.putBoolean("session_rewards", true);
        activity.findViewById(R.id.btn_reward).performClick();
        assertTrue(activity.isFinishing());
        assertFalse(Utils.db.getBoolean("session_rewards"));
        assertEquals(RewardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void countdownEndKeepsTheScreenWhilePopupShowsThenCloseLeaves() throws Exception {
        ConnectedVpnActivitySec activity = openSec();
        idle(1100);
        // Running at 1.1 s and stopped by 11.1 s. The activity is not finishing, because the popup
        // is still open.
        assertTrue(ConnectedVpnActivitySec.timerRunning);
        idle(10000);
        assertFalse(ConnectedVpnActivitySec.timerRunning);
        assertFalse(activity.isFinishing());
        ConnectedVpnActivitySec.popupDialog.findViewById(R.id.btn_close).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void closingThePopupEarlyLeavesWhenTheCountdownEnds() throws Exception {
        ConnectedVpnActivitySec activity = openSec();
        idle(1100);
        // Closing early hides the popup but keeps the screen; the screen finishes only once the
        // countdown ends.
        ConnectedVpnActivitySec.popupDialog.findViewById(R.id.btn_close_finish).performClick();
        assertFalse(ConnectedVpnActivitySec.popupDialog.isShowing());
        assertFalse(activity.isFinishing());
        idle(10000);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sharingSendsTheStoreLinkToInstalledAppsOnly() throws Exception {
        ConnectedVpnActivitySec activity = openSec();
        Intent whatsApp = new Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp");
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "com.whatsapp";
        info.activityInfo.name = "Share";
        // Registering a resolver makes that package count as installed. The second share target
        // has none, which gives the not-installed toast.
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(whatsApp, info);
        // getRootView reaches the popup's root, so all three share buttons are found from one
        // view.
        View popup = ConnectedVpnActivitySec.popupDialog.findViewById(R.id.share_whatsapp).getRootView();

        popup.findViewById(R.id.share_whatsapp).performClick();
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=de.fasthellvpn.free", sent.getStringExtra(Intent.EXTRA_TEXT));
        popup.findViewById(R.id.share_telegram).performClick();
        assertEquals("The app is not installed", ShadowToast.getTextOfLatestToast());
        popup.findViewById(R.id.share_other).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void copyPutsTheLinkOnTheClipboardAndClosesThePopup() throws Exception {
        ConnectedVpnActivitySec activity = openSec();
        idle(1100);
        ConnectedVpnActivitySec.popupDialog.findViewById(R.id.btn_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://play.google.com/store/apps/details?id=com.example.app", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(activity.getString(R.string.copy_clipboard), ShadowToast.getTextOfLatestToast());
        // The popup is held in a static field, and closing it sets that field to null; it is not
        // only dismissed.
        assertNull(ConnectedVpnActivitySec.popupDialog);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void lowRatingThanksAndHighRatingFallsBackToTheStorePage() throws Exception {
        ConnectedVpnActivitySec activity = openSec();
        // A rating of 2 gets the thanks toast and starts nothing, while 4 opens the store page.
        activity.ratingBar.setRating(2);
        assertEquals(activity.getString(R.string.thanks_rate), ShadowToast.getTextOfLatestToast());
        assertNull(storeIntent());
        activity.ratingBar.setRating(4);
        idle(100);
        assertEquals("market://details?id=de.fasthellvpn.free", storeIntent().getDataString());
        assertTrue(activity.actionTaken);
    }
}
