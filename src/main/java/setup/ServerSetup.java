/*
 * A saved position that reads NULL, because it lies past the end of the stored list, is reset to
 * 0; for example, position 5 with three servers becomes 0.
 */
package setup;

import de.telsalia.free.activity.MainActivity;
import util.Utils;

/** Selects the first server when the selected one is no longer in the stored list. */
public final class ServerSetup {
    public static void init() {
        if (MainActivity.getServerJson(Utils.getServerPosition()).equals("NULL")) {
            Utils.db.putInt("server_position", 0);
        }
    }
}
