/*
 * Overlay view that draws seen heads over a ListView, whose visible children determine where each
 * head goes. updateSeenHeads reconciles the heads against user keys per item: it reuses heads by
 * user key, creates and attaches new ones, and detaches those no longer listed.
 * updateHeadPositions refreshes their row positions. Each onDraw first moves heads whose target
 * row or slot differs from the current one, turning the jump into a spring offset, then draws
 * every head at a position computed from the list's children and their row containers. setListView
 * must be called before drawing, because position lookups read the list.
 */
package com.facebook.orca.threadview.seenheads;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.util.LongSparseArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

import com.facebook.R;
import com.facebook.inject.FbInjector;
import com.facebook.user.model.UserKey;
import com.facebook.widget.animatablelistview.AnimatingItemView;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;
import javax.inject.Provider;

public class SeenHeadsView extends View
{
  // Used for rows that are not a SeenHeadsRowContainer themselves.
  private final SeenHeadsRowContainer defaultRowContainer = new SeenHeadsView$1(this);
  /**
   * Heads in creation order; this order is the draw order, and findSeenHead searches it linearly.
   */
  private final List<SeenHead> seenHeads = new ArrayList();
  private final SeenHead$OnOffsetChangeListener offsetChangeListener = new SeenHeadsView$OnSeenHeadOffsetChangeListener(this);
  /**
   * Must be set before the first draw, because getHeadX and getHeadY read it.
   */
  private ListView listView;
  /**
   * Slot pitch used in getHeadX together with the row spacing; read once in init.
   */
  private int seenHeadSize;

  @Inject
  Provider<SeenHead> seenHeadProvider;

  public SeenHeadsView(Context context)
  {
    super(context);
    init();
  }

  public SeenHeadsView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    init();
  }

  public SeenHeadsView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    init();
  }

  private void init()
  {
    // Injection runs in every constructor, so seenHeadProvider is set before any head is created.
    injectMe(SeenHeadsView.class, this);
    this.seenHeadSize = getResources().getDimensionPixelSize(R.dimen.orca_seen_head_size);
  }

  public void setListView(ListView listView)
  {
    this.listView = listView;
  }

  public Set<Long> getCurrentItemIds()
  {
    // Both current and target ids are collected, so positions can be refreshed for heads that are
    // mid-move as well as for heads at rest.
    Set itemIds = Sets.newHashSet();
    Iterator iterator = this.seenHeads.iterator();
    while (iterator.hasNext())
    {
      SeenHead seenHead = (SeenHead)iterator.next();
      itemIds.add(Long.valueOf(seenHead.itemId));
      itemIds.add(Long.valueOf(seenHead.targetItemId));
    }
    return itemIds;
  }

  public void updateHeadPositions(LongSparseArray<Integer> rowPositions)
  {
    Iterator iterator = this.seenHeads.iterator();
    while (iterator.hasNext())
    {
      SeenHead seenHead = (SeenHead)iterator.next();
      // Ids missing from the map keep their previous row positions.
      Integer rowPosition = rowPositions.get(seenHead.itemId, null);
      if (rowPosition != null)
        seenHead.rowPosition = rowPosition.intValue();
      Integer targetRowPosition = rowPositions.get(seenHead.targetItemId, null);
      if (targetRowPosition != null)
        seenHead.targetRowPosition = targetRowPosition.intValue();
    }
  }

  public void updateSeenHeads(LongSparseArray<List<UserKey>> userKeysByItemId, LongSparseArray<Integer> rowPositions)
  {
    // Starts as a copy of all heads; every head matched to a user key is removed from it, so what
    // remains afterwards is no longer shown.
    List staleSeenHeads = new ArrayList(this.seenHeads);
    for (int i = 0; i < userKeysByItemId.size(); i++)
    {
      long itemId = userKeysByItemId.keyAt(i);
      List userKeys = (List)userKeysByItemId.valueAt(i);
      // Expects rowPositions to hold an entry for every item id in userKeysByItemId; the
      // controller fills both maps together.
      int rowPosition = rowPositions.get(itemId).intValue();
      for (int index = 0; index < userKeys.size(); index++)
      {
        UserKey userKey = (UserKey)userKeys.get(index);
        // Heads are matched by user key only, so one user's head moves between items rather than
        // being recreated; if a key appears twice, the later entry's target wins.
        SeenHead seenHead = findSeenHead(userKey);
        if (seenHead == null)
        {
          // A new head gets the same current and target position, so it appears in place without
          // animating.
          seenHead = createSeenHead(userKey);
          seenHead.setCallback2(this);
          seenHead.itemId = itemId;
          seenHead.rowPosition = rowPosition;
          seenHead.indexInRow = index;
          this.seenHeads.add(seenHead);
          // Attaches at once only when the view is already in a window; otherwise
          // onAttachedToWindow attaches it later.
          if (getWindowToken() != null)
            seenHead.attach();
        }
        else
        {
          staleSeenHeads.remove(seenHead);
        }
        seenHead.targetItemId = itemId;
        seenHead.targetRowPosition = rowPosition;
        seenHead.targetIndexInRow = index;
      }
    }
    invalidate();
    Iterator iterator = staleSeenHeads.iterator();
    while (iterator.hasNext())
    {
      SeenHead staleSeenHead = (SeenHead)iterator.next();
      // Stale heads are detached and dropped from the list, so they are neither drawn nor
      // reattached later.
      staleSeenHead.detach();
      this.seenHeads.remove(staleSeenHead);
    }
  }

  private SeenHead findSeenHead(UserKey userKey)
  {
    Iterator iterator = this.seenHeads.iterator();
    while (iterator.hasNext())
    {
      SeenHead seenHead = (SeenHead)iterator.next();
      // Every head has a user key, because createSeenHead sets one before the head is added.
      if (seenHead.getUserKey().equals(userKey))
        return seenHead;
    }
    return null;
  }

  private SeenHead createSeenHead(UserKey userKey)
  {
    SeenHead seenHead = this.seenHeadProvider.get();
    seenHead.setUserKey(userKey);
    seenHead.setOffsetChangeListener(this.offsetChangeListener);
    return seenHead;
  }

  @Override
  protected void onDraw(Canvas canvas)
  {
    // Two passes: the first loop applies pending moves, and only once its iterator is exhausted
    // does the inner loop draw all heads, after which break ends onDraw.
    Iterator moveIterator = this.seenHeads.iterator();
    while (true)
    {
      SeenHead movedSeenHead;
      int oldX;
      int oldY;
      if (!moveIterator.hasNext())
      {
        Iterator drawIterator = this.seenHeads.iterator();
        while (drawIterator.hasNext())
        {
          SeenHead seenHead = (SeenHead)drawIterator.next();
          seenHead.draw(canvas, getHeadX(seenHead), getHeadY(seenHead));
        }
        break;
      }
      movedSeenHead = (SeenHead)moveIterator.next();
      // Move the head to its target and animate it from where it was drawn before.
      if ((movedSeenHead.targetRowPosition != movedSeenHead.rowPosition) || (movedSeenHead.targetIndexInRow != movedSeenHead.indexInRow))
      {
        // The old position is computed from the current fields before they are overwritten, so the
        // difference to the new slot becomes the spring offset and the head slides from where it
        // was.
        oldX = getHeadX(movedSeenHead);
        oldY = getHeadY(movedSeenHead);
        movedSeenHead.itemId = movedSeenHead.targetItemId;
        movedSeenHead.rowPosition = movedSeenHead.targetRowPosition;
        movedSeenHead.indexInRow = movedSeenHead.targetIndexInRow;
        movedSeenHead.setOffset(getHeadX(movedSeenHead) - oldX, getHeadY(movedSeenHead) - oldY);
      }
    }
  }

  @Override
  protected boolean verifyDrawable(Drawable drawable)
  {
    // A drawable is accepted if the superclass recognises it or any head owns it, which lets tile
    // drawable invalidations redraw this view.
    if (!super.verifyDrawable(drawable))
    {
      Iterator iterator = this.seenHeads.iterator();
      do
      {
        if (!iterator.hasNext())
          return false;
      }
      while (!((SeenHead)iterator.next()).hasDrawable(drawable));
    }
    return true;
  }

  @Override
  protected void onAttachedToWindow()
  {
    super.onAttachedToWindow();
    Iterator iterator = this.seenHeads.iterator();
    while (iterator.hasNext())
      ((SeenHead)iterator.next()).attach();
  }

  @Override
  protected void onDetachedFromWindow()
  {
    super.onDetachedFromWindow();
    Iterator iterator = this.seenHeads.iterator();
    while (iterator.hasNext())
      ((SeenHead)iterator.next()).detach();
  }

  /**
   * Detaches every head before emptying the list, so no tile controller is left attached.
   */
  public void clearSeenHeads()
  {
    Iterator iterator = this.seenHeads.iterator();
    while (iterator.hasNext())
      ((SeenHead)iterator.next()).detach();
    this.seenHeads.clear();
  }

  /**
   * x is measured from the right edge: subtract the right margin, the head width, then (spacing +
   * seenHeadSize) per slot. Example: width 400, margin 10, head 30, spacing 4, index 2 gives 400 -
   * 10 - 30 - 68 = 292. Heads on rows outside the visible range sit flush right with no margin.
   */
  private int getHeadX(SeenHead seenHead)
  {
    int rowPosition = seenHead.rowPosition;
    int x;
    if ((rowPosition >= this.listView.getFirstVisiblePosition()) && (rowPosition <= this.listView.getLastVisiblePosition()))
    {
      SeenHeadsRowContainer rowContainer = getRowContainer(rowPosition - this.listView.getFirstVisiblePosition());
      int rightMargin = rowContainer.getRightMargin();
      int spacing = rowContainer.getSpacing();
      x = getWidth() - rightMargin - seenHead.getWidth() - (spacing + this.seenHeadSize) * seenHead.indexInRow;
    }
    else
    {
      x = getWidth() - seenHead.getWidth();
    }
    return x;
  }

  private int getHeadY(SeenHead seenHead)
  {
    int rowPosition = seenHead.rowPosition;
    // Rows above the visible range place the head one head-size above the top edge, and rows below
    // place it at the view's height, so it sits just outside the view and slides in or out as
    // springs animate.
    if (rowPosition < this.listView.getFirstVisiblePosition())
      return -seenHead.getWidth();
    if (rowPosition > this.listView.getLastVisiblePosition())
      return getHeight();
    int childIndex = rowPosition - this.listView.getFirstVisiblePosition();
    View child = this.listView.getChildAt(childIndex);
    // The head's bottom is aligned with the child's bottom, less the list's scroll and the row's
    // bottom margin.
    return child.getBottom() - this.listView.getScrollY() - getRowContainer(childIndex).getBottomMargin() - seenHead.getHeight();
  }

  /**
   * Unwraps an AnimatingItemView once, so a row wrapped for animation still supplies its own
   * margins.
   */
  private SeenHeadsRowContainer getRowContainer(int childIndex)
  {
    View child = this.listView.getChildAt(childIndex);
    if ((child instanceof AnimatingItemView))
      child = ((AnimatingItemView)child).getWrappedView();
    if ((child instanceof SeenHeadsRowContainer))
      return (SeenHeadsRowContainer)child;
    return this.defaultRowContainer;
  }

  private static <T extends View> void injectMe(Class<T> type, T view)
  {
    injectComponents(type, view, view.getContext());
  }

  /**
   * Sets seenHeadProvider from the context's injector with scoped false, so each get builds a
   * fresh SeenHead outside any scope.
   */
  private static void injectComponents(Class type, Object instance, Context context)
  {
    ((SeenHeadsView)instance).seenHeadProvider = SeenHead.newProvider(FbInjector.get(context));
  }
}
