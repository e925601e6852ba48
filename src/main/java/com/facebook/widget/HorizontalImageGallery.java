package com.facebook.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * A horizontally scrolling row of images. Each item added takes the item width in effect when it
 * was added; scrolling to a position scrolls past the widths of the items before it.
 */
public class HorizontalImageGallery extends CustomHorizontalScrollView {
  private final LinearLayout row;
  private final List<Integer> itemWidths = new ArrayList<Integer>();
  private int itemWidth;

  public HorizontalImageGallery(Context context) {
    this(context, null);
  }

  public HorizontalImageGallery(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    setHorizontalScrollBarEnabled(false);
    row = new LinearLayout(context);
    row.setOrientation(LinearLayout.HORIZONTAL);
    addView(row, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
  }

  /** The width, in pixels, that the next items added take in the row. */
  public void setItemWidth(int itemWidth) {
    this.itemWidth = itemWidth;
  }

  public void addItem(View item) {
    ViewGroup.LayoutParams params = item.getLayoutParams();
    row.addView(item, new LinearLayout.LayoutParams(
        itemWidth, params != null ? params.height : LinearLayout.LayoutParams.WRAP_CONTENT));
    itemWidths.add(itemWidth);
  }

  public int getItemCount() {
    return row.getChildCount();
  }

  /** Removes every item and scrolls back to the start. */
  public void clearImages() {
    row.removeAllViews();
    itemWidths.clear();
    scrollTo(0, 0);
  }

  public void scrollToPosition(int position) {
    int x = 0;
    for (int i = 0; i < position && i < itemWidths.size(); i++) {
      x += itemWidths.get(i);
    }
    smoothScrollTo(x, 0);
  }
}
