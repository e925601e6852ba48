/*
 * Measures how far list rows moved between two calls by saving each id-bearing child's top and
 * comparing it with the top saved for the same id on the previous call. computeScrollDelta fills
 * one map while reading the other, then swaps them. Each call therefore compares only against the
 * call just before it.
 */
package com.facebook.orca.threadview;

import android.view.View;
import android.widget.ListView;

import com.facebook.widget.listview.DataItemWithId;
import com.facebook.widget.listview.ListViewItemWithDataUtil;
import com.google.common.collect.Maps;

import java.util.Map;

/*
Computes how far the visible items moved since the previous call, by remembering the top
of every child that carries an item id.
*/
public class MessagesListViewScrollDeltaHelper {
  private final ListView listView;
  /**
   * Tops saved by the previous call, keyed by item id.
   */
  private Map<Long, Integer> previousPositions;
  /**
   * Scratch map filled during the current call; it is empty between calls.
   */
  private Map<Long, Integer> currentPositions;
  
  public MessagesListViewScrollDeltaHelper(ListView listView) {
    this.listView = listView;
    this.previousPositions = Maps.newHashMap();
    this.currentPositions = Maps.newHashMap();
  }
  
  public final int computeScrollDelta(int firstVisiblePosition, int firstVisiblePositionOffset) {
    int scrollDelta = 0;
    // With an offset of zero or less nothing is recorded, so the swap leaves previousPositions
    // empty and the next call returns 0.
    if (firstVisiblePositionOffset > 0) {
      boolean foundScrollDelta = false;
      for (int i = 0; i < firstVisiblePosition; i++) {
        View child = listView.getChildAt(i);
        Object itemData = ListViewItemWithDataUtil.getItemData(child);
        if (!(itemData instanceof DataItemWithId)) {
          continue;
        }

        DataItemWithId dataItem = (DataItemWithId) itemData;
        long itemReference = dataItem.getId();
        int currentTop = child.getTop();
        currentPositions.put(itemReference, currentTop);
        // Only the first child whose id was also seen last time sets the delta: top 40 now against
        // 100 before gives -60. Later children are still saved for the next call.
        if (!foundScrollDelta) {
          Integer previousPositionValue = previousPositions.get(itemReference);
          if (previousPositionValue != null) {
            foundScrollDelta = true;
            scrollDelta = currentTop - previousPositionValue;
          }
        }
      }
    }

    // clean up and swap references
    Map<Long, Integer> tmp = currentPositions;
    // The freshly filled map becomes previousPositions, and the old one is cleared and reused as
    // scratch, so no map is allocated per call.
    currentPositions = previousPositions;
    previousPositions = tmp;
    currentPositions.clear();
    return scrollDelta;
  }
}
