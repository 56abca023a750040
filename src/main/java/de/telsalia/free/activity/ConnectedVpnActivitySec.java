/*
 * After a connection, the screen shows a rating bar under a share popup built from dialog_share,
 * then starts a 10-second CountDownTicker. The timer, the popup dialog and timerRunning are
 * static, so listener classes reach them without holding this screen. The review manager created
 * here is what ReviewFlowListener uses to launch the store review.
 */
package de.telsalia.free.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.RatingBar;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import app.listeners.ButtonActionListener;
import app.listeners.ClipboardCopyListener;
import app.listeners.CountDownTicker;
import app.listeners.DialogDismissTimerListener;
import app.listeners.DismissAndFinishListener;
import app.listeners.NoOpTimerClick;
import app.listeners.RatingChangeListener;
import app.listeners.ShareActionListener;
import app.listeners.ShareInstagramListener;
import app.listeners.ShareNoAppListener;
import app.listeners.ShareTwitterListener;
import app.listeners.ShareWhatsAppListener;
import app.listeners.TimerDialogClickListener;
import de.fasthellvpn.free.R;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened after a new connection: a share popup over a rating bar. The screen closes itself when
 * its countdown ends, unless the popup still shows.
 */
public class ConnectedVpnActivitySec extends AppCompatActivity {
    public static CountDownTimer countDownTimer;
    public static Dialog popupDialog;
    public static boolean timerRunning;
    public boolean actionTaken;
    public RatingBar ratingBar;
    public ReviewManager reviewManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connected_vpn_sec);
        // It is created before the rating listener is attached, because ReviewFlowListener later
        // reads activity.reviewManager.
        reviewManager = ReviewManagerFactory.create(this);
        ratingBar = findViewById(R.id.rating_bar);
        ratingBar.setOnRatingBarChangeListener(new RatingChangeListener(this));

        View popup = getLayoutInflater().inflate(R.layout.dialog_share, null);
        popup.findViewById(R.id.share_whatsapp).setOnClickListener(new ShareWhatsAppListener(this));
        popup.findViewById(R.id.share_instagram).setOnClickListener(new ShareInstagramListener(this));
        popup.findViewById(R.id.share_twitter).setOnClickListener(new ShareTwitterListener(this));
        popup.findViewById(R.id.share_telegram).setOnClickListener(new ShareActionListener(this, 0));
        popup.findViewById(R.id.share_other).setOnClickListener(new ShareNoAppListener(this));
        popup.findViewById(R.id.btn_copy).setOnClickListener(new ClipboardCopyListener(this));
        popup.findViewById(R.id.btn_close).setOnClickListener(new ButtonActionListener(this, 0));
        popup.findViewById(R.id.btn_close_finish).setOnClickListener(new DismissAndFinishListener(this));
        // The OK and Cancel buttons and the dismiss listener are shared static instances. The
        // dismiss listener runs for every way the dialog closes, including the back press.
        popupDialog = new AlertDialog.Builder(this)
                .setView(popup)
                .setPositiveButton(android.R.string.ok, TimerDialogClickListener.TIMER_ACTION)
                .setNegativeButton(android.R.string.cancel, NoOpTimerClick.instance)
                .setOnDismissListener(DialogDismissTimerListener.INSTANCE)
                .show();
        // The countdown totals 10000 ms. CountDownTimer.start returns the same timer, so the
        // static field holds the running one and it can be cancelled through it.
        countDownTimer = new CountDownTicker(this, 10000).start();
    }

    /** Sends the app's store link to the given app, or through a chooser for "". */
    public void shareTo(String packageName) {
        // The shared text is the store URL built from the running package name, so it always
        // matches the installed app.
        Intent intent = new Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + getPackageName());
        if (packageName.isEmpty()) {
            startActivity(Intent.createChooser(intent, "Share Hell VPN with friends"));
        } else if (intent.setPackage(packageName).resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            Toast.makeText(this, "The app is not installed", Toast.LENGTH_SHORT).show();
        }
    }
}
