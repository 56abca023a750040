// Stand-in for the image loader's ImageView target base (inlined library internals).
package x3;

import android.graphics.Bitmap;
import android.widget.ImageView;

public abstract class e_2 {

    protected final ImageView view;

    public e_2(ImageView view) {
        this.view = view;
    }

    public abstract void a(Bitmap bitmap);
}
