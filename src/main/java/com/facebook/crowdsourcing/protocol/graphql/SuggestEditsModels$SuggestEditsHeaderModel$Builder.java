package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code SuggestEditsHeaderModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$SuggestEditsHeaderModel$Builder {
  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel name;
  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel photo;

  public SuggestEditsModels$SuggestEditsHeaderModel$Builder setNameField(@Nullable SuggestEditsModels$CrowdsourcedFieldModel name) {
    this.name = name;
    return this;
  }

  public SuggestEditsModels$SuggestEditsHeaderModel build() {
    return new SuggestEditsModels$SuggestEditsHeaderModel(this);
  }
}
