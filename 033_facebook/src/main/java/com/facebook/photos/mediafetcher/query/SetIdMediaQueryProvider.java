package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class SetIdMediaQueryProvider extends AbstractAssistedProvider<SetIdMediaQuery> {

  /**
   * The caller supplies queryParam; MediaMetadataUtil comes from this provider's injector.
   */
  public SetIdMediaQuery create(IdQueryParam queryParam) {
    return new SetIdMediaQuery(queryParam, MediaMetadataUtil.getInstance(this));
  }
}
