// Stand-in for the image loader's bitmap transformation base (inlined library internals).
package o3;

public abstract class g_2 {
}
