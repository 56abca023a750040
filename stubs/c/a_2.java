// Stand-in for the skeleton-loading library's task that starts a layout's shimmer.
package c;

import aglibs.loading.skeleton.layout.SkeletonRelativeLayout;

public final class a_2 implements Runnable {
    private final SkeletonRelativeLayout layout;

    public a_2(SkeletonRelativeLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.setVisibility(SkeletonRelativeLayout.VISIBLE);
        layout.shimmering = true;
    }
}
