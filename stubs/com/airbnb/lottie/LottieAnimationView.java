// Stand-in for the animation library's view (a renderer is not rebuilt here): an ImageView that
// keeps the raw animation id, the repeat count and whether it plays.
package com.airbnb.lottie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class LottieAnimationView extends ImageView {
    public int animation;
    public int repeatCount;
    public boolean playing;

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimation(int rawRes) {
        animation = rawRes;
    }

    public void setRepeatCount(int count) {
        repeatCount = count;
    }

    /** Plays the animation. */
    public void h() {
        playing = true;
    }

    /** Cancels the animation. */
    public void c() {
        playing = false;
    }

    /** Pauses the animation. */
    public void g() {
        playing = false;
    }
}
