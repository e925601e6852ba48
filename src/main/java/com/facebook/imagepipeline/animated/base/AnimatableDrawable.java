package com.facebook.imagepipeline.animated.base;

import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

/**
 * A drawable that plays an animation (an animated GIF or sticker) and can be started and stopped.
 */
public abstract class AnimatableDrawable extends Drawable implements Animatable {
}
