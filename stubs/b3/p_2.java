// Stand-in for the HTTP request library's holder of the "response handled" listener interface.
package b3;

public class p_2 {

    /** Told when a request's response was handled. */
    public interface b_2 {
        void a();
    }
}
