// Stand-in for the image loader's center-inside transformation (inlined library internals).
package o3;

public class i_2 extends g_2 {

    public i_2() {
    }
}
