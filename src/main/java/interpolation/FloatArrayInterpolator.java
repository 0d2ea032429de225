/*
 * Maps an input in 0..1 to an output by linear interpolation between evenly spaced samples in
 * values, clamping inputs outside that range.
 */
package interpolation;

import android.view.animation.Interpolator;

abstract class FloatArrayInterpolator implements Interpolator {

    private final float step;
    private final float[] values;

    protected FloatArrayInterpolator(float[] values) {
        this.values = values;
        this.step = 1 / ((float) values.length - 1);
    }

    @Override public float getInterpolation(float input) {
        if (input >= 1.0f) return 1.0f;
        if (input <= 0f) return 0f;
        // With 5 values, step is 0.25; input 0.6 gives position 2, weight (0.6 - 0.5) / 0.25 =
        // 0.4, so values[2] + 0.4 * (values[3] - values[2]). The min keeps position + 1 inside the
        // array.
        int position = Math.min((int) (input * (values.length - 1)), values.length - 2);
        float quantizedValue = position * step;
        float difference = input - quantizedValue;
        float weight = difference / step;
        return values[position] + weight * (values[position + 1] - values[position]);
    }

}
