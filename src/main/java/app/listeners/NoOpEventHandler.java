package app.listeners;

import util.Utils;

import de.telsalia.free.Tool.ProtectDb;
import de.telsalia.free.activity.MainActivity;

/**
 * Stateless f5.b_2 handler; one shared instance is enough because it holds no fields.
 */
public final class NoOpEventHandler implements f5.b_2 {
    public static final NoOpEventHandler instance = new NoOpEventHandler();

    @Override
    public final void a(f5.a_2 event) {
        MainActivity instance = MainActivity.instance;

        String eventText = String.valueOf(event);
        ProtectDb protectDb = Utils.db;
    }
}
