/*
 * Collects the single value node of one user-values edge and turns it into an EdgesModel. setNode
 * returns the builder so calls chain, and build hands the builder itself to the model constructor.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder {
  /**
   * Stays null, Java's default, unless setNode or a direct assignment sets it before build.
   */
  @Nullable
  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node;

  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$Builder setNode(@Nullable SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel$NodeModel node) {
    this.node = node;
    return this;
  }

  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel build() {
    return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel(this);
  }
}
