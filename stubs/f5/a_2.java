// Stand-in for the mobile ads SDK's initialization status (no ad network here).
package f5;

/** Initialization status. */
public class a_2 {

    private final String description;

    public a_2(String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return description;
    }
}
