package com.facebook.timeline.protocol;

import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultIconFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code InfoReviewOverflowLinkModel} constructor. Every field starts at its default.
 */
public final class TimelineInfoReviewGraphQLModels$InfoReviewOverflowLinkModel$Builder {
  @Nullable
  public String url;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel prompt;
  @Nullable
  public CommonGraphQL2Models$DefaultIconFieldsModel icon;
}
