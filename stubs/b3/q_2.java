// Stand-in for the HTTP request library's holder of the error listener interface.
package b3;

public class q_2 {

    /** Told when a request fails. */
    public interface a_2 {
        void a(u error);
    }
}
