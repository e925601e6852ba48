/*
 * Maps adapter positions to rows. Position 0 is always the header, position 1 is the load-previous
 * row whenever canLoadMoreComments() is true, and later positions are comments offset by
 * getHeaderRowCount(). getItem returns identity sentinels for the two special rows, and
 * getItemViewType and getView compare against them by reference to pick the row kind.
 * canLoadMoreComments, getCommentAt, obtainMoreView and bindCommentRow come from the base adapter.
 */
package com.facebook.ufiservices.flyout.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.ufiperf.perf.UfiPerfUtil;
import com.facebook.ufiservices.data.PagedCommentCollection;
import com.facebook.ufiservices.event.FlyoutEventBus;
import com.facebook.ufiservices.flyout.UFIFlyoutFragment$FlyoutType;
import com.facebook.ufiservices.flyout.params.FlyoutParams;
import com.facebook.ufiservices.flyout.views.FlyoutHeaderView;
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;

/**
 * Adapter for the comments of a flyout, with a header row and an optional
 * row for loading previous comments.
 */
public class FlyoutCommentsAdapter extends BaseFlyoutCommentsFlyoutAdapter {
  // Sentinels for special rows.
  private static final Object headerSentinel = new Object();
  /**
   * Plain Object instances compared with ==, so no comment object can ever match a special row.
   */
  private static final Object loadPreviousSentinel = new Object();;

  /**
   * Ordinals serve as view-type ids 0 to 2, and viewTypeCount is the number of constants, so
   * adding a constant widens both together.
   */
  private enum RowType {
    HEADER,
    COMMENT,
    LOADPREV,
  }

  private final int viewTypeCount;
  private final FlyoutHeaderView headerView;

  public FlyoutCommentsAdapter(
      Context context,
      FlyoutEventBus eventBus,
      PagedCommentCollection comments,
      FlyoutViewFactory flyoutViewFactory,
      FlyoutParams params,
      UFIFlyoutFragment$FlyoutType flyoutType,
      UfiPerfUtil ufiPerfUtil) {
    super(context, eventBus, comments, flyoutViewFactory, params, flyoutType, ufiPerfUtil);
    this.viewTypeCount = RowType.values().length;
    // Created once and returned as-is for every header row, so getView never recycles convertView
    // for the header.
    this.headerView = createHeaderView();

    headerView.setParams(params);
  }

  @Override
  public int getViewTypeCount() {
    return viewTypeCount;
  }

  @Override
  public int getItemViewType(int position) {
    Object item = getItem(position);
    if (item == headerSentinel) {
      return RowType.HEADER.ordinal();
    } else if (item == loadPreviousSentinel) {
      return RowType.LOADPREV.ordinal();
    } else {
      return RowType.COMMENT.ordinal();
    }
  }

  /**
   * @see android.widget.Adapter#getItem(int)
   */
  @Override
  public Object getItem(int position) {
    // Header, load previous, then comments.
    if (position == 0) {
      return headerSentinel;
    } else if (position == 1 && canLoadMoreComments()) {
      return loadPreviousSentinel;
    } else {
      // Example: with load-previous shown, getHeaderRowCount is 2 and position 2 maps to comment
      // index 0; without it, position 1 maps to index 0.
      int commentIndex = position - getHeaderRowCount();
      return getCommentAt(commentIndex);
    }
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    final Object item = getItem(position);
    if (item == headerSentinel) {
      return headerView;
    } else if (item == loadPreviousSentinel) {
      return obtainMoreView(convertView);
    } else {
      return bindCommentRow(convertView, parent, (GraphQLComment) item);
    }
  }

  @Override
  public int getHeaderRowCount() {
    // Has to agree with the layout in getItem, because it sets the offset used to turn positions
    // into comment indexes.
    return canLoadMoreComments() ? 2 : 1;
  }

  @Override
  protected int getLoadingTextResId() {
    return R.string.ufiservices_load_previous_comments;
  }

}
