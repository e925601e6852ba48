package com.facebook.orca.sharedimagelog.graphql;

import com.facebook.graphql.query.GraphQlFragmentString;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2;
import com.google.common.collect.ImmutableSet;

/**
 * A thread's shared photos: their count (imageCount) and the page after a cursor (photoResult),
 * under the keys that the model's deserializer reads.
 * The query id is the MD5 of the query text; the query has no persisted id.
 */
public class SharedImageHistoryQuery$SubsequentSharedPhotosString
    extends TypedGraphQlQueryString<SharedImageHistoryQueryModels$SubsequentSharedPhotosModel> {
  public SharedImageHistoryQuery$SubsequentSharedPhotosString() {
    super(SharedImageHistoryQueryModels$SubsequentSharedPhotosModel.class, false, "SubsequentSharedPhotos", "Query SubsequentSharedPhotos {message_thread(<thread_id>){shared_photos as imageCount{count},shared_photos.after(<after>).first(<first>) as photoResult{page_info{@DefaultPageInfoFields},nodes{@PhotoNodeInfo}}}}", "fecae7dedd80269ce482764a2d0bcd0a", null, null, ImmutableSet.<String>of());
  }

  /** Sets {@code <thread_id>}: the thread whose photos are asked for. */
  public SharedImageHistoryQuery$SubsequentSharedPhotosString setThreadId(String value) {
    setParam("thread_id", value);
    return this;
  }

  /** Sets {@code <after>}: the end cursor of the page already shown. */
  public SharedImageHistoryQuery$SubsequentSharedPhotosString setAfter(String value) {
    setParam("after", value);
    return this;
  }

  /** Sets {@code <first>}: how many photos a page holds. */
  public SharedImageHistoryQuery$SubsequentSharedPhotosString setFirst(Integer value) {
    setParam("first", value);
    return this;
  }

  @Override
  protected final GraphQlFragmentString[] getFragments() {
    return new GraphQlFragmentString[]{CommonGraphQL2.defaultPageInfoFields(), SharedImageHistoryQuery.photoNodeInfoFragment()};
  }
}
