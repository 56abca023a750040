package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stateless initialization listener; one shared instance serves every caller because it holds no state.
 */
public final class LogEventHandler implements OnInitializationCompleteListener {
    public static final LogEventHandler instance = new LogEventHandler();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {

        String eventText = event.toString();
    }
}
