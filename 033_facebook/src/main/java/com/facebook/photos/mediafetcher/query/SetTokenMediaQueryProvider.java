/*
 * Builds a SetTokenMediaQuery for one id, getting MediaMetadataUtil and the error reporter
 * implementation from getInstance with this provider passed in.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class SetTokenMediaQueryProvider extends AbstractAssistedProvider<SetTokenMediaQuery> {

  public SetTokenMediaQuery create(IdQueryParam queryParam) {
    return new SetTokenMediaQuery(
        queryParam,
        MediaMetadataUtil.getInstance(this),
        FbErrorReporterImpl.getInstance(this));
  }
}
