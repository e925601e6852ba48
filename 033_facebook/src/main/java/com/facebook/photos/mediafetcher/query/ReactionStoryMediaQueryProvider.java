/*
 * Builds a ReactionStoryMediaQuery for one story id, getting MediaMetadataUtil from getInstance
 * with this provider passed in.
 */
package com.facebook.photos.mediafetcher.query;

import com.facebook.inject.AbstractAssistedProvider;
import com.facebook.photos.mediafetcher.query.param.IdQueryParam;
import com.facebook.photos.mediafetcher.util.MediaMetadataUtil;

public class ReactionStoryMediaQueryProvider extends AbstractAssistedProvider<ReactionStoryMediaQuery> {

  public ReactionStoryMediaQuery create(IdQueryParam queryParam) {
    return new ReactionStoryMediaQuery(queryParam, MediaMetadataUtil.getInstance(this));
  }
}
