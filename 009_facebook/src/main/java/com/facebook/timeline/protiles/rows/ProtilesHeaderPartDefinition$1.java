/*
 * Header row type: each view it creates is a new header view built from the parent's context, and
 * the header definition returns this type.
 */
package com.facebook.timeline.protiles.rows;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.timeline.protiles.views.ProtilesHeaderView;

final class ProtilesHeaderPartDefinition$1
  extends FeedRowType
{
ProtilesHeaderPartDefinition$1()
{
}

@Override
public View createView(ViewGroup parent)
{
  return new ProtilesHeaderView(parent.getContext());
}
}
