package com.facebook.widget.tiles;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import javax.inject.Inject;

/**
 * The tiles shown before (or instead of) a user's picture: a default picture centred on a
 * coloured square.
 */
public class DefaultTiles {

  private final Resources resources;

  @Inject
  public DefaultTiles(Resources resources) {
    this.resources = resources;
  }

  /**
   * The picture of the resource, shrunk to fit if it is bigger, centred on a square of the given
   * colour and size.
   */
  public Drawable getTileDrawable(int drawableResId, int width, int height, int backgroundColor) {
    Bitmap bitmap = Bitmap.createBitmap(
        Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    canvas.drawColor(backgroundColor);
    Drawable picture = resources.getDrawable(drawableResId);
    int pictureWidth = picture.getIntrinsicWidth() > 0 ? picture.getIntrinsicWidth() : width;
    int pictureHeight = picture.getIntrinsicHeight() > 0 ? picture.getIntrinsicHeight() : height;
    float scale = Math.min(1f,
        Math.min((float) width / pictureWidth, (float) height / pictureHeight));
    int drawnWidth = Math.round(pictureWidth * scale);
    int drawnHeight = Math.round(pictureHeight * scale);
    int left = (width - drawnWidth) / 2;
    int top = (height - drawnHeight) / 2;
    picture.setBounds(left, top, left + drawnWidth, top + drawnHeight);
    picture.draw(canvas);
    return new BitmapDrawable(resources, bitmap);
  }
}
