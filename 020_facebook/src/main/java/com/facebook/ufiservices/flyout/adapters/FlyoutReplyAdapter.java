/*
 * Lists the replies to a comment, with a "load previous" row first while the collection is
 * non-empty and can load more. That row counts as a one-row header, so comment positions shift by
 * it. With 3 replies and more to load, the count is 4, position 0 is the load row and position 3
 * binds reply 2. With nothing more to load, position 0 binds reply 0.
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
import com.facebook.ufiservices.flyout.views.FlyoutViewFactory;

/**
 * This class manages the listview of comments for the comment reply flyout.
 */
public class FlyoutReplyAdapter extends BaseFlyoutCommentsFlyoutAdapter {
  /**
   * Identity sentinel for the load row: getItem returns it, and callers compare against it with
   * ==.
   */
  private static final Object loadPrevMarker = new Object();
  /**
   * Matches getItemViewType, which returns RowType ordinals.
   */
  private final int rowTypeCount = FlyoutReplyAdapter$RowType.values().length;

  public FlyoutReplyAdapter(
      Context context,
      FlyoutEventBus eventBus,
      PagedCommentCollection comments,
      FlyoutViewFactory viewFactory,
      FlyoutParams flyoutParams,
      UFIFlyoutFragment$FlyoutType flyoutType,
      UfiPerfUtil perfUtil) {
    super(
        context,
        eventBus,
        comments,
        viewFactory,
        flyoutParams,
        flyoutType,
        perfUtil);
  }

  @Override
  public int getViewTypeCount() {
    return rowTypeCount;
  }

  @Override
  public int getItemViewType(int position) {
    Object item = getItem(position);
    return item == loadPrevMarker
        ? FlyoutReplyAdapter$RowType.LOADPREV.ordinal()
        : FlyoutReplyAdapter$RowType.COMMENT.ordinal();
  }

  @Override
  public Object getItem(int position) {
    // The first row is the "load previous" button while more replies can be loaded
    if ((position == 0) && canLoadMoreComments()) {
      return loadPrevMarker;
    }

    return getCommentAt(position-getHeaderRowCount());
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Object item = getItem(position);
    // obtainMoreView reuses a recycled more view or else the adapter's single shared one.
    return item == loadPrevMarker
        ? obtainMoreView(convertView)
        : bindCommentRow(convertView, parent, (GraphQLComment) item);
  }

  @Override
  public int getHeaderRowCount() {
    // This is also zero when the collection is empty, since canLoadMoreComments requires at least
    // one comment.
    return (this.canLoadMoreComments() ? 1 : 0);
  }

  @Override
  protected int getLoadingTextResId() {
    return R.string.ufiservices_load_previous_replies;
  }
}
