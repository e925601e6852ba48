/*
 * Lets a pager page through items whose views come from a shared pool keyed by view class. Queued
 * ADD actions take a pooled or newly created view for the position's ViewType, tag it with its
 * item and bind it; REMOVE actions unbind the tagged child and return it to the pool under the
 * class recorded when it was added. viewClasses tracks which items are attached and is what
 * getItemPosition consults.
 */
package com.facebook.ui.recyclablepager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.common.util.StringUtil;
import com.facebook.ui.recyclableviewpool.RecyclableViewPoolManager;
import com.facebook.widget.CustomViewPager;
import com.facebook.widget.FbCustomViewDetachHelper;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

/**
 * instantiateItem and destroyItem only queue adds and removes. finishUpdate then applies them in
 * queue order, taking views from the pool and returning them to it.
 */
public abstract class RecyclablePagerAdapter<Item> extends PagerAdapter {

  private enum Action {
    ADD,
    REMOVE
  }

  /**
   * One queued page operation; position is the adapter position given to instantiateItem or
   * destroyItem and picks the view type and binding.
   */
  private class QueuedViewAction {
    final Action action;
    final Object item;
    final int position;

    QueuedViewAction(Action action, Object item, int positionHint) {
      this.action = action;
      this.item = item;
      this.position = positionHint;
    }
  }

  private class ViewTransactionList {
    private List<QueuedViewAction> queue;

    ViewTransactionList() {
      queue = Lists.newArrayList();
    }

    public void enqueueAdd(Object item, int position) {
      queue.add(new QueuedViewAction(Action.ADD, item, position));
    }

    public void enqueueRemove(Object item, int position) {
      queue.add(new QueuedViewAction(Action.REMOVE, item, position));
    }

    public void clear() {
      queue.clear();
    }

    /**
     * Read-only view of the live queue, so finishUpdate walks it fully before calling clear.
     */
    public Iterable<QueuedViewAction> getTransactions() {
      return Iterables.unmodifiableIterable(queue);
    }
  }

  /**
   * Set by notifyDataSetChanged and cleared once finishUpdate has applied the queue; while set,
   * getItemPosition reports every item as POSITION_NONE.
   */
  private boolean updating;
  /**
   * Maps an item to the class of its attached view; an entry exists from an applied ADD until the
   * matching applied REMOVE.
   */
  private Map<Object, Class> viewClasses = Maps.newHashMap();
  private ViewTransactionList transactions = new ViewTransactionList();
  private RecyclableViewPoolManager viewPoolManager;

  protected RecyclablePagerAdapter(RecyclableViewPoolManager viewPoolManager) {
    this.viewPoolManager = viewPoolManager;
  }

  protected abstract void bindView(View v, Item item, int position);
  /**
   * Optional hook, called just before a removed page's view goes back to the pool.
   */
  public void unbindView(View v, Item item) {
  }

  public boolean isViewFromObject(View view, Object object) {
    // Identity match on the tag finishUpdate sets, so an equal but distinct item does not match.
    return view.getTag(R.id.feed_recyclable_pager_tag) == object;
  }

  protected abstract ViewType getViewType(int position);
  protected abstract Item getItem(int position);

  public Object instantiateItem(ViewGroup container, int position) {
    Item item = getItem(position);
    transactions.enqueueAdd(item, position);
    // The item itself is the key the pager keeps for the page, and also the tag value.
    return item;
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object item) {
    transactions.enqueueRemove(item, position);
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    // The cast means the container must be a CustomViewPager.
    CustomViewPager pager = (CustomViewPager) container;
    for (QueuedViewAction action : transactions.getTransactions()) {
      switch (action.action) {
        case ADD:
          // Example: ADD for item A at position 2 takes a view of getViewType(2)'s class, tags it
          // with A and records that class before binding.
          View v = obtainView(container, action.position);
          v.setTag(R.id.feed_recyclable_pager_tag, action.item);
          Class viewClass = getViewType(action.position).getViewClass();
          // put returns a non-null previous class when A was already attached, which
          // ensureNotAdded turns into an exception before the view is bound or added.
          ensureNotAdded(action, viewClasses.put(action.item, viewClass));
          bindView(v, (Item) action.item, action.position);
          // Runs on every view, pooled or new, right before addView.
          FbCustomViewDetachHelper.prepareForAttach(v);
          pager.addView(v);
          break;
        case REMOVE:
          // If no child carries the item's tag, nothing is recycled, but the class entry is still
          // removed.
          v = findViewForItem(pager, (Item) action.item);
          if (v != null) {
            unbindView(v, (Item) action.item);
            recycleView(pager, v, (Item) action.item);
          }
          viewClasses.remove(action.item);
          break;
      }
    }
    // Cleared only after all actions ran; if an action throws, the queue and updating flag stay as
    // they were.
    transactions.clear();
    updating = false;
  }

  /**
   * Whether pages are being bound as part of a data set change (from notifyDataSetChanged until
   * the pager finishes the update): their content may load later.
   */
  protected boolean shouldDeferLoading() {
    return updating;
  }

  /**
   * value is the class previously mapped to the item, null when it was not attached.
   */
  private void ensureNotAdded(QueuedViewAction action, Class value) {
    if (value != null) {
      throw new IllegalStateException(StringUtil.format("Object is being added to pager twice: %s", action.item));
    }
  }

  @Override
  public void notifyDataSetChanged() {
    // Set before super so getItemPosition already sees it while the pager re-queries positions.
    updating = true;
    super.notifyDataSetChanged();
  }

  @Nullable
  private View findViewForItem(CustomViewPager pager, Item item) {
    // Linear scan over the pager's children, comparing tags via isViewFromObject.
    int childCount = pager.getChildCount();
    for (int i = 0; i < childCount; i++) {
      View child = pager.getChildAt(i);
      if (isViewFromObject(child, item)) {
        return child;
      }
    }
    return null;
  }

  public View obtainView(ViewGroup container, int position) {
    ViewType viewType = getViewType(position);
    // When the pool returns null, a new view is created with the container's context.
    View view = viewPoolManager.getRecycledView(viewType.getViewClass());
    return view == null ? viewType.createView(container.getContext()) : view;
  }

  private void recycleView(CustomViewPager pager, View view, Item item) {
    // Uses the class recorded at add time instead of asking getViewType again for a position that
    // may have changed.
    Class<? extends View> key = viewClasses.get(item);
    viewPoolManager.recycleView(key, view, pager);
  }

  @Override
  public int getItemPosition(Object object) {
    // Example: after notifyDataSetChanged every item gives POSITION_NONE; otherwise an attached
    // item gives POSITION_UNCHANGED and an unknown one POSITION_NONE.
    return updating || !viewClasses.containsKey(object) ? POSITION_NONE : POSITION_UNCHANGED;
  }
}
