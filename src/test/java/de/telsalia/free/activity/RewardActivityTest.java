/*
 * Tests RewardActivity under Robolectric, reached by connecting on the main screen and pressing
 * the reward button of the connected screen. The stub ad SDK loads the ad and pays the reward
 * during a short idle, after which assertDone checks the stored session_rewards flag and the
 * finished UI. Tests break that path by changing the stored unit ids, turning ads off, or clearing
 * the flag and calling updateRewardUi.
 */
package de.telsalia.free.activity;

import android.app.AlertDialog;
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
import util.Utils;

import static de.telsalia.free.TestSupport.idle;
import static de.telsalia.free.TestSupport.launchMain;
import static de.telsalia.free.TestSupport.reset;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The reward screen, opened from the reward button of the connected screen that a connect opens. */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {
    private ActivityController<MainActivity> controller;

    @After
    public void tearDown() throws InterruptedException {
        reset(controller);
    }

    private RewardActivity openReward() throws InterruptedException {
        controller = launchMain(1);
        controller.get().connectButtonLayout.performClick();
        idle(1500);
        // The newest start is ConnectedVpnActivitySec, over the connected screen.
        shadowOf(controller.get()).getNextStartedActivity();
        ConnectedVpnActivity connected = Robolectric.buildActivity(ConnectedVpnActivity.class,
                shadowOf(controller.get()).getNextStartedActivity()).setup().get();
        // The reward button's intent feeds a third controller, so RewardActivity starts with
        // whatever extras the connected screen set.
        connected.findViewById(R.id.btn_reward).performClick();
        return Robolectric.buildActivity(RewardActivity.class, shadowOf(connected).getNextStartedActivity()).setup().get();
    }

    private static void assertDone(RewardActivity activity) {
        assertTrue(Utils.db.getBoolean("session_rewards"));
        assertEquals(View.VISIBLE, activity.rocketDoneAnimation.getVisibility());
        assertEquals(View.VISIBLE, activity.fasterText.getVisibility());
        assertEquals(View.VISIBLE, activity.closeButton.getVisibility());
        assertEquals(View.GONE, activity.progressBar.getVisibility());
    }

    @Test
    public void aLoadedRewardAdEarnsTheReward() throws Exception {
        RewardActivity activity = openReward();
        // The idle lets the stub ad load and grant the reward; the background then switches to the
        // done gradient.
        idle(500);
        assertDone(activity);
        assertEquals(R.drawable.shape_gradient_reward_done, shadowOf(activity.rootLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void aFailedLoadFinishes() throws Exception {
        RewardActivity activity = openReward();
        // Stored unit ids that do not decrypt give empty ids, which the ad network refuses.
        Utils.db.putString("admob_reward_interstitial_id", "-");
        Utils.db.putString("admob_rewarded_id", "-");
        idle(500);
        // With no usable unit id the load fails, and the activity finishes with rewardPending
        // cleared.
        assertTrue(activity.isFinishing());
        assertFalse(RewardActivity.rewardPending);
    }

    @Test
    public void withAdsOffTheScreenFinishes() throws Exception {
        RewardActivity activity = openReward();
        Utils.db.putBoolean("ads_enabled", false);
        idle(500);
        assertTrue(activity.isFinishing());
        assertFalse(RewardActivity.rewardPending);
    }

    @Test
    public void withoutARewardTheDialogRetriesOrCancels() throws Exception {
        RewardActivity activity = openReward();
        idle(500);
        // Clearing session_rewards and redrawing imitates an ad closed before its reward, which
        // brings up the retry dialog that cannot be cancelled.
        Utils.db.putBoolean("session_rewards", false);
        activity.updateRewardUi();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Reward not complete!", shadowOf(dialog).getTitle().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // Retry shows a toast while it reloads, and the idle lets the reward arrive; Cancel
        // instead finishes the screen.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle(500);
        assertEquals("Loading...", ShadowToast.getTextOfLatestToast());
        assertDone(activity);

        Utils.db.putBoolean("session_rewards", false);
        activity.updateRewardUi();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle(50);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backIsRefusedUntilTheRewardEnds() throws Exception {
        RewardActivity activity = openReward();
        // While the reward is pending, back only shows a toast. Once the reward has arrived, back
        // finishes the screen, and leaving clears session_rewards.
        activity.onBackPressed();
        assertEquals("Please Wait to load reward!", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        idle(500);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertFalse(Utils.db.getBoolean("session_rewards"));
    }

    @Test
    public void closeClearsTheFlagsAndLeaves() throws Exception {
        RewardActivity activity = openReward();
        idle(500);
        // Close clears both flags at once but finishes only after a delay, hence the idle before
        // the last check.
        activity.closeButton.performClick();
        assertFalse(RewardActivity.rewardPending);
        assertFalse(Utils.db.getBoolean("session_rewards"));
        idle(150);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsIntoItsLayout() throws Exception {
        RewardActivity activity = openReward();
        // The stub banner posts its text to the main looper, so it appears only after this idle;
        // it sits in the first child of adLayout.
        idle(100);
        ViewGroup banner = (ViewGroup) activity.adLayout.getChildAt(0);
        assertEquals("Ad banner-0001", ((TextView) banner.getChildAt(0)).getText().toString());
    }
}
