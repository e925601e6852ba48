package com.facebook.timeline.contextual;

import com.facebook.timeline.data.DataSource$DataType;
import com.facebook.timeline.data.TimelineDataSource;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel;

import javax.annotation.concurrent.NotThreadSafe;

/**
 * The context lines of a profile's timeline header (work, school, city, ...): the connection of
 * items last set, and whether more of them are being fetched. Each set bumps the version, which
 * the header view compares to know when to redraw the lines.
 */
@NotThreadSafe
public class TimelineContextualInfoData
    extends TimelineDataSource<
        FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel> {

  public void setItems(
      FetchTimelineHeaderGraphQLModels$TimelineContextListItemsConnectionFieldsModel items,
      DataSource$DataType dataType) {
    setData(items, dataType);
  }

  /** A fetch of more items started. */
  public void startLoading() {
    setLoading();
  }

  /** The fetch ended, with or without items. */
  public void finishLoading() {
    setIdle();
  }
}
