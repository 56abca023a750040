// Stand-in for the image loader's center-crop transformation (inlined library internals).
package o3;

public class h_2 extends g_2 {

    public h_2() {
    }
}
