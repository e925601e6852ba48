/*
 * Chained builder for AdminInfoModel. build copies the single flag into a new model, and the flag
 * stays false unless setCanViewerPromote is called.
 */
package com.facebook.pages.adminedpages.protocol;

import javax.annotation.Nullable;

public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel$Builder {
  public boolean canViewerPromote;

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel$Builder setCanViewerPromote(boolean canViewerPromote) {
    this.canViewerPromote = canViewerPromote;
    return this;
  }

  /**
   * The flag is copied by value, so later setter calls leave already built models unchanged.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel build() {
    return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel(this);
  }
}
