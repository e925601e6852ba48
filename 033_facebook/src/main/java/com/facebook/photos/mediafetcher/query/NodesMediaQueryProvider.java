/*
 * Builds a NodesMediaQuery from a caller's id list, getting MediaMetadataUtil from getInstance
 * with this provider passed in.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.MultiIdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class NodesMediaQueryProvider extends AbstractAssistedProvider<NodesMediaQuery> {

  public NodesMediaQuery create(MultiIdQueryParam queryParam) {
    return new NodesMediaQuery(queryParam, MediaMetadataUtil.getInstance(this));
  }
}
