package com.facebook.ui.animations;

import android.view.View;

/**
 * Makes the {@link ViewAnimator} of a view.
 */
public interface ViewAnimatorFactory {
  ViewAnimator create(View view);
}
