/*
 * Admin info of the page activity query as callers see it. It offers four nested parts, each of
 * which may be null, plus the promotion flag and the status description. These are the same six
 * fields the query text asks for under admin_info.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcelable;

import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo extends Parcelable, GraphQLVisitableModel {
  @Nullable
  FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$PageInsightsSummary getPageInsightsSummary();

  @Nullable
  FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllScheduledPosts getAllScheduledPosts();

  @Nullable
  FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$BoostedPageLikePromotionInfo getBoostedPageLikePromotionInfo();

  @Nullable
  FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$AllDraftPosts getAllDraftPosts();

  /**
   * This is a primitive boolean, so unlike the other getters it has no null case.
   */
  boolean getCanViewerPromoteForPageLikes();

  @Nullable
  String getBoostedPageLikePromotionStatusDescription();
}
