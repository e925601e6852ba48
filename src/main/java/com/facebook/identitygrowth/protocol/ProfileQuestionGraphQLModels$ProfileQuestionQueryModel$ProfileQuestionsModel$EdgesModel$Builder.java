package com.facebook.identitygrowth.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code EdgesModel} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$ProfileQuestionQueryModel$ProfileQuestionsModel$EdgesModel$Builder {
  @Nullable
  public String session;
  @Nullable
  public ProfileQuestionGraphQLModels$ProfileQuestionFragmentModel node;
}
