/*
 * Collects a photos module's entity ids and module id through chained setters; build hands the
 * builder itself to the module's constructor, which reads these fields directly and turns unset
 * entity ids into an empty list.
 */
package com.facebook.search.keyword.model;

import com.google.common.collect.ImmutableList;

public class KeywordSearchPhotosModule$Builder {
  ImmutableList<String> entityIds;
  String moduleId;

  public final KeywordSearchPhotosModule$Builder setEntityIds(ImmutableList<String> entityIds) {
    this.entityIds = entityIds;
    return this;
  }

  public final KeywordSearchPhotosModule$Builder setModuleId(String moduleId) {
    this.moduleId = moduleId;
    return this;
  }

  public final KeywordSearchPhotosModule build() {
    return new KeywordSearchPhotosModule(this);
  }
}
