package com.facebook.search.keyword.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.concurrent.Immutable;

/**
 * A result module of photos: the ids of the photo entities in result order, under the module's
 * id. Made through {@link KeywordSearchPhotosModule$Builder}.
 */
@Immutable
public class KeywordSearchPhotosModule {
  private final ImmutableList<String> entityIds;
  private final String moduleId;

  KeywordSearchPhotosModule(KeywordSearchPhotosModule$Builder builder) {
    this.entityIds = builder.entityIds == null ? ImmutableList.<String>of() : builder.entityIds;
    this.moduleId = builder.moduleId;
  }

  public final ImmutableList<String> getEntityIds() {
    return entityIds;
  }

  public final String getId() {
    return moduleId;
  }
}
