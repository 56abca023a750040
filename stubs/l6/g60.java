// Stand-in for the mobile ads SDK's reward item (no ad network here).
package l6;

import android.os.RemoteException;

/** A reward: an amount of some type. */
public interface g60 {

    /** Reward amount. */
    int a() throws RemoteException;

    /** Reward type. */
    String d() throws RemoteException;
}
