// Stand-in for the easing library's interpolator. QUART_OUT, the only ease here, is the quartic
// ease-out 1 - (1 - t)^4.
package com.daasuu.ei;

import android.view.animation.Interpolator;

public final class EasingInterpolator implements Interpolator {

    /**
     * The ease is ignored in this stub, unlike the library, which eases by the one given.
     */
    public EasingInterpolator(Ease ease) {
    }

    @Override
    public float getInterpolation(float input) {
        float rest = 1f - input;
        return 1f - rest * rest * rest * rest;
    }
}
