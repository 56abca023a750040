package app.listeners;

import util.Utils;

import de.telsalia.free.Tool.ProtectDb;
import de.telsalia.free.activity.MainActivity;

/**
 * Stateless f5.b_2 handler; one shared instance serves every caller because it holds no state.
 */
public final class LogEventHandler implements f5.b_2 {
    public static final LogEventHandler instance = new LogEventHandler();

    @Override
    public final void a(f5.a_2 event) {
        MainActivity instance = MainActivity.instance;

        String eventText = event.toString();
        ProtectDb protectDb = Utils.db;
    }
}
