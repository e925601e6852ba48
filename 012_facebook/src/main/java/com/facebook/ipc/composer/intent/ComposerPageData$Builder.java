/*
 * Mutable holder for the two ComposerPageData values. The setters chain, build() passes this
 * builder to ComposerPageData, and values left unset stay false and null.
 */
package com.facebook.ipc.composer.intent;

import com.facebook.graphql.model.GraphQLPageAdminInfo;

public class ComposerPageData$Builder {
  boolean canViewerPromote;
  GraphQLPageAdminInfo pageAdminInfo;

  public ComposerPageData$Builder() {
  }

  public final ComposerPageData$Builder setCanViewerPromote(boolean b) {
    this.canViewerPromote = b;
    return this;
  }

  public final ComposerPageData$Builder setPageAdminInfo(GraphQLPageAdminInfo pageAdminInfo) {
    this.pageAdminInfo = pageAdminInfo;
    return this;
  }

  public final ComposerPageData build() {
    return new ComposerPageData(this, (byte) 0);
  }
}
