// Stand-in for the mobile ads SDK's ad loader builder (no ad network here).
package h5;

import android.os.RemoteException;

import l6.o30;

/** Collects the listeners for an ad loader. */
public interface f0 {

    void l3(o30 nativeListener) throws RemoteException;

    void o2(n3_2 adListener) throws RemoteException;

    e0 a() throws RemoteException;
}
