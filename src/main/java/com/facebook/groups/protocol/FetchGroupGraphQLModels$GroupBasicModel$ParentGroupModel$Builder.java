package com.facebook.groups.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ParentGroupModel} constructor. Every field starts at its default.
 */
public final class FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel$Builder {
  @Nullable
  public String id;
  @Nullable
  public String name;
}
