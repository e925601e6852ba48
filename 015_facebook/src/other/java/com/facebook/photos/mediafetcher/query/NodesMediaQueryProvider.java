/*
 * Creates NodesMediaQuery instances from caller-given id lists, supplying the MediaMetadataUtil
 * dependency from the injector via getInstance.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.MultiIdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class NodesMediaQueryProvider extends AbstractAssistedProvider<NodesMediaQuery> {
  public NodesMediaQuery createNodesMediaQuery(MultiIdQueryParam params) {
    return new NodesMediaQuery(params, getInstance(MediaMetadataUtil.class));
  }
}
