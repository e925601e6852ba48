package com.facebook.reflex.view.viewpager;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.reflex.Scrollable$State;
import com.facebook.reflex.animation.TransitionDescription;
import com.facebook.reflex.core.Container;
import com.facebook.reflex.core.Scroller;
import com.facebook.reflex.core.Widget;
import com.facebook.reflex.view.internal.EmptyCanvas;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * Handles creating, removing, and measuring items inside the ViewPager.
 */
public class ViewPagerLayoutController {

  /**
   * Shared with the host view group; the adapter adds and removes its page views here, and
   * measurement and layout read its size and padding.
   */
  private final PagerAdapter adapter;
  private final WidgetAwareChildren children;
  private final Scroller scroller;
  private final Container container;
  private final ViewGroup parent;
  private final ViewPagerLayoutController$ControllerOptions options;

  /**
   * Adapter index of the selected page; kept within [0, count - 1] or 0 when the adapter is empty.
   */
  private int currentItem = 0;
  /**
   * Per-page width as a fraction of the content width, cached from the adapter; its length must
   * equal adapter.getCount() or the arrays are rebuilt.
   */
  private float[] pageWeights;
  private float[] pageCenters;
  private float[] pageHalfSizes;
  /**
   * Pixel extent of all pages plus margins once updateOffsets has run; used to clamp scroll
   * positions passed to the page listener.
   */
  private int contentWidth = 0;
  /**
   * Set whenever a page weight or the page count changes so that updateOffsets rebuilds the snap
   * points.
   */
  private boolean layoutDirty = true;

  private final ArrayList<Widget> widgets;
  /**
   * Live pages sorted by ascending adapter position; indexOfItem and createItemInfo rely on this
   * order.
   */
  private final ArrayList<ViewPagerLayoutController$ItemInfo> items = Lists.newArrayList();

  public ViewPagerLayoutController(
      PagerAdapter adapter,
      ViewGroup parent,
      WidgetAwareChildren children,
      Container container,
      Scroller scroller,
      ViewPagerLayoutController$ControllerOptions options) {
    this.adapter = adapter;
    this.parent = parent;
    this.children = children;
    this.scroller = scroller;
    this.options = options;
    this.container = container;

    widgets = Lists.newArrayList();

    resetLayoutArrays();
  }

  /**
   * Notifies the adapter that fresh data is being bound to its views. This creates new views for,
   * attaches, layouts, and measures new data.
   */
  public void populateChildren() {
    // May have new data that changes page weights.
    if (pageWeights.length != adapter.getCount()) {
      resetLayoutArrays();
    }

    int current = getCurrentItem();
    // Adds a new view for the current item that should be visible and measured later.
    if (current >= 0 && current < adapter.getCount()) {
      // The adapter only instantiates inside a startUpdate/finishUpdate pair, and only when the
      // current page has no live item.
      if (indexOfItem(current) == -1) {
        adapter.startUpdate(parent);
        getOrCreateItemInfo(current);
        adapter.finishUpdate(parent);
      }
    }

    // Measure all the children.
    int parentChildren = parent.getChildCount();
    for (int i = 0; i < parentChildren; i++) {
      View child = parent.getChildAt(i);

      ViewPagerLayoutController$ItemInfo info = findItemInfo(child);
      if (info == null) {
        // TODO: Seems like we should always have an ItemInfo for all visible children.
        // Investigate.
        continue;
      }

      if (child.getVisibility() == View.GONE) {
        continue;
      }

      measureChild(child, info);
    }
  }

  /**
   * Updates child positions and a few other things to get them on screen.
   *
   * TODO: See if it makes sense to move child measurements to the layout function
   *     so we can measure and lay out in the same function.
   *
   * @param currentPosition Current scroll position.
   * @param width Width of the controller host component.
   * @param scrollableState Current scroll state.
   * @param forceReset Allows you to skip the animation and jump immediately to the current item.
   */
  public void updateScroll(
      float currentPosition,
      int width,
      Scrollable$State scrollableState,
      boolean forceReset) {
    // Offsets are fractions of the width inside the padding. For example, width 1000 with 20px
    // padding on each side gives 960.
    int paddingLeft = parent.getPaddingLeft();
    int paddingRight = parent.getPaddingRight();
    int contentWidth = width - paddingLeft - paddingRight;

    // May have new data or a new size that changes page weights.
    if (pageWeights.length != adapter.getCount()) {
      resetLayoutArrays();
      layoutDirty = true;
      // Clamps after a count change; with an empty adapter, min(x, -1) then max(..., 0) yields 0.
      this.currentItem = Math.max(
          Math.min(this.currentItem, pageWeights.length - 1),
          0);
    }

    if (forceReset) {
      // Reset the current scroll position manually and jump straight to the position
      // corresponding to the current item index.
      layoutDirty = true;
      for (int i = 0; i < items.size(); i++) {
        ViewPagerLayoutController$ItemInfo itemInfo = items.get(i);
        // Widths may have changed, so each live offset is recomputed from page 0 rather than from
        // its neighbours.
        itemInfo.offset = computePosition(itemInfo.position);
      }

      currentPosition = getItemPosition(getCurrentItem()) * contentWidth;
      updateOffsets();

      // Anchors the content at the left padding. For example, 20px padding on a 400px width gives
      // 0.05.
      float contentOriginWeight = width > 0 ? (float) paddingLeft / width : 0;
      scroller.setContentAnchor(contentOriginWeight);
      scroller.setPageAnchor(0f);
      scroller.scrollTo(
          currentPosition,
          TransitionDescription.immediate());
    }

    int itemCount = adapter.getCount();
    // Checked after forceReset so a reset still scrolls even when the adapter is empty.
    if (itemCount == 0) {
      return;
    }
    float scrollPosWeight = contentWidth > 0
        ? currentPosition / contentWidth
        : 0;
    // Clamped because the index walk can step one past either end.
    int scrollItemIndex = Math.max(getItemIndexAt(scrollPosWeight), 0);
    scrollItemIndex = Math.min(scrollItemIndex, itemCount - 1);

    int desiredOffscreenItems = options.offscreenPageLimit;

    // Re-sync the current item index with any updated scroll offsets, but only if those updates
    // came from scroller sync. If they came from a scrollToItem then we are already looking at
    // getCurrentItem and need to retain that value.
    // TODO: Use ScrollEventDispatcher to detect scroller updates.
    if (scrollableState == Scrollable$State.Idle) {
      // While dragging or animating, the scroll position lags the chosen page, so the index is
      // synced only once the scroller is idle.
      updateCurrentIndex(scrollItemIndex);
    }

    adapter.startUpdate(parent);

    // Discards happen before prefetching so pages that were just created are not destroyed again
    // in the same pass.
    computeVisibleRange(scrollPosWeight, desiredOffscreenItems);
    prefetchNeighbors(scrollItemIndex, scrollPosWeight, desiredOffscreenItems);

    int primaryItemIndex = indexOfItem(currentItem);
    Object primaryItem = (primaryItemIndex != -1)
        ? items.get(primaryItemIndex).object
        : null;
    // setPrimaryItem must fall inside the startUpdate/finishUpdate pair; the object is null if the
    // current page has no live item.
    adapter.setPrimaryItem(parent, currentItem, primaryItem);
    adapter.finishUpdate(parent);

    // The adapter may have added or removed child views above, and the widget indices below must
    // match parent child indices.
    children.syncChildren();

    int parentScrollX = parent.getPaddingLeft();
    int parentScrollY = parent.getPaddingTop();
    int parentChildren = parent.getChildCount();

    boolean containerInvalidated = false;
    widgets.clear();

    for (int i = 0; i < parentChildren; ++i) {
      View child = parent.getChildAt(i);
      ViewPagerLayoutController$ItemInfo info = findItemInfo(child);
      Widget widget = children.getWidget(i);
      // Every child's widget is collected, GONE ones included, so the list handed to the container
      // covers the whole child list.
      widgets.add(widget);

      if (info == null || child.getVisibility() == View.GONE) {
        continue;
      }

      measureChild(child, info);

      // The offset is in page widths. For example, offset 1.02 with content width 1000 and 20px
      // padding gives left 1040.
      int childLeft = parentScrollX + (int) (contentWidth * info.offset);
      int childTop = parentScrollY;
      int childRight = childLeft + child.getMeasuredWidth();
      int childBottom = childTop + child.getMeasuredHeight();

      children.layoutChild(i, childLeft, childTop, childRight, childBottom);
      widget.setPosition(childLeft, childTop);
      widget.setSize(child.getMeasuredWidth(), child.getMeasuredHeight());

      // Each page is drawn once into an empty canvas to attach its widget; the container's child
      // list is only replaced when such a first draw happened.
      if (!info.drawn) {
        info.drawn = true;
        children.drawChild(i, EmptyCanvas.getInstance());
        containerInvalidated = true;
      }
    }

    if (containerInvalidated) {
      container.setChildren(widgets);
    }

    // Runs last because the index walks above can refresh page weights and mark the layout dirty.
    updateOffsets();

    dispatchPageScrolled(currentPosition);
  }

  private int getContentWidth() {
    return parent.getMeasuredWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
  }

  public void scrollToItem(int index, boolean smoothScroll) {
    int duration = smoothScroll
        ? computeScrollDuration(index) :
        0;
    startScroll(index, duration);
  }

  public void startScroll(int index, int durationMillis) {
    float position = getItemPosition(index) * getContentWidth();
    scroller.scrollTo(
        position,
        TransitionDescription.timed(durationMillis, options.timingFunction));
  }

  private int computeScrollDuration(int targetIndex) {
    float position = getItemPosition(targetIndex) * getContentWidth();
    float currentPosition = scroller.getScrollPosition();
    float distance = Math.abs(currentPosition - position);

    // 100ms per page of distance, kept between 136ms and 600ms.
    int duration = Math.round(distance / getContentWidth() * 100);

    duration = Math.max(136, duration);
    duration = Math.min(duration, 600);
    return duration;
  }

  /**
   * Lays pages left to right from the left padding, with a margin before every page except the
   * first. For example, width 1000, margin 20 and two full pages give centers 500 and 1520 and a
   * total of 2020.
   */
  private void updateOffsets() {
    if (!layoutDirty) {
      return;
    }
    layoutDirty = false;

    int parentWidth = getContentWidth();
    float pageMargin = parentWidth * getPageMarginRatio();
    float totalOffset = parent.getPaddingLeft();

    for (int i = 0; i < adapter.getCount(); ++i) {
      float currentWidth = parentWidth * pageWeights[i];

      pageCenters[i] = currentWidth / 2 + totalOffset;
      pageHalfSizes[i] = currentWidth / 2;

      totalOffset += currentWidth;
      if (i > 0) {
        pageCenters[i] += pageMargin;
        totalOffset += pageMargin;
      }
    }
    contentWidth = (int) totalOffset;

    scroller.setSnapPoints(pageCenters, pageHalfSizes);
  }

  private void dispatchPageScrolled(float positionX) {
    if (options.pageChangeListener == null) {
      return;
    }

    // Clamped to the laid-out content so overscroll maps onto the first or last page.
    float widthDelta = Math.max(0, Math.min(contentWidth, positionX));

    ViewPagerLayoutController$ItemInfo info = getItemAtPosition(widthDelta);
    if (info == null) {
      return;
    }

    int item = info.position;
    // Distance into the found page. For example, position 1530 on page 1 at offset 1.02 with width
    // 1000 gives 510px and a weight of 0.51.
    float offsetX = widthDelta - (int) (info.offset * getContentWidth());
    float offsetWeight = offsetX / getContentWidth();

    options.pageChangeListener.onPageScrolled(item, offsetWeight, (int) offsetX);
  }

  /**
   * Returns the page whose left edge is the last one at or before positionWeight, measured in page
   * widths. The 0.001 slack keeps a position exactly on an edge from falling back to the previous
   * page through float error. For example, with no live items, full pages and margin 0.02, the
   * edges are 0, 1.02 and 2.04, so 1.5 maps to page 1.
   */
  @VisibleForTesting
  int getItemIndexAt(float positionWeight) {
    int bestIndex = 0;
    float bestPositionWeight = Float.NEGATIVE_INFINITY;
    float pageMargin = getPageMarginRatio();
    ViewPagerLayoutController$ItemInfo leftmost;
    ViewPagerLayoutController$ItemInfo rightmost;

    if (!items.isEmpty()) {
      leftmost = items.get(0);
      rightmost = items.get(items.size() - 1);

      // Is the target position to the left of the leftmost item?
      if (leftmost.offset > positionWeight + 0.001f) {
        float itemPosition = leftmost.offset;
        int itemIndex = leftmost.position;

        // Walk backwards until we have reached the target item.
        while (itemIndex > 0 && itemPosition > positionWeight + 0.001f) {
          itemIndex--;
          itemPosition -= updatePageWidth(itemIndex) + pageMargin;
        }
        return itemIndex;
      }
      else {
        // If positionWeight is beyond the last page, then start from there, otherwise start from
        // the first page.
        ViewPagerLayoutController$ItemInfo startItem =
            rightmost.offset <= positionWeight - 0.001f ? rightmost : leftmost;
        float itemPosition = startItem.offset;
        int itemIndex = startItem.position;

        // Walk forwards until we've found the item that contains positionWeight.
        while (itemIndex < adapter.getCount() && itemPosition < positionWeight + 0.001f) {
          itemPosition += updatePageWidth(itemIndex) + pageMargin;
          itemIndex++;
        }
        return itemIndex - 1;
      }
    }
    else {
      // Find the first item whose ranges falls on the given position.
      float itemPosition = 0;
      for (int i = 0; i < adapter.getCount(); ++i) {
        float width = updatePageWidth(i);
        if (itemPosition <= positionWeight + 0.001f && itemPosition > bestPositionWeight) {
          bestIndex = i;
          bestPositionWeight = itemPosition;
        }
        itemPosition += width + pageMargin;
      }
      return bestIndex;
    }
  }

  /**
   * Left edge of a page in page widths, walked outward from the nearest live item so that it
   * agrees with the offsets already in use.
   */
  @VisibleForTesting
  float getItemPosition(int index) {
    float pageMargin = getPageMarginRatio();
    if (!items.isEmpty()) {
      ViewPagerLayoutController$ItemInfo leftmost = items.get(0);
      ViewPagerLayoutController$ItemInfo rightmost = items.get(items.size() - 1);

      if (leftmost.position > index) {
        // Target item is to the left of the leftmost object we're keeping
        // around.  We need to reverse-calculate from leftmost to the requested item.
        float itemPosition = leftmost.offset;
        int itemIndex = leftmost.position - 1;
        while (itemIndex >= 0 && itemIndex >= index) {
          itemPosition -= updatePageWidth(itemIndex) + pageMargin;
          itemIndex--;
        }
        return itemPosition;
      } else if (rightmost.position < index) {
        // Target item is later than the rightmost object.
        float itemPosition = rightmost.offset + rightmost.widthFactor + pageMargin;
        int itemIndex = rightmost.position + 1;
        while (itemIndex < index) {
          itemPosition += updatePageWidth(itemIndex) + pageMargin;
          itemIndex++;
        }
        return itemPosition;
      } else {
        // This item is contained within our set.
        for (ViewPagerLayoutController$ItemInfo item : items) {
          if (item.position == index) {
            return item.offset;
          }
        }
      }
    }

    // This item is not in our set of items.  Compute item position from scratch.
    return computePosition(index);
  }

  /**
   * Sum of the widths and margins of every page before index, counted from 0; an index past the
   * count stops at the last page.
   */
  private float computePosition(int index) {
    float pageMargin = getPageMarginRatio();
    float itemPosition = 0.f;
    for (int i = 0; i < index && i < adapter.getCount(); ++i) {
      float width = updatePageWidth(i);
      itemPosition += width + pageMargin;
    }
    return itemPosition;
  }

  /**
   * Margin expressed in page widths. For example, 20px on 1000px gives 0.02; it is 0 before the
   * parent has a width.
   */
  private float getPageMarginRatio() {
    int contentWidth = getContentWidth();
    return contentWidth > 0
        ? (float) options.pageMargin / contentWidth
        : 0;
  }

  private ViewPagerLayoutController$ItemInfo getItemInfo(int primaryItemIndex) {
    ViewPagerLayoutController$ItemInfo item = null;
    int itemInfoIndex = indexOfItem(primaryItemIndex);
    if (itemInfoIndex > -1) {
      item = items.get(itemInfoIndex);
    }
    return item;
  }

  private ViewPagerLayoutController$ItemInfo getItemAtPosition(float positionX) {
    int parentWidth = getContentWidth();
    float widthWeight = parentWidth > 0
        ? positionX / parentWidth
        : 0;

    int index = getItemIndexAt(widthWeight);
    return getItemInfo(index);
  }

  /**
   * Applies PagerAdapter position results to live items. POSITION_NONE destroys the item, and a
   * changed position moves it along with the current index.
   */
  public void onDataSetChanged() {
    int itemCount = adapter.getCount();
    int notified = 0;
    for (int i = 0; i < items.size(); i++) {
      ViewPagerLayoutController$ItemInfo itemInfo = items.get(i);
      int newPos = adapter.getItemPosition(itemInfo.object);

      if (newPos == PagerAdapter.POSITION_UNCHANGED) {
        continue;
      }

      if (newPos == PagerAdapter.POSITION_NONE) {
        items.remove(i);
        // Steps back so the element that shifted into slot i is not skipped.
        i--;

        // Opens the adapter update at most once, and only if something is actually destroyed.
        if (notified == 0) {
          adapter.startUpdate(parent);
          notified = 1;
        }

        adapter.destroyItem(parent, itemInfo.position, itemInfo.object);

        // If a destroyed item is the current item, make sure the new current item is in a valid
        // range.
        if (getCurrentItem() == itemInfo.position) {
          // Keep the current item in the valid range
          currentItem = Math.max(0, Math.min(currentItem, itemCount - 1));
        }
      } else {
        if (itemInfo.position != newPos) {
          // If an active item's new position requires an adjustment to the current item index
          // then make sure we update it.
          if (itemInfo.position == currentItem) {
            currentItem = newPos;
          }

          itemInfo.position = newPos;
        }

        // Once an item has been destroyed, later items get a fresh offset and width because the
        // pages before them may have changed.
        if (notified != 0) {
          itemInfo.offset = computePosition(itemInfo.position);
          itemInfo.widthFactor = adapter.getPageWidth(itemInfo.position);
        }
      }
    }

    if (notified != 0) {
      adapter.finishUpdate(parent);
    }

    // Positions may have moved, so the list is kept sorted by adapter position.
    Collections.sort(items, new Comparator<ViewPagerLayoutController$ItemInfo>() {
      @Override
      public int compare(
          ViewPagerLayoutController$ItemInfo a, ViewPagerLayoutController$ItemInfo b) {
        return a.position - b.position;
      }
    });

    // The adapter count may differ now, so the per-page arrays are rebuilt.
    resetLayoutArrays();
  }

  private void resetLayoutArrays() {
    pageWeights = new float[adapter.getCount()];
    pageCenters = new float[adapter.getCount()];
    pageHalfSizes = new float[adapter.getCount()];
    float pageMargin = getPageMarginRatio();

    // Reset the content size in pixels.
    Arrays.fill(pageWeights, 1);
    contentWidth = 0;
    if (pageWeights.length > 0) {
      // Until updateOffsets runs, this holds page count plus margin ratios. For example, 3 pages
      // with 0.02 margin gives (int) 3.04 = 3.
      contentWidth = (int) (pageMargin * (pageWeights.length - 1) + pageWeights.length);
    }

    layoutDirty = true;
  }

  public void destroyItems() {
    adapter.startUpdate(parent);
    // Destroys from the highest position down inside a single adapter update.
    for (int i = items.size() - 1; i >= 0; --i) {
      ViewPagerLayoutController$ItemInfo itemInfo = items.get(i);
      adapter.destroyItem(parent, itemInfo.position, itemInfo.object);
    }
    adapter.finishUpdate(parent);
    items.clear();
  }

  public int getCurrentItem() {
    return currentItem;
  }

  public void setCurrentItem(int itemIndex) {
    setCurrentItemAnimated(itemIndex, true);
  }

  public void setCurrentItemAnimated(int itemIndex, boolean animated) {
    // Clamps to a valid page; an empty adapter yields 0.
    itemIndex = Math.max(Math.min(itemIndex, adapter.getCount() - 1), 0);
    scrollToItem(itemIndex, animated);
    updateCurrentIndex(itemIndex);
  }

  private void updateCurrentIndex(int newIndex) {
    // onPageSelected fires only on an actual change.
    if (currentItem != newIndex) {
      currentItem = newIndex;
      if (options.pageChangeListener != null) {
        options.pageChangeListener.onPageSelected(currentItem);
      }
    }
  }

  public Object getCurrentItemData() {
    ViewPagerLayoutController$ItemInfo info = getItemInfo(currentItem);
    return (info != null) ? info.object : null;
  }

  private void measureChild(View child, ViewPagerLayoutController$ItemInfo info) {
    int contentWidth = getContentWidth();
    int parentHeight = parent.getHeight() - parent.getPaddingTop() - parent.getPaddingBottom();
    ViewPager.LayoutParams lp = (ViewPager.LayoutParams) child.getLayoutParams();

    // Each page is measured to exactly its share of the content width. For example, 1000 * 0.5
    // gives 500, at full inner height.
    int childSize = (int) (contentWidth * info.widthFactor);
    int widthSpec = View.MeasureSpec.makeMeasureSpec(childSize, View.MeasureSpec.EXACTLY);
    int heightSpec = View.MeasureSpec.makeMeasureSpec(parentHeight, View.MeasureSpec.EXACTLY);

    child.measure(widthSpec, heightSpec);
  }

  private ViewPagerLayoutController$ItemInfo findItemInfo(View child) {
    for (ViewPagerLayoutController$ItemInfo ii : items) {
      if (adapter.isViewFromObject(child, ii.object)) {
        return ii;
      }
    }
    return null;
  }

  /**
   * Keeps live items up to offscreenItems pages past the right edge of the viewport and up to
   * offscreenItems before the left edge, and destroys the rest. If there are too few such pages on
   * a side, nothing is dropped on that side.
   */
  private void computeVisibleRange(float currentScrollWeight, int offscreenItems) {
    int startDiscardIndex = 0;
    int endDiscardIndex = items.size() - 1;
    int keepCount = 0;
    int highestVisibleItemIndex = endDiscardIndex;

    for (int i = 0; i < items.size(); ++i) {
      ViewPagerLayoutController$ItemInfo info = items.get(i);
      if (info.offset >= 1 + currentScrollWeight - 0.001f) {
        keepCount++;
        if (keepCount >= offscreenItems) {
          highestVisibleItemIndex = i;
          break;
        }
      }
    }

    float pageMargin = getPageMarginRatio();
    keepCount = 0;
    for (int i = items.size() - 1; i >= 0; i--) {
      ViewPagerLayoutController$ItemInfo info = items.get(i);
      float itemEndPosition = info.widthFactor + info.offset + pageMargin;
      if (itemEndPosition <= currentScrollWeight + 0.001f) {
        keepCount++;
        if (keepCount >= offscreenItems) {
          startDiscardIndex = i;
          break;
        }
      }
    }
    removeOffscreenItems(startDiscardIndex, highestVisibleItemIndex);
  }

  private void removeOffscreenItems(int startDiscardIndex, int endDiscardIndex) {
    // Walks backwards so each removal does not shift the indices still to visit.
    for (int i = items.size() - 1; i >= 0; --i) {
      // Destroy any active item that is outside of our desired visible range.
      if (i < startDiscardIndex || i > endDiscardIndex) {
        ViewPagerLayoutController$ItemInfo item = items.get(i);
        adapter.destroyItem(parent, item.position, item.object);
        items.remove(i);
      }
    }
  }

  /**
   * Creates pages outward from scrollItem on each side until desiredOffscreenItems fully
   * off-screen pages exist. Pages that are still visible do not count, so every visible neighbour
   * is created too.
   */
  private void prefetchNeighbors(
      int scrollItem,
      float currentScrollWeight,
      int desiredOffscreenItems) {
    // Make sure the item at the scroll position exists.
    getOrCreateItemInfo(scrollItem);

    float startEdgeWeight = currentScrollWeight + 0.001f;
    float endEdgeWeight = 1 + currentScrollWeight - 0.001f;

    int created = 0;
    for (int i = scrollItem - 1; i >= 0; --i) {
      if (created >= desiredOffscreenItems) {
        break;
      }
      ViewPagerLayoutController$ItemInfo info = getOrCreateItemInfo(i);
      // Is the item off-screen?
      if (info.offset + info.widthFactor <= startEdgeWeight || info.offset >= endEdgeWeight) {
        created++;
      }
    }

    created = 0;
    for (int i = scrollItem + 1; i < adapter.getCount(); ++i) {
      if (created >= desiredOffscreenItems) {
        break;
      }
      ViewPagerLayoutController$ItemInfo info = getOrCreateItemInfo(i);
      // Is the item off-screen?
      if (info.offset + info.widthFactor <= startEdgeWeight || info.offset >= endEdgeWeight) {
        created++;
      }
    }
  }

  private ViewPagerLayoutController$ItemInfo getOrCreateItemInfo(int index) {
    ViewPagerLayoutController$ItemInfo itemInfo = null;
    int itemInfoIndex = indexOfItem(index);
    if (itemInfoIndex == -1) {
      itemInfo = createItemInfo(index);
    } else {
      itemInfo = items.get(itemInfoIndex);
    }
    return itemInfo;
  }

  /**
   * Stops at the first larger position because items is sorted; returns -1 when the position is
   * absent.
   */
  private int indexOfItem(int position) {
    for (int i = 0; i < items.size(); ++i) {
      ViewPagerLayoutController$ItemInfo info = items.get(i);
      if (info.position < position) {
        continue;
      }
      if (info.position == position) {
        return i;
      }
      break;
    }
    return -1;
  }

  private ViewPagerLayoutController$ItemInfo createItemInfo(int position) {
    ViewPagerLayoutController$ItemInfo ii = new ViewPagerLayoutController$ItemInfo();
    ii.position = position;
    ii.object = adapter.instantiateItem(parent, position);
    ii.widthFactor = updatePageWidth(position);
    // Computed before insertion, so the offset is derived from the neighbours that already exist.
    ii.offset = getItemPosition(position);

    int insertAt = 0;
    while (insertAt < items.size() && items.get(insertAt).position < position) {
      // Find the index for this new item in our sorted list.
      insertAt++;
    }
    items.add(insertAt, ii);
    return ii;
  }

  /**
   * Refreshes the cached weight from the adapter and marks the layout dirty on a change over
   * 0.001. itemIndex must be below pageWeights.length.
   */
  private float updatePageWidth(int itemIndex) {
    float oldWeight = pageWeights[itemIndex];
    pageWeights[itemIndex] = adapter.getPageWidth(itemIndex);
    if (Math.abs(oldWeight - pageWeights[itemIndex]) > 0.001f) {
      layoutDirty = true;
    }
    return pageWeights[itemIndex];
  }
}
