/*
 * Holds the listener attached to the review flow's completion. It stores complet_rate as true,
 * which ConnectedVpnActivity checks before it schedules its rating task.
 */
package callbacks;

import tasks.TaskCompleteListener;
import util.Utils;

public final class ReviewCallbacks {
    /** Once the store's review flow has finished, the app does not ask for a rating again. */
    public static final TaskCompleteListener FLOW_FINISHED = task -> Utils.db.putBoolean("complet_rate", true);
}
