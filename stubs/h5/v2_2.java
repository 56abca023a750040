// Stand-in for the mobile ads SDK's fallback ad loader binder (no ad network here).
package h5;

/** Binder with no unit id and no listeners; loading it does nothing. */
public class v2_2 extends e0 {

    public v2_2(w2_2 x) {
        super("", null, null);
    }
}
