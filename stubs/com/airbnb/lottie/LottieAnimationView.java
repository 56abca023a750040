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
    public void playAnimation() {
        playing = true;
    }

    /** Cancels the animation. */
    public void cancelAnimation() {
        playing = false;
    }

    /** Pauses the animation. */
    public void pauseAnimation() {
        playing = false;
    }
}
