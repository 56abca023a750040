// Stand-in for the skeleton-loading library's layout: a RelativeLayout that shimmers while its
// content loads.
package aglibs.loading.skeleton.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SkeletonRelativeLayout extends RelativeLayout {
    public boolean shimmering;

    public SkeletonRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Stops the shimmer. */
    public void a() {
        shimmering = false;
    }
}
