package com.facebook.identitygrowth.protocol;

import javax.annotation.Nullable;

/**
 * Mutable holder passed to the {@code ProfilePicture50Model} constructor. Every field starts at its default.
 */
public final class ProfileQuestionGraphQLModels$InferenceWithExplanationFragmentModel$PageModel$ProfilePicture50Model$Builder {
  @Nullable
  public String uri;
}
