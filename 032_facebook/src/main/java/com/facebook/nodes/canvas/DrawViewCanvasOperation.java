/*
 * Draws a held view onto a canvas shifted by a fixed x and y offset.
 */
package com.facebook.nodes.canvas;

import android.graphics.Canvas;
import android.view.View;

/**
 * Draws passed view on canvas (respecting offset).
 */
public final class DrawViewCanvasOperation implements CanvasOperation {

  private final int offsetX;
  private final int offsetY;
  private final View view;

  public DrawViewCanvasOperation(int offsetX, int offsetY, View view) {
    this.offsetX = offsetX;
    this.offsetY = offsetY;
    this.view = view;
  }

  @Override
  public final void draw(Canvas canvas) {
    // The shift is not undone here, so a caller that needs the old origin afterwards must save and
    // restore the canvas.
    canvas.translate(offsetX, offsetY);
    view.draw(canvas);
  }
}
