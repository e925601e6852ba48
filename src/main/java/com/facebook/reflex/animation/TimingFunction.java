package com.facebook.reflex.animation;

import android.animation.TimeInterpolator;

/**
 * Easing curve of a timed transition: maps the elapsed fraction of the duration to the fraction of
 * the distance covered.
 */
public interface TimingFunction extends TimeInterpolator {
}
