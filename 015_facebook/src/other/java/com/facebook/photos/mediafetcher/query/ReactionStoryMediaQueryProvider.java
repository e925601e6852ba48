/*
 * Creates ReactionStoryMediaQuery instances from a caller-given story id, taking the
 * MediaMetadataUtil dependency from the injector through getInstance.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class ReactionStoryMediaQueryProvider extends AbstractAssistedProvider<ReactionStoryMediaQuery> {
  public ReactionStoryMediaQuery createReactionStoryMediaQuery(IdQueryParam params) {
    return new ReactionStoryMediaQuery(params, getInstance(MediaMetadataUtil.class));
  }
}
