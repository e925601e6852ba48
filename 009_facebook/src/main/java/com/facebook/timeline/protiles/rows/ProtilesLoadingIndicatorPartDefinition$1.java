/*
 * Row type for the loading row: each view is a new loading indicator with the padding dimension
 * applied to its top and bottom and zero padding on its left and right.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.R;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.widget.loadingindicator.LoadingIndicatorView;

final class ProtilesLoadingIndicatorPartDefinition$1
  extends FeedRowType
{
ProtilesLoadingIndicatorPartDefinition$1()
{
}

@Override
public View createView(ViewGroup parent)
{
  LoadingIndicatorView view = new LoadingIndicatorView(parent.getContext());
  int paddingPx = parent.getResources().getDimensionPixelSize(R.dimen.protiles_loading_indicator_padding);
  view.setPadding(0, paddingPx, 0, paddingPx);
  return view;
}
}
