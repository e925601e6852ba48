package com.facebook.composer.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ParentGroupModel} constructor. Every field starts at its default.
 */
public final class FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
}
