package com.facebook.attachments.pages;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.widget.CustomFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

/**
 * The last page of a page's video list story: a square grid of the list's thumbnails under an
 * overlay; a click on the overlay opens the whole video list.
 */
public class PageVideoListGridView extends CustomFrameLayout {

  private final LinearLayout gridView;
  private final View gridOverlay;
  private final List<SimpleDrawableHierarchyView> cells = new ArrayList<>();
  private int columnCount;

  public PageVideoListGridView(Context context) {
    super(context);
    this.gridView = new LinearLayout(context);
    gridView.setOrientation(LinearLayout.VERTICAL);
    addView(gridView, matchParent());
    this.gridOverlay = new View(context);
    gridOverlay.setClickable(true);
    addView(gridOverlay, matchParent());
  }

  /**
   * Lays out itemCount by itemCount cells and fills them, row by row, with the first uris; cells
   * past the end of uris stay empty.
   */
  public void setImageUris(
      List<Uri> uris,
      CallerContext callerContext,
      Provider<FbDraweeControllerBuilder> controllerBuilderProvider,
      int itemCount) {
    buildGrid(itemCount);
    for (int i = 0; i < cells.size(); i++) {
      SimpleDrawableHierarchyView cell = cells.get(i);
      if (i < uris.size()) {
        cell.setController(
            controllerBuilderProvider.get()
                .setCallerContext(callerContext)
                .setUri(uris.get(i))
                .setOldController(cell.getController())
                .build());
      } else {
        cell.setController(null);
      }
    }
  }

  /**
   * The view over the grid that takes its clicks.
   */
  public View getGidOverlay() {
    return gridOverlay;
  }

  private void buildGrid(int newColumnCount) {
    if (newColumnCount == columnCount) {
      return;
    }
    columnCount = newColumnCount;
    gridView.removeAllViews();
    cells.clear();
    for (int row = 0; row < columnCount; row++) {
      LinearLayout rowView = new LinearLayout(getContext());
      rowView.setOrientation(LinearLayout.HORIZONTAL);
      for (int column = 0; column < columnCount; column++) {
        SimpleDrawableHierarchyView cell = new SimpleDrawableHierarchyView(getContext());
        rowView.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        cells.add(cell);
      }
      gridView.addView(rowView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
    }
  }

  private static LayoutParams matchParent() {
    return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
  }
}
