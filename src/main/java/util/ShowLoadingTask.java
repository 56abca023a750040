/*
 * Singleton Runnable for posting to a Handler. The null check makes it do nothing when no
 * serverLoadingDialog exists at run time.
 */
package util;

import de.telsalia.free.activity.MainActivity;

/** Shows the server loading dialog if one exists. */
public final class ShowLoadingTask implements Runnable {
    public static final ShowLoadingTask INSTANCE = new ShowLoadingTask();

    @Override
    public void run() {
        if (MainActivity.serverLoadingDialog != null) {
            MainActivity.serverLoadingDialog.show();
        }
    }
}
