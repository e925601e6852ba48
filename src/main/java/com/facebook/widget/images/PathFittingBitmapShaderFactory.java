package com.facebook.widget.images;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;

import javax.annotation.Nullable;

/**
 * Makes a bitmap shader that scales the bitmap to cover the drawn area, centered, keeping its
 * aspect ratio. The drawn area is the path bounds of a PathBoundShape, or the whole size when the
 * shape is null.
 */
public class PathFittingBitmapShaderFactory extends ShapeDrawable.ShaderFactory {
  @Nullable private final PathBoundShape pathShape;
  private final Bitmap bitmap;
  private final RectF pathBounds = new RectF();
  private final Matrix matrix = new Matrix();

  public PathFittingBitmapShaderFactory(@Nullable PathBoundShape pathShape, Bitmap bitmap) {
    this.pathShape = pathShape;
    this.bitmap = bitmap;
  }

  @Override
  public Shader resize(int width, int height) {
    if (pathShape != null) {
      pathShape.getPathBounds(pathBounds);
    } else {
      pathBounds.set(0, 0, width, height);
    }
    float bitmapWidth = bitmap.getWidth();
    float bitmapHeight = bitmap.getHeight();
    float scale = Math.max(pathBounds.width() / bitmapWidth, pathBounds.height() / bitmapHeight);
    matrix.reset();
    matrix.setScale(scale, scale);
    matrix.postTranslate(
        pathBounds.left + (pathBounds.width() - bitmapWidth * scale) / 2,
        pathBounds.top + (pathBounds.height() - bitmapHeight * scale) / 2);
    BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
    shader.setLocalMatrix(matrix);
    return shader;
  }
}
