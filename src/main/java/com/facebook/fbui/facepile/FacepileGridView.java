package com.facebook.fbui.facepile;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.widget.images.UrlImage;

import java.util.List;

import javax.annotation.Nullable;

/**
 * A grid of faces, numCols wide and numRows high, filled row by row; each face is an image
 * loaded from its uri or a drawable (a placeholder). Faces past the grid are not shown.
 */
public class FacepileGridView extends ViewGroup {
  /** One face: an image to load, or a drawable shown as it is. */
  public static class Face {
    @Nullable private final Uri uri;
    @Nullable private final Drawable drawable;

    public Face(Uri uri) {
      this.uri = uri;
      this.drawable = null;
    }

    public Face(Drawable drawable) {
      this.uri = null;
      this.drawable = drawable;
    }

    @Nullable
    public Uri getUri() {
      return uri;
    }

    @Nullable
    public Drawable getDrawable() {
      return drawable;
    }
  }

  // The grid of a group's member faces in search results (GraphQLGroupFacepileBinder's example).
  private static final int DEFAULT_NUM_COLS = 3;
  private static final int DEFAULT_NUM_ROWS = 2;

  private final int numCols;
  private final int numRows;

  public FacepileGridView(Context context) {
    this(context, null);
  }

  public FacepileGridView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FacepileGridView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    this.numCols = DEFAULT_NUM_COLS;
    this.numRows = DEFAULT_NUM_ROWS;
  }

  public int getNumCols() {
    return numCols;
  }

  public int getNumRows() {
    return numRows;
  }

  /** Shows these faces, row by row; null or an empty list clears the grid. */
  public void setFaces(@Nullable List<Face> faces) {
    int count = faces == null ? 0 : Math.min(faces.size(), numCols * numRows);
    while (getChildCount() > count) {
      removeViewAt(getChildCount() - 1);
    }
    while (getChildCount() < count) {
      UrlImage image = new UrlImage(getContext());
      image.setScaleType(ImageView.ScaleType.CENTER_CROP);
      addView(image);
    }
    for (int i = 0; i < count; i++) {
      Face face = faces.get(i);
      UrlImage image = (UrlImage) getChildAt(i);
      if (face.getUri() != null) {
        image.setImageParams(face.getUri());
      } else {
        image.setImageParams((Uri) null);
        image.setPlaceHolderDrawable(face.getDrawable());
      }
    }
    requestLayout();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int cellSize = (width - getPaddingLeft() - getPaddingRight()) / numCols;
    int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
        ? MeasureSpec.getSize(heightMeasureSpec)
        : cellSize * numRows + getPaddingTop() + getPaddingBottom();
    int cellHeight = (height - getPaddingTop() - getPaddingBottom()) / numRows;
    int cellWidthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cellSize), MeasureSpec.EXACTLY);
    int cellHeightSpec = MeasureSpec.makeMeasureSpec(Math.max(0, cellHeight), MeasureSpec.EXACTLY);
    for (int i = 0; i < getChildCount(); i++) {
      getChildAt(i).measure(cellWidthSpec, cellHeightSpec);
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    for (int i = 0; i < getChildCount(); i++) {
      int column = i % numCols;
      int row = i / numCols;
      int childWidth = getChildAt(i).getMeasuredWidth();
      int childHeight = getChildAt(i).getMeasuredHeight();
      int childLeft = getPaddingLeft() + column * childWidth;
      int childTop = getPaddingTop() + row * childHeight;
      getChildAt(i).layout(childLeft, childTop, childLeft + childWidth, childTop + childHeight);
    }
  }
}
