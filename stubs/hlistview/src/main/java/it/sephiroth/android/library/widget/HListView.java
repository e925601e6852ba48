/*
 * Stand-in for HListView (it.sephiroth.android.library.widget), an outside horizontal list view
 * library that Maven Central does not serve. Written from this project's callers (the share
 * target picker's layout and PlatformSharingTargetPickerFragment, which give it an adapter). It
 * lays the adapter's views out side by side, from left to right, and scrolls them sideways by
 * touch; views scrolled out of sight are kept by type and reused.
 */
package it.sephiroth.android.library.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class HListView extends AdapterView<ListAdapter> {
  private ListAdapter adapter;
  /** How far the content is scrolled to the left, in pixels. */
  private int scrollX;
  /** The widths of the views measured so far, by position (0 before a view was seen). */
  private int[] itemWidths = new int[0];
  private final SparseArray<List<View>> scrapByType = new SparseArray<List<View>>();
  private final int touchSlop;
  private float lastTouchX;
  /** The adapter position of the first shown view; -1 while none is shown. */
  private int firstChildPosition = -1;
  private boolean dragging;

  private final DataSetObserver dataSetObserver = new DataSetObserver() {
    @Override
    public void onChanged() {
      resetItems();
    }

    @Override
    public void onInvalidated() {
      resetItems();
    }
  };

  public HListView(Context context) {
    this(context, null);
  }

  public HListView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public HListView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
  }

  @Override
  public ListAdapter getAdapter() {
    return adapter;
  }

  @Override
  public void setAdapter(ListAdapter adapter) {
    if (this.adapter != null) {
      this.adapter.unregisterDataSetObserver(dataSetObserver);
    }
    this.adapter = adapter;
    if (adapter != null) {
      adapter.registerDataSetObserver(dataSetObserver);
    }
    scrollX = 0;
    resetItems();
  }

  @Override
  public View getSelectedView() {
    return null;
  }

  @Override
  public void setSelection(int position) {
    int left = 0;
    for (int i = 0; i < position && i < itemWidths.length; i++) {
      left += itemWidths[i];
    }
    scrollX = left;
    requestLayout();
  }

  private void resetItems() {
    recycleAllChildren();
    scrapByType.clear();
    itemWidths = new int[adapter == null ? 0 : adapter.getCount()];
    requestLayout();
    invalidate();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec);
    int height = MeasureSpec.getSize(heightMeasureSpec);
    if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
      // Wrapped height: as tall as the first item (plus padding), within the given bound.
      int itemHeight = 0;
      if (adapter != null && adapter.getCount() > 0) {
        View first = obtainView(0);
        measureItem(first, heightMeasureSpec);
        itemHeight = first.getMeasuredHeight();
        addScrap(adapter.getItemViewType(0), first);
      }
      int wanted = itemHeight + getPaddingTop() + getPaddingBottom();
      height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
          ? Math.min(wanted, height) : wanted;
    }
    setMeasuredDimension(width, height);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    layoutItems();
  }

  /** Places the views that the scroll position shows; the others go back to the scrap. */
  private void layoutItems() {
    recycleAllChildren();
    if (adapter == null) {
      return;
    }
    int count = adapter.getCount();
    if (itemWidths.length != count) {
      itemWidths = new int[count];
    }
    int heightSpec = MeasureSpec.makeMeasureSpec(
        Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY);
    int visibleRight = getWidth() - getPaddingRight();
    int x = getPaddingLeft() - scrollX;
    for (int position = 0; position < count && x < visibleRight; position++) {
      int knownWidth = itemWidths[position];
      if (knownWidth > 0 && x + knownWidth <= getPaddingLeft()) {
        x += knownWidth;
        continue;
      }
      View child = obtainView(position);
      measureItem(child, heightSpec);
      int childWidth = child.getMeasuredWidth();
      itemWidths[position] = childWidth;
      if (x + childWidth <= getPaddingLeft()) {
        // Measured only to learn its width: it lies left of the shown part.
        addScrap(adapter.getItemViewType(position), child);
        x += childWidth;
        continue;
      }
      if (firstChildPosition < 0) {
        firstChildPosition = position;
      }
      addViewInLayout(child, -1, child.getLayoutParams(), true);
      child.layout(x, getPaddingTop(), x + childWidth, getPaddingTop() + child.getMeasuredHeight());
      x += childWidth;
    }
  }

  private View obtainView(int position) {
    int type = adapter.getItemViewType(position);
    View convertView = null;
    List<View> scrap = scrapByType.get(type);
    if (scrap != null && !scrap.isEmpty()) {
      convertView = scrap.remove(scrap.size() - 1);
    }
    View view = adapter.getView(position, convertView, this);
    if (view.getLayoutParams() == null) {
      view.setLayoutParams(new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    return view;
  }

  private void measureItem(View child, int heightMeasureSpec) {
    ViewGroup.LayoutParams params = child.getLayoutParams();
    int widthSpec = params != null && params.width > 0
        ? MeasureSpec.makeMeasureSpec(params.width, MeasureSpec.EXACTLY)
        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    int childHeightSpec = params != null && params.height > 0
        ? MeasureSpec.makeMeasureSpec(params.height, MeasureSpec.EXACTLY)
        : heightMeasureSpec;
    child.measure(widthSpec, childHeightSpec);
  }

  /** Gives the shown views back to the scrap, by the type of the position each was laid out at. */
  private void recycleAllChildren() {
    if (adapter != null && firstChildPosition >= 0) {
      for (int i = 0; i < getChildCount(); i++) {
        int position = firstChildPosition + i;
        if (position < adapter.getCount()) {
          addScrap(adapter.getItemViewType(position), getChildAt(i));
        }
      }
    }
    removeAllViewsInLayout();
    firstChildPosition = -1;
  }

  private void addScrap(int type, View view) {
    List<View> scrap = scrapByType.get(type);
    if (scrap == null) {
      scrap = new ArrayList<View>();
      scrapByType.put(type, scrap);
    }
    scrap.add(view);
  }

  /** The width of all items as far as they have been measured. */
  private int getContentWidth() {
    int width = 0;
    for (int itemWidth : itemWidths) {
      width += itemWidth;
    }
    return width;
  }

  /** Scrolls the content by dx pixels (to the left for positive dx), within its bounds. */
  public void scrollListBy(int dx) {
    int visibleWidth = getWidth() - getPaddingLeft() - getPaddingRight();
    int maxScroll = Math.max(0, getContentWidth() - visibleWidth);
    int newScrollX = Math.max(0, Math.min(maxScroll, scrollX + dx));
    // While items past the right edge are not measured yet, let the scroll go on so they come in.
    if (dx > 0 && newScrollX == scrollX && hasUnmeasuredItems()) {
      newScrollX = scrollX + dx;
    }
    if (newScrollX != scrollX) {
      scrollX = newScrollX;
      layoutItems();
      invalidate();
    }
  }

  private boolean hasUnmeasuredItems() {
    for (int itemWidth : itemWidths) {
      if (itemWidth == 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchX = event.getX();
        dragging = false;
        break;
      case MotionEvent.ACTION_MOVE:
        if (Math.abs(event.getX() - lastTouchX) > touchSlop) {
          dragging = true;
          lastTouchX = event.getX();
        }
        break;
      default:
        break;
    }
    return dragging;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    switch (event.getActionMasked()) {
      case MotionEvent.ACTION_DOWN:
        lastTouchX = event.getX();
        return true;
      case MotionEvent.ACTION_MOVE:
        int dx = (int) (lastTouchX - event.getX());
        lastTouchX = event.getX();
        scrollListBy(dx);
        return true;
      case MotionEvent.ACTION_UP:
      case MotionEvent.ACTION_CANCEL:
        dragging = false;
        return true;
      default:
        return super.onTouchEvent(event);
    }
  }
}
