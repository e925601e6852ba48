/*
 * Collects the value edges of a crowdsourced field and turns them into a UserValuesModel. setEdges
 * returns the builder so calls chain, and build hands the builder itself to the model constructor.
 */
package com.facebook.crowdsourcing.protocol.graphql;

import com.google.common.collect.ImmutableList;
import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code UserValuesModel} constructor. Every field starts at its default.
 */
public final class SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder {
  /**
   * Stays null, Java's default, unless setEdges or a direct assignment sets it before build.
   */
  @Nullable
  public ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges;

  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$Builder setEdges(@Nullable ImmutableList<SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel$EdgesModel> edges) {
    this.edges = edges;
    return this;
  }

  public SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel build() {
    return new SuggestEditsModels$CrowdsourcedFieldModel$UserValuesModel(this);
  }
}
