package com.facebook.reflex.view.internal;

import android.graphics.Canvas;

/**
 * A canvas with no bitmap behind it: what is drawn into it is dropped. Used to run a view's draw
 * pass for its side effects (attaching widgets) without rendering anything.
 */
public class EmptyCanvas extends Canvas {
  private static EmptyCanvas instance;

  private EmptyCanvas() {
  }

  public static synchronized EmptyCanvas getInstance() {
    if (instance == null) {
      instance = new EmptyCanvas();
    }
    return instance;
  }
}
