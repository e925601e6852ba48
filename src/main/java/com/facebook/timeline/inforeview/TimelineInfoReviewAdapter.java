/*
 * Turns info review data into list rows. The constructor copies the usable nodes of the data's
 * edges into an immutable list once, and the other methods index that list, while the overflow
 * link is read from the data again on each call. A position at or past the list's end is the
 * overflow row. Item rows are bound with the handler, the data, the event bus and the fragment
 * uuid from the context; the overflow row is bound with the link and the handler.
 */
package com.facebook.timeline.inforeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment;
import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment;
import com.facebook.timeline.protocol.TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment$Edges;
import com.google.common.collect.ImmutableList;

/**
 * The info review rows of the owner's timeline header: one row for each item to review, then the
 * overflow link when the items have one.
 */
public class TimelineInfoReviewAdapter extends BaseAdapter {
  private final Context context;
  private final TimelineContext timelineContext;
  private final TimelineInfoReviewData data;
  private final InfoReviewHandler handler;
  private final TimelineHeaderEventBus eventBus;
  /**
   * Fixed when the adapter is built; later changes to the data's edges do not reach this list.
   */
  private final ImmutableList<TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment> items;

  public TimelineInfoReviewAdapter(
      Context context,
      TimelineContext timelineContext,
      TimelineInfoReviewData data,
      InfoReviewHandler handler,
      TimelineHeaderEventBus eventBus) {
    this.context = context;
    this.timelineContext = timelineContext;
    this.data = data;
    this.handler = handler;
    this.eventBus = eventBus;
    // Absent data, a null edge list, null edges and edges without a node are all skipped. For
    // example, edges [A, null, edge with null node, B] give items [A, B], so row positions map to
    // nodes with no gaps.
    ImmutableList.Builder<TimelineInfoReviewGraphQLInterfaces$InfoReviewItemFragment> builder =
        ImmutableList.builder();
    if (data.getData().isPresent() && data.getData().get().getEdges() != null) {
      for (TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment$Edges edge :
          data.getData().get().getEdges()) {
        if (edge != null && edge.getNode() != null) {
          builder.add(edge.getNode());
        }
      }
    }
    this.items = builder.build();
  }

  private boolean hasOverflowLink() {
    return data.getData().isPresent() && data.getData().get().getOverflowLink() != null;
  }

  @Override
  public int getCount() {
    // For example, two items plus an overflow link give a count of 3, and position 2 is then the
    // link row.
    return items.size() + (hasOverflowLink() ? 1 : 0);
  }

  @Override
  public Object getItem(int position) {
    TimelineInfoReviewGraphQLInterfaces$InfoReviewItemsFragment fragment = data.getData().get();
    // Positions below items.size() return the stored node; the one position after them returns the
    // link.
    return position < items.size() ? items.get(position) : fragment.getOverflowLink();
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // convertView is not reused: a new view is built and bound on every call.
    if (position < items.size()) {
      InfoReviewItemView view = new InfoReviewItemView(context);
      view.bind(items.get(position), handler, data, eventBus, timelineContext.getFragmentUuid());
      return view;
    }
    InfoReviewOverflowLinkView view = new InfoReviewOverflowLinkView(context);
    view.bind(data.getData().get().getOverflowLink(), handler);
    return view;
  }
}
