package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code PhotoModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedPhotoModel$PhotoModel$Builder {
  @Nullable
  public String src;
}
