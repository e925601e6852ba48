package com.facebook.identitygrowth.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileQuestionsModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$Builder {
  public int completePercentage;
  @Nullable
  public ImmutableList<ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel> edges;
}
