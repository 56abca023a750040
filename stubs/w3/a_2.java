// Stand-in for the image loader's request options base (inlined library internals).
package w3;

public class a_2 implements Cloneable {

    public int a;
    public boolean x = true;
    public boolean I;

    private o3.k_2 downsampleStrategy;
    private o3.g_2 transformation;

    public static boolean f(int flags, int flag) {
        return (flags & flag) != 0;
    }

    public a_2 g(o3.k_2 strategy, o3.g_2 t) {
        this.downsampleStrategy = strategy;
        this.transformation = t;
        return this;
    }
}
