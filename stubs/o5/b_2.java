// Stand-in for the mobile ads SDK's native ad (no ad network here).
package o5;

/** A native ad's assets. */
public abstract class b_2 {

    /** Destroys the ad. */
    public abstract void a();

    /** Advertiser. */
    public abstract String b();

    /** Body text. */
    public abstract String c();

    /** Call to action. */
    public abstract String d();

    /** Headline. */
    public abstract String e();

    /** Star rating. */
    public abstract Double g();

    /** Told when a native ad has loaded. */
    public interface c_2 {

        void a(b_2 ad);
    }
}
