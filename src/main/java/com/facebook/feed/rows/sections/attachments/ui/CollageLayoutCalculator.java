package com.facebook.feed.rows.sections.attachments.ui;

import android.graphics.Rect;

import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Places the photos of a collage in rows for a given width. Rows hold 1 or 2 photos for up to 4
 * photos (1; 2; 1 over 2; 2 over 2) and 2 over 3 for 5. Tiles of a row share its width equally
 * and are square, except a lone tile over another row, which is half the width high.
 */
public class CollageLayoutCalculator {
  public static final int PADDING_DP = 2;

  private static final int[][] ROWS_BY_COUNT = {
      {},
      {1},
      {2},
      {1, 2},
      {2, 2},
      {2, 3},
  };

  private final ImmutableList<GraphQLStoryAttachment> attachments;
  private final int padding;
  private final Rect[] photoRects;
  private int laidOutWidth = -1;
  private int height;

  public CollageLayoutCalculator(ImmutableList<GraphQLStoryAttachment> attachments, int padding) {
    // Photos past the largest layout are not shown.
    this.attachments = attachments.size() < ROWS_BY_COUNT.length
        ? attachments
        : attachments.subList(0, ROWS_BY_COUNT.length - 1);
    this.padding = padding;
    this.photoRects = new Rect[this.attachments.size()];
  }

  /**
   * @return the attachments shown, in tile order; tile i shows attachment i
   */
  public ImmutableList<GraphQLStoryAttachment> getAttachments() {
    return attachments;
  }

  public int getPhotoCount() {
    return attachments.size();
  }

  /**
   * Places the tiles for the width.
   *
   * @return the height the collage needs
   */
  public int layout(int width) {
    if (width == laidOutWidth) {
      return height;
    }
    laidOutWidth = width;
    int[] rows = ROWS_BY_COUNT[attachments.size()];
    int top = 0;
    int index = 0;
    for (int row = 0; row < rows.length; row++) {
      int tiles = rows[row];
      int tileWidth = (width - padding * (tiles - 1)) / tiles;
      int rowHeight = tiles == 1 && rows.length > 1 ? width / 2 : tileWidth;
      int left = 0;
      for (int i = 0; i < tiles; i++) {
        // The last tile of a row takes the rounding remainder.
        int right = i == tiles - 1 ? width : left + tileWidth;
        photoRects[index++] = new Rect(left, top, right, top + rowHeight);
        left = right + padding;
      }
      top += rowHeight + (row < rows.length - 1 ? padding : 0);
    }
    height = top;
    return height;
  }

  /**
   * @return where tile i sits after {@link #layout(int)}, or null before it or for no such tile
   */
  @Nullable
  public Rect getPhotoRect(int index) {
    if (index < 0 || index >= photoRects.length) {
      return null;
    }
    return photoRects[index];
  }

  /**
   * @return the tile under the point, or -1
   */
  public int findPhotoAt(int x, int y) {
    for (int i = 0; i < photoRects.length; i++) {
      if (photoRects[i] != null && photoRects[i].contains(x, y)) {
        return i;
      }
    }
    return -1;
  }
}
