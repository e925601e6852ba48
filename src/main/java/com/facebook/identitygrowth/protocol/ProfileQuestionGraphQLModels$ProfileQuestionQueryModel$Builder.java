package com.facebook.identitygrowth.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfileQuestionQueryModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$Builder {
  @Nullable
  public ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel profileQuestions;
}
