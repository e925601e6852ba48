package com.facebook.nodes.canvas;

import android.graphics.Canvas;

/**
 * One recorded drawing step, replayed onto a canvas.
 */
public interface CanvasOperation {
  void draw(Canvas canvas);
}
