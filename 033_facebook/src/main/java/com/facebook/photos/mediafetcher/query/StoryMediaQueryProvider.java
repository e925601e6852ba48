/*
 * Builds a StoryMediaQuery for one story id, getting MediaMetadataUtil from getInstance with this
 * provider passed in.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class StoryMediaQueryProvider extends AbstractAssistedProvider<StoryMediaQuery> {

  public StoryMediaQuery create(IdQueryParam queryParam) {
    return new StoryMediaQuery(queryParam, MediaMetadataUtil.getInstance(this));
  }
}
