package app.listeners;

import android.content.DialogInterface;
import android.os.CountDownTimer;

import de.telsalia.free.activity.ConnectedVpnActivitySec;

/**
 * Dialog click that takes no action; one shared instance serves every dialog using it.
 */
public final class NoOpTimerClick implements DialogInterface.OnClickListener {
    public static final NoOpTimerClick instance = new NoOpTimerClick();

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CountDownTimer timer = ConnectedVpnActivitySec.countDownTimer;
    }
}
