/*
 * Shows a rewarded ad and then either a completed screen or a retry dialog. onCreate binds the
 * views and loads a banner when ads are on and a banner id exists, then after 200 ms posts a
 * RandomRewardTask. loadRewardAd loads and shows either a rewarded interstitial or a rewarded
 * video. When a reward arrives, onRewardEarned stores it and calls updateRewardUi, which picks the
 * screen from the stored flag. The static rewardPending flag is shared with every instance, and
 * onBackPressed reads it.
 */
package de.telsalia.free.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.airbnb.lottie.LottieAnimationView;

import de.fasthellvpn.free.R;

import androidx.appcompat.app.AppCompatActivity;

import util.Utils;

import app.listeners.FinishRewardDialogClick;
import app.listeners.RandomRewardDialogClick;
import app.listeners.RandomRewardTask;
import app.listeners.RewardEarnedListener;

import tasks.DelayedAction;

import adcore.BannerSize;
import adcore.BannerView;
import adcore.BannerViewBase;
import adcore.LoadError;
import adcore.LoadRequest;
import adcore.RewardListener;

import adloading.LoadCallback;

import interstitialreward.InterstitialReward;

import reward.EarnedReward;

import rewardvideo.RewardVideo;

/**
 * Shows a rewarded ad. "session_rewards" in Utils.db records whether the reward was earned,
 * and rewardPending decides whether back navigation is allowed.
 */
public class RewardActivity extends AppCompatActivity implements RewardListener {
    /**
     * Static, so its value outlives this instance. It is set only in updateRewardUi and cleared on
     * load failure, on missing ads, on exit and on a permitted back press.
     */
    public static boolean rewardPending = false;
    /**
     * The loaded ad is kept here so its content callback can be attached after show is called.
     */
    public InterstitialReward interstitialAd;
    public RewardVideo rewardedAd;
    public RelativeLayout rootLayout;
    public TextView rewardsText;
    public ProgressBar progressBar;
    public LottieAnimationView rocketAnimation;
    public LottieAnimationView rocketDoneAnimation;
    public TextView fasterText;
    public ImageView closeButton;
    public LinearLayout adLayout;
    /**
     * A fresh dialog is built and stored each time updateRewardUi finds no reward recorded.
     */
    public AlertDialog rewardDialog;

    /** A reward ad load callback that reaches this screen as outer. */
    public abstract class RewardLoadCallback extends LoadCallback {
        /**
         * Callbacks built with this inside the anonymous subclasses below, such as
         * RewardEarnedListener, receive this object and can reach the activity through outer.
         */
        public final RewardActivity outer = RewardActivity.this;
    }

    /**
     * Clears session_rewards first, so only a reward earned from this load counts. True loads a
     * rewarded interstitial and false a rewarded video. A load failure, or no ad to load, clears
     * rewardPending and finishes the activity.
     */
    public final void loadRewardAd(final boolean isFullReward) {
        Utils.db.putBoolean("session_rewards",false);
        if (Utils.isAdsEnabled() && !Utils.getRewardInterstitialId(true).isEmpty()) {
            if (isFullReward) {
                String unit_id_ad = Utils.getRewardInterstitialId(false);
                LoadRequest.Builder builder = new LoadRequest.Builder();
                InterstitialReward.load(RewardActivity.this, unit_id_ad, new LoadRequest(builder), new RewardLoadCallback() {
                    @Override
                    public void onFailed(LoadError loadAdError) {
                        Log.e("Reward", "onAdFailedToLoad");
                        RewardActivity.rewardPending = false;
                        RewardActivity.this.finish();
                    }

                    @Override
                    public void onLoaded(Object loadedAd) {
                        InterstitialReward interstitialAd = (InterstitialReward) loadedAd;
                        RewardActivity.this.interstitialAd = interstitialAd;
                        // The activity is passed as the RewardListener, so a reward from this
                        // interstitial arrives in onRewardEarned.
                        interstitialAd.show(RewardActivity.this, RewardActivity.this);
                        RewardActivity.this.interstitialAd.setContentCallback(new RewardInterstitialCallback(this));
                    }
                });
            } else {
                // The outer check looked only at the interstitial id. The video id is checked
                // here; without it nothing loads, so the screen finishes as on a failed load.
                if (!Utils.isAdsEnabled() || Utils.getRewardedId(true).isEmpty()) {
                    rewardPending = false;
                    finish();
                    return;
                }
                LoadRequest.Builder builder = new LoadRequest.Builder();
                LoadRequest build = new LoadRequest(builder);
                RewardVideo.load(RewardActivity.this, Utils.getRewardedId(false), build, new RewardLoadCallback() {
                    @Override
                    public void onFailed(LoadError loadError) {
                        Log.d("RewardVideo", loadError.message);
                        // The field is cleared so a failed video leaves no stale ad behind.
                        RewardActivity.this.rewardedAd = null;
                        RewardActivity.rewardPending = false;
                        RewardActivity.this.finish();
                    }

                    @Override
                    public void onLoaded(Object loadedAd) {
                        RewardVideo videoAd = (RewardVideo) loadedAd;
                        RewardActivity.this.rewardedAd = videoAd;
                        Log.d("RewardVideo", "Ad was loaded.");
                        RewardActivity activity = RewardActivity.this;
                        // rewardedAd was just set from loadedAd, so this branch is taken only when
                        // the loader delivered null, since casting null succeeds.
                        if (activity.rewardedAd != null) {
                            activity.rewardedAd.show(activity, new RewardEarnedListener(this));
                            RewardActivity.this.rewardedAd.setContentCallback(new RewardVideoCallback(this));
                        } else {
                            Log.d("RewardVideo", "The rewarded ad wasn't ready yet.");
                        }
                    }
                });
            }
        } else {
            // Ads are off or no interstitial id is set, so the screen closes without an ad,
            // whatever isFullReward was.
            rewardPending = false;
            finish();
        }
    }

    public final void updateRewardUi() {
        // This is set in both branches, so back navigation is allowed whether or not the reward
        // was earned.
        rewardPending = true;
        // True only if onRewardEarned ran after the last loadRewardAd cleared the flag.
        if (Utils.db.getBoolean("session_rewards")) {
            rootLayout.setBackgroundResource(R.drawable.shape_gradient_reward_done);
            rocketAnimation.pauseAnimation();
            rocketAnimation.setVisibility(View.GONE);
            rocketDoneAnimation.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            rewardsText.setVisibility(View.GONE);
            fasterText.setVisibility(View.VISIBLE);
            closeButton.setVisibility(View.VISIBLE);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            // The dialog cannot be cancelled, so it is closed only through one of its two buttons.
            builder.setCancelable(false);
            builder.setTitle("Reward not complete!");
            builder.setMessage("for speed up need to show full reward ad.");
            builder.setPositiveButton("Try again", new RandomRewardDialogClick(RewardActivity.this));
            builder.setNegativeButton("cancel", new FinishRewardDialogClick(RewardActivity.this));
            rewardDialog = builder.create();
            rewardDialog.show();
            // getButton only returns the buttons after show(), so this must follow the line above.
            rewardDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.colorGreen));
            rewardDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.colorRed));
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reward);
        rootLayout = findViewById(R.id.rl_main);
        rewardsText = findViewById(R.id.txtRewards);
        progressBar = findViewById(R.id.process_reward);
        rocketAnimation = findViewById(R.id.rocket_sec);
        rocketDoneAnimation =  findViewById(R.id.rocket_sec2);
        fasterText =  findViewById(R.id.txtFaster);
        closeButton = findViewById(R.id.close_connected);
        adLayout = findViewById(R.id.adLayout_ll);
        // The container is emptied first so it holds just this banner.
        if (Utils.isAdsEnabled() && !Utils.getBannerId(true).isEmpty()) {
            BannerViewBase adView = new BannerView(this);
            adView.setAdSize(BannerSize.STANDARD);
            adView.setAdUnitId(Utils.getBannerId(false));
            adLayout.removeAllViews();
            adLayout.addView(adView);
            LoadRequest.Builder builder = new LoadRequest.Builder();
            LoadRequest build = new LoadRequest(builder);
            adView.load(build);
            Log.e("Banner", "Listen");
        }

        // Handler() binds to the looper of the calling thread, which in onCreate is the main
        // thread.
        new Handler().postDelayed(new RandomRewardTask(RewardActivity.this, 1), 200L);
    }

    public void ExitActivityCLick(View view) {
        rewardPending = false;
        // Both flags are cleared before the delayed action runs, so a back press in the next 100
        // ms shows the wait toast.
        Utils.db.putBoolean("session_rewards", false);
        new Handler().postDelayed(new DelayedAction(this, 2), 100L);
    }

    @Override
    public final void onRewardEarned(EarnedReward rewardItem) {
        Log.i("reward", "onUserEarnedReward");
        // The flag must be written before updateRewardUi, which reads it to choose the completed
        // screen.
        Utils.db.putBoolean("session_rewards", true);
        RewardActivity.this.updateRewardUi();
    }

    @Override
    public final void onBackPressed() {
        // On a fresh process the flag starts false, so back only shows the toast until
        // updateRewardUi has run. After that one back press leaves and clears the flag again.
        if (RewardActivity.rewardPending) {
            RewardActivity.rewardPending = false;
            super.onBackPressed();
            Utils.db.putBoolean("session_rewards", false);
        } else {
            Toast.makeText(this, "Please Wait to load reward!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Log.e("Reward", "Complete");
        // The finished animation replays on each resume, but only while the completed state is
        // shown.
        if (rocketDoneAnimation != null && rocketDoneAnimation.getVisibility() == View.VISIBLE) {
            rocketDoneAnimation.playAnimation();
        }
    }
}
