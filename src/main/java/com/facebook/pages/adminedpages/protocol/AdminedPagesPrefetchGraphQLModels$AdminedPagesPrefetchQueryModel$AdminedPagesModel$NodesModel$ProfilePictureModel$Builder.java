/*
 * Chained builder for ProfilePictureModel. It holds one nullable uri, and build copies it into a
 * new model.
 */
package com.facebook.pages.adminedpages.protocol;

import javax.annotation.Nullable;

public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel$Builder {
  @Nullable
  public String uri;

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel$Builder setUri(@Nullable String uri) {
    this.uri = uri;
    return this;
  }

  /**
   * If uri is never set, the built model's getUri returns null.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel build() {
    return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel(this);
  }
}
