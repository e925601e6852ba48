/*
 * Builds an AlbumMediaQuery from caller-supplied params, taking its MediaMetadataUtil from the
 * injector through getInstance so callers supply only the album id.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class AlbumMediaQueryProvider extends AbstractAssistedProvider<AlbumMediaQuery> {
  public AlbumMediaQuery createAlbumMediaQuery(IdQueryParam params) {
    return new AlbumMediaQuery(
        params, getInstance(MediaMetadataUtil.class));
  }
}
