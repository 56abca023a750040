/*
 * Exercises MainActivity's extras under Robolectric: the rating dialog, sharing, the update and
 * consent dialogs shown at launch, the internal ad card, and the native and interstitial ads. Most
 * tests start through launchMain. The dialog tests instead use relaunch, which stores backend data
 * first so that the activity starts as it would on a later launch. Each test keeps its controller
 * in the field so tearDown can pass it to reset.
 */
package de.telsalia.free.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import de.fasthellvpn.free.R;
import util.Utils;

import static de.telsalia.free.TestSupport.data;
import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.launchMain;
import static de.telsalia.free.TestSupport.reset;
import static de.telsalia.free.TestSupport.startBackend;
import static de.telsalia.free.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Main screen: rating, sharing, the update prompt and ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenExtrasTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    /** A launch after an earlier one stored the given backend data. */
    private MainActivity relaunch(String dataFile) throws InterruptedException {
        ShadowChoreographer.setPaused(true);
        startBackend(dataFile);
        Utils.loadServers();
        // loadServers runs in the background; a non-zero update stamp shows it has stored the
        // data, so the activity built next reads it as if an earlier launch had left it.
        waitFor(() -> Utils.db.getInt("last_update_configs_tired") != 0);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        return controller.get();
    }

    private static String headline(View root) {
        TextView headline = root.findViewById(R.id.ad_headline);
        // Returns null when no ad view has been inflated into root, which lets tests assert that
        // no ad was shown.
        return headline == null ? null : headline.getText().toString();
    }

    @Test
    public void rateDialogThanksLowRatingsAndFallsBackForHighOnes() throws Exception {
        controller = launchMain(0);
        MainActivity activity = controller.get();
        activity.findViewById(R.id.btn_rate).performClick();
        Dialog rate = ShadowDialog.getLatestDialog();
        ((RatingBar) rate.findViewById(R.id.rateBarDialog)).setRating(2);
        // A low rating toasts the thanks straight away, without any idle.
        assertEquals(activity.getString(R.string.thanks_rate), ShadowToast.getTextOfLatestToast());
        ((RatingBar) rate.findViewById(R.id.rateBarDialog)).setRating(4);
        // A high rating instead shows an alert dialog titled with the same thanks, after a short
        // delay that this idle covers.
        idle(100);
        AlertDialog fallback = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.thanks_rate), shadowOf(fallback).getTitle().toString());
        fallback.dismiss();
        rate.findViewById(R.id.btn_dialog).performClick();
        assertFalse(rate.isShowing());
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
        controller = launchMain(0);
        controller.get().findViewById(R.id.btn_share).performClick();
        // The share starts a chooser that wraps the send intent, whose text is the store page
        // link.
        Intent chooser = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://play.google.com/store/apps/details?id=de.fasthellvpn.free", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aNewerVersionPromptsAnUpdateThatOpensTheStore() throws Exception {
        // A stored version of 2 with the update flag on gives a dialog that cannot be cancelled;
        // its positive button starts a market link.
        MainActivity activity = relaunch(data("config", "app_version_update", 2, "config", "update_dialog", true));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("New version", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(50);
        assertEquals("market://details?id=de.fasthellvpn.free", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void withTheUpdateFlagOffTheMainScreenStarts() throws Exception {
        // Same version but no update flag: the first dialog is the ad consent one instead.
        // Accepting it stores consent and, after the idle, shows the main layout with the ad SDK
        // marked as initialised.
        MainActivity activity = relaunch(data("config", "app_version_update", 2));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Allow ads personalised with your data?", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(12000);
        assertTrue(Utils.db.getBoolean("ad_consent"));
        assertEquals(View.VISIBLE, activity.mainLayout.getVisibility());
        assertEquals(View.GONE, activity.splashLayout.getVisibility());
        assertTrue(Utils.db.getBoolean("admobFirstInit"));
    }

    @Test
    public void internalAdShowsItsTextsAndIconAndOpensItsLink() throws Exception {
        // Turning internal_ads on shows the internal card with the texts from the served config;
        // its button opens the backend URL.
        controller = launchMain(0, data("config", "internal_ads", true));
        MainActivity activity = controller.get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_internal).getVisibility());
        assertEquals("Faster servers", ((TextView) activity.findViewById(R.id.internal_title)).getText().toString());
        assertEquals("Open", ((TextView) activity.findViewById(R.id.internal_btn)).getText().toString());
        ImageView icon = activity.findViewById(R.id.internal_icon);
        // The icon loads asynchronously, so the wait comes before the click.
        waitFor(() -> icon.getDrawable() != null);
        activity.findViewById(R.id.internal_btn).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(Utils.getBackendUrl(), open.getDataString());
    }

    @Test
    public void internalAdWithoutAnIconUrlLeavesTheIconEmpty() throws Exception {
        // An empty icon URL must leave the ImageView without a drawable, even after a second of
        // idle.
        controller = launchMain(0, data("config", "internal_ads", true, "encrypted", "internal_ads_icon", ""));
        idle(1000);
        assertNull(((ImageView) controller.get().findViewById(R.id.internal_icon)).getDrawable());
    }

    @Test
    public void nativeAdFillsTheCardAtMostOnceAMinute() throws Exception {
        controller = launchMain(0);
        MainActivity activity = controller.get();
        ViewGroup card = activity.findViewById(R.id.ad_container);
        assertEquals("Ad native-0001", headline(card));
        // The filled card sits in ad_container, while nativeAdLayout stays gone.
        assertEquals(View.GONE, activity.nativeAdLayout.getVisibility());

        card.removeAllViews();
        activity.nativeAd = null;
        // Clearing the card and nativeAd, then resuming within the minute, loads nothing, because
        // the stored load stamp is still recent.
        controller.pause().resume();
        idle(500);
        assertNull(headline(card));
        // Resetting lastMinLoadNativeAd to 0 makes the last load look old, so the next resume
        // fills the card again.
        Utils.db.putInt("lastMinLoadNativeAd", 0);
        controller.pause().resume();
        idle(500);
        assertEquals("Ad native-0001", headline(card));
    }

    @Test
    public void noNativeUnitIdLoadsNoAd() throws Exception {
        // With an empty native unit id no ad is requested, so the card stays empty.
        controller = launchMain(0, data("encrypted", "admob_native_id", ""));
        assertNull(headline(controller.get().findViewById(R.id.ad_container)));
    }

    @Test
    public void aNewDayLoadsAndShowsAnInterstitialAfterTheFirstOne() throws Exception {
        controller = launchMain(0);
        for (int day = 0; day < 2; day++) {
            assertNull(controller.get().interstitialAd);
            // Setting current_days to 0 makes each resume count as a new day. The loop shows that
            // the first new day leaves interstitialAd null and the second loads and shows one.
            Utils.db.putInt("current_days", 0);
            controller.pause().resume();
            idle(100);
        }
        assertTrue(controller.get().interstitialAd.shown);
    }
}
