package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code DarkIconModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel$Builder {
  @Nullable
  public String uri;
}
