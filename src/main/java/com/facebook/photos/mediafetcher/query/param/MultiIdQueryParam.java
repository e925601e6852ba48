package com.facebook.photos.mediafetcher.query.param;

import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

/**
 * A query for given media, by their ids, in the order the ids come.
 */
public class MultiIdQueryParam implements QueryParam {
  public final ImmutableList<String> mediaIds;

  public MultiIdQueryParam(ImmutableList<String> mediaIds) {
    this.mediaIds = Preconditions.checkNotNull(mediaIds);
  }
}
