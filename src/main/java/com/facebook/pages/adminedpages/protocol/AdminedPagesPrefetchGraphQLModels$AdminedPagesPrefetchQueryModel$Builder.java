/*
 * Chained builder for the top-level query model. Its single nullable field holds the admined pages
 * connection, and build copies that reference into a new model.
 */
package com.facebook.pages.adminedpages.protocol;

import javax.annotation.Nullable;

public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$Builder {
  @Nullable
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel adminedPages;

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$Builder setAdminedPages(@Nullable AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel adminedPages) {
    this.adminedPages = adminedPages;
    return this;
  }

  /**
   * A builder whose field was never set builds a model whose getAdminedPages returns null. Result
   * then reports that as an absent Optional.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel build() {
    return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel(this);
  }
}
