package com.facebook.search.keyword.model;

import com.facebook.graphql.model.GraphQLPage;

import javax.annotation.Nullable;
import javax.annotation.concurrent.Immutable;

/**
 * The central entity card of a page. Whether the viewer likes the page is held here, so a
 * like or unlike shows at once through a new module.
 */
@Immutable
public class KeywordSearchCentralEntityPagesModule extends KeywordSearchCentralEntityModule {
  private final GraphQLPage page;
  private final boolean isLikedByViewer;

  public KeywordSearchCentralEntityPagesModule(GraphQLPage page) {
    this(page, page.getDoesViewerLike());
  }

  public KeywordSearchCentralEntityPagesModule(GraphQLPage page, boolean isLikedByViewer) {
    this.page = page;
    this.isLikedByViewer = isLikedByViewer;
  }

  public final GraphQLPage getPage() {
    return page;
  }

  @Nullable
  @Override
  public final String getId() {
    return page.getId();
  }

  @Nullable
  @Override
  public final String getName() {
    return page.getName();
  }

  public final boolean isLikedByViewer() {
    return isLikedByViewer;
  }
}
