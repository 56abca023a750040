// Stand-in for the image loader's downsample strategy (inlined library internals).
package o3;

public class k_2 {

    public static final k_2 a = new k_2();
    public static final k_2 b = new k_2();
    public static final k_2 c = new k_2();

    private k_2() {
    }
}
