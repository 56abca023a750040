// Stand-in for the mobile ads SDK's mediation adapter creator (no ad network here).
package l6;

/** Opaque adapter creator. */
public class x00 {

    public x00() {
    }
}
