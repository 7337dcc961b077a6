// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): runs a chart's entry animation; the renderer scales what it draws by the phase (0..1).
package com.github.mikephil.charting.animation;

import android.animation.ValueAnimator;

public class ChartAnimator {

    private final ValueAnimator.AnimatorUpdateListener listener;
    protected float mPhaseY = 1f;
    /**
     * Only animateY exists in this stub, so the X phase stays at 1; MPAndroidChart's ChartAnimator
     * also has animateX and animateXY.
     */
    protected float mPhaseX = 1f;

    public ChartAnimator(ValueAnimator.AnimatorUpdateListener listener) {
        this.listener = listener;
    }

    public void animateY(int durationMillis, final Easing.EasingFunction easing) {
        ValueAnimator animatorY = ValueAnimator.ofFloat(0f, 1f);
        animatorY.setDuration(durationMillis);
        animatorY.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = animation.getAnimatedFraction();
                mPhaseY = easing != null ? easing.getInterpolation(fraction) : fraction;
                if (listener != null) {
                    listener.onAnimationUpdate(animation);
                }
            }
        });
        animatorY.start();
    }

    public float getPhaseY() {
        return mPhaseY;
    }

    public float getPhaseX() {
        return mPhaseX;
    }
}
