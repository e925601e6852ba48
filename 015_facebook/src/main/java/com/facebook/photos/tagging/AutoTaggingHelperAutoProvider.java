package com.facebook.photos.tagging;

import com.facebook.facerec.abtest.PreFilledTagQEManager;
import com.facebook.facerec.manager.FaceBoxPrioritizer;
import com.facebook.inject.AbstractProvider;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.photos.tagging.local.LocalPhotoMetaDataStore;

public final class AutoTaggingHelperAutoProvider extends AbstractProvider<AutoTaggingHelper> {
  @Override
  public AutoTaggingHelper get() {
    // The prioritizer and suggestion fetcher are lazy and resolve on first use. The QE manager and
    // metadata store are fetched immediately.
    return new AutoTaggingHelper((PreFilledTagQEManager)getInstance(PreFilledTagQEManager.class),getLazy(FaceBoxPrioritizer.class),getLazy(FetchDefaultTagSuggestions.class),(LocalPhotoMetaDataStore)getInstance(LocalPhotoMetaDataStore.class));
  }
}
