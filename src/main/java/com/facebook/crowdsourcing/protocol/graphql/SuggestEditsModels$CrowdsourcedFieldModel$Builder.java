package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code CrowdsourcedFieldModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$Builder {
  public boolean isCrowdsourceable;
  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues;

  public SuggestEditsModels$CrowdsourcedFieldModel$Builder setUserValues(@Nullable SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel userValues) {
    this.userValues = userValues;
    return this;
  }

  /**
   * A field built read-only is not crowdsourceable: it is shown but takes no suggestion.
   */
  public SuggestEditsModels$CrowdsourcedFieldModel$Builder setReadOnly() {
    this.isCrowdsourceable = false;
    return this;
  }

  public SuggestEditsModels$CrowdsourcedFieldModel build() {
    return new SuggestEditsModels$CrowdsourcedFieldModel(this);
  }
}
