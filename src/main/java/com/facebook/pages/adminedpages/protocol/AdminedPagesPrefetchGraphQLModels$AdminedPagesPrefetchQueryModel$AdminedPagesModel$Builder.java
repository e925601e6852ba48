/*
 * Mutable builder for AdminedPagesModel. Each setter returns this so calls can chain, and build
 * copies count and nodes into a new model.
 */
package com.facebook.pages.adminedpages.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$Builder {
  /**
   * Stays 0 unless setCount is called; nothing here checks it against the size of nodes.
   */
  public int count;
  @Nullable
  public ImmutableList<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> nodes;

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$Builder setCount(int count) {
    this.count = count;
    return this;
  }

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$Builder setNodes(@Nullable ImmutableList<AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel> nodes) {
    this.nodes = nodes;
    return this;
  }

  /**
   * Each call makes a new model, so one builder can build several. Later setter calls do not
   * change models already built, though all of them share the same nodes list reference.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel build() {
    return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel(this);
  }
}
