/*
 * Backs the list of a timeline header's context lines, turning each node of the contextual info
 * data into one row. Each row's view is bound by a presenter from one of two providers. The style
 * is read once from the protiles experiment config at construction. A row's position sets both its
 * view type and whether it is the top, middle or bottom part of the card.
 */
package com.facebook.timeline.contextual;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.timeline.abtest.AutoQESpecForTimelineAbTestModule;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel;
import com.facebook.timeline.ui.TimelineComponentViewType;
import com.facebook.uicontrib.contextitem.ContextualItemPresenter;
import com.facebook.uicontrib.contextitem.PlutoniumContextualItemView;
import com.google.common.collect.ImmutableList;

/**
 * The context lines of a timeline header, one row for each item of its contextual info data,
 * drawn as one card (its first, middle and last rows). With the profile tiles (protiles) on, the
 * rows take the about style.
 */
public class TimelineContextualInfoAdapter extends BaseAdapter {
  private final TimelineContext timelineContext;
  private final TimelineContextListItemPresenterProvider listItemPresenterProvider;
  private final TimelineAboutProtilePresenterProvider aboutPresenterProvider;
  /**
   * Fixed for the adapter's life; a later config change shows only in a new adapter.
   */
  private final boolean aboutStyle;
  private final ImmutableList<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel>
      items;

  public TimelineContextualInfoAdapter(
      TimelineContext timelineContext,
      TimelineContextualInfoData data,
      FbErrorReporter errorReporter,
      TimelineContextListItemPresenterProvider listItemPresenterProvider,
      TimelineAboutProtilePresenterProvider aboutPresenterProvider,
      AutoQESpecForTimelineAbTestModule autoQESpec) {
    this.timelineContext = timelineContext;
    this.listItemPresenterProvider = listItemPresenterProvider;
    this.aboutPresenterProvider = aboutPresenterProvider;
    this.aboutStyle = autoQESpec.getProtilesConfig().enabled;
    // Absent data or a null node list gives an empty list, so getCount is 0 and no row is drawn.
    this.items = data.getData().isPresent() && data.getData().get().getNodes() != null
        ? data.getData().get().getNodes()
        : ImmutableList.<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel>of();
  }

  @Override
  public int getCount() {
    return items.size();
  }

  @Override
  public Object getItem(int position) {
    return items.get(position);
  }

  @Override
  public long getItemId(int position) {
    // Rows have no ids of their own, so the position serves as one.
    return position;
  }

  @Override
  public int getViewTypeCount() {
    // The count must cover every ordinal getItemViewType returns, so it is taken from the enum
    // itself.
    return TimelineContextualInfoAdapter$ViewTypes.values().length;
  }

  @Override
  public int getItemViewType(int position) {
    // A single item sits at position 0 and is a top row, never a bottom one. With two items, 0 is
    // top and 1 bottom; with five, positions 1 to 3 are middle.
    if (position == 0) {
      return TimelineContextualInfoAdapter$ViewTypes.CONTEXTUAL_ITEM_TOP.ordinal();
    }
    return position == items.size() - 1
        ? TimelineContextualInfoAdapter$ViewTypes.CONTEXTUAL_ITEM_BOTTOM.ordinal()
        : TimelineContextualInfoAdapter$ViewTypes.CONTEXTUAL_ITEM_MIDDLE.ordinal();
  }

  /**
   * Mirrors getItemViewType in the presenters' own position type: BEGIN, MIDDLE or END.
   */
  private TimelineComponentViewType getComponentViewType(int position) {
    if (position == 0) {
      return TimelineComponentViewType.BEGIN;
    }
    return position == items.size() - 1
        ? TimelineComponentViewType.END
        : TimelineComponentViewType.MIDDLE;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // A recycled view is reused only when it is already a contextual item view; anything else is
    // replaced by a new one.
    PlutoniumContextualItemView view = convertView instanceof PlutoniumContextualItemView
        ? (PlutoniumContextualItemView) convertView
        : new PlutoniumContextualItemView(parent.getContext());
    // Both providers get the same fragment id, item and position type; only aboutStyle decides
    // which presenter builds the row.
    ContextualItemPresenter presenter = aboutStyle
        ? aboutPresenterProvider.create(
            timelineContext.getFragmentUuid(), items.get(position), getComponentViewType(position))
        : listItemPresenterProvider.create(
            timelineContext.getFragmentUuid(), items.get(position), getComponentViewType(position));
    // An item with nothing to show hides its row.
    presenter.bindView(view);
    return view;
  }
}
