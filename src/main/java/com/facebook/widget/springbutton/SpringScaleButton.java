package com.facebook.widget.springbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

import javax.annotation.Nullable;

/**
 * A button that shrinks a little while pressed, following a {@link TouchSpring}.
 */
public class SpringScaleButton extends ImageButton {

  @Nullable private TouchSpring touchSpring;

  public SpringScaleButton(Context context) {
    super(context);
  }

  public SpringScaleButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SpringScaleButton(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void bindSpring(TouchSpring touchSpring) {
    unbindSpring();
    this.touchSpring = touchSpring;
    touchSpring.setTargetView(this);
  }

  public void unbindSpring() {
    if (touchSpring != null) {
      // The spring may follow another button by now; that one keeps it.
      if (touchSpring.targetView == this) {
        touchSpring.setTargetView(null);
      }
      touchSpring = null;
    }
  }
}
