package com.facebook.photos.mediafetcher.query.param;

import com.google.common.base.Preconditions;

/**
 * A query for the media of one object: an album, a story, a media set.
 */
public class IdQueryParam implements QueryParam {
  public final String id;

  public IdQueryParam(String id) {
    this.id = Preconditions.checkNotNull(id);
  }
}
