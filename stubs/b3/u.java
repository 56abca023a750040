// Stand-in for the HTTP request library's request error class.
package b3;

public class u extends Exception {
    private static final long serialVersionUID = 1L;

    public u(String message) {
        super(message);
    }

    public u(Throwable cause) {
        super(cause);
    }
}
