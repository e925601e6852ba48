package com.facebook.composer;

import com.facebook.composer.audienceeducator.ComposerAudienceEducatorData;

/** Gives a composer part the state of the audience educator, read at call time. */
public interface ComposerDataProviders$AudienceEducatorDataProvider {
  ComposerAudienceEducatorData getAudienceEducatorData();
}
