/*
 * Creates StoryMediaQuery instances from a caller-given story id, injecting MediaMetadataUtil
 * through getInstance.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class StoryMediaQueryProvider extends AbstractAssistedProvider<StoryMediaQuery> {
  public StoryMediaQuery createStoryMediaQuery(IdQueryParam params) {
    return new StoryMediaQuery(params, getInstance(MediaMetadataUtil.class));
  }
}
