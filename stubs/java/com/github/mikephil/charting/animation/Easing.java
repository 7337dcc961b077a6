// Stand-in for the unserved MPAndroidChart library (com.github.mikephil.charting): the easing curves of chart animations.
package com.github.mikephil.charting.animation;

public class Easing {

    /**
     * Unlike MPAndroidChart's, this interface does not extend TimeInterpolator.
     */
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction Linear = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            return input;
        }
    };

    public static final EasingFunction EaseInOutQuad = new EasingFunction() {
        @Override
        public float getInterpolation(float input) {
            input *= 2f;
            if (input < 1f) {
                return 0.5f * input * input;
            }
            return -0.5f * ((--input) * (input - 2f) - 1f);
        }
    };
}
