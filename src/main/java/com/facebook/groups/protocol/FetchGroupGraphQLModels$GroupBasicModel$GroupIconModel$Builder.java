package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code GroupIconModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$Builder {
  @Nullable
  public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel$DarkIconModel darkIcon;
}
