/*
 * Carries the values of one info review item as eleven plain public fields with no methods or
 * checks; a caller fills them directly.
 */
package com.facebook.timeline.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultIconFieldsModel;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel;
import com.facebook.identitygrowth.protocol.ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code InfoReviewItemFragmentModel} constructor. Every field starts at its default.
 */
public final class TimelineInfoReviewGraphQLModels$InfoReviewItemFragmentModel$Builder {
  /**
   * Matches the __type__ key that the model's deserializer maps to graphqlObjectType.
   */
  @Nullable
  public GraphQLObjectType graphqlObjectType;
  @Nullable
  public String id;
  @Nullable
  public String redirectUrl;
  @Nullable
  public String itemToken;
  @Nullable
  public String timelineReviewItemType;
  @Nullable
  public String session;
  /**
   * The only primitive field, so it cannot be null and reads false until set.
   */
  public boolean isExpanded;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel title;
  @Nullable
  public CommonGraphQL2Models$DefaultTextWithEntitiesFieldsModel subtitle;
  @Nullable
  public CommonGraphQL2Models$DefaultIconFieldsModel iconImage;
  /**
   * A nested model from the identity growth protocol package rather than the common GraphQL
   * models.
   */
  @Nullable
  public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel profileQuestion;
}
