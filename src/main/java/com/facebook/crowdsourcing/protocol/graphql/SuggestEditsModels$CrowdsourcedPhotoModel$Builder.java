package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedPhotoModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedPhotoModel$Builder {
  @Nullable
  public SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel photo;
}
