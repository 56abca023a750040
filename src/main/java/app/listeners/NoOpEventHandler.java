package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stateless initialization listener; one shared instance is enough because it holds no fields.
 */
public final class NoOpEventHandler implements OnInitializationCompleteListener {
    public static final NoOpEventHandler instance = new NoOpEventHandler();

    @Override
    public final void onInitializationComplete(InitializationStatus event) {

        String eventText = String.valueOf(event);
    }
}
