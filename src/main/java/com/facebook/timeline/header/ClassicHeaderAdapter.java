package com.facebook.timeline.header;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.prefs.TimelineConfig;
import com.facebook.widget.listview.FbBaseAdapter;

/**
 * The first row of a person's timeline list: the header view (cover photo, profile picture,
 * name, action bar, context lines), bound to the timeline's header data each time it is shown.
 */
public class ClassicHeaderAdapter extends FbBaseAdapter {
  private final TimelineContext timelineContext;
  private final TimelineHeaderData headerData;
  private final TimelineConfig config;

  public ClassicHeaderAdapter(
      TimelineContext timelineContext, TimelineHeaderData headerData, TimelineConfig config) {
    this.timelineContext = timelineContext;
    this.headerData = headerData;
    this.config = config;
  }

  @Override
  public int getCount() {
    return 1;
  }

  @Override
  public Object getItem(int position) {
    return headerData;
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View createView(int itemViewType, ViewGroup parent) {
    return new UserTimelineHeaderView(parent.getContext(), timelineContext);
  }

  @Override
  public void bindView(Object item, View view, int itemViewType, ViewGroup parent) {
    ((TimelineHeaderView) view).bindHeaderData(timelineContext, (TimelineHeaderData) item, config);
  }

  /** The header data changed in a way its version does not show: the row is drawn again. */
  public void invalidate() {
    notifyDataSetChanged();
  }
}
