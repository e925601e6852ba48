package com.facebook.photos.tagging;

import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.base.analytics.PreFilledTagLogger;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.photos.tagging.local.LocalPhotoMetaDataStore;
import com.facebook.photos.tagging.local.TagStore;

public final class AutoTaggingHelperAutoProvider extends AbstractProvider<AutoTaggingHelper> {
  @Override
  public AutoTaggingHelper get() {
    // The prioritizer and suggestion fetcher are lazy and resolve on first use. The QE manager, tag
    // store, logger and metadata store are fetched immediately.
    return new AutoTaggingHelper(getInstance(PreFilledTagQEManager.class),getLazy(FaceBoxPrioritizer.class),getInstance(TagStore.class),getInstance(PreFilledTagLogger.class),getInstance(LocalPhotoMetaDataStore.class),getLazy(FetchDefaultTagSuggestions.class));
  }
}
