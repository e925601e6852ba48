/*
 * Gathers the six admin_info values as public fields that callers assign directly; the class has
 * no methods, so nothing here checks the values.
 */
package com.facebook.pages.common.protocol.graphql;

import javax.annotation.Nullable;

/**
 * A public mutable holder; a field left unset stays null (or false) in the built model.
 */
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$Builder {
  /**
   * A primitive, so it cannot be null; its unset value is false, which looks the same as an
   * explicit false.
   */
  public boolean canViewerPromoteForPageLikes;
  @Nullable
  public String boostedPageLikePromotionStatusDescription;
  @Nullable
  public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel pageInsightsSummary;
  @Nullable
  public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllScheduledPostsModel allScheduledPosts;
  @Nullable
  public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$BoostedPageLikePromotionInfoModel boostedPageLikePromotionInfo;
  @Nullable
  public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$AllDraftPostsModel allDraftPosts;
}
