// Stand-in for the image loader's fit-center transformation (inlined library internals).
package o3;

public class p_2 extends g_2 {

    public p_2() {
    }
}
