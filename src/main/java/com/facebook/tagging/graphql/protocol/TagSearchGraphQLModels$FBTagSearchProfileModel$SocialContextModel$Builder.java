package com.facebook.tagging.graphql.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SocialContextModel} constructor. Every field starts at its default.
 */
public final class TagSearchGraphQLModels$FBTagSearchProfileModel$SocialContextModel$Builder {
  @Nullable
  public String text;
}
