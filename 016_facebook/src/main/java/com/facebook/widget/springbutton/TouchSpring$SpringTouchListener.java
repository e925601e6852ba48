package com.facebook.widget.springbutton;

import android.view.MotionEvent;
import android.view.View;

public class TouchSpring$SpringTouchListener
  implements View.OnTouchListener
{
  final TouchSpring touchSpring;
  
  TouchSpring$SpringTouchListener(TouchSpring touchSpring)
  {
    this.touchSpring = touchSpring;
  }
  
  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
    boolean clicked = this.touchSpring.handleTouch(this.touchSpring.pressSpring, this.touchSpring.targetView, event);
    // A finished touch that the spring reports as a click is passed on as one
    if ((event.getAction() == MotionEvent.ACTION_UP) && (clicked)) {
      view.performClick();
    }
    // Consuming the down event keeps the later move and up events coming to this listener.
    return true;
  }
}
