/*
 * Supplies the injection framework with a newly constructed ProfileQuestionHelper each time get is
 * called.
 */
package com.facebook.identitygrowth.profilequestion.utils;

import com.facebook.inject.AbstractProvider;

public final class ProfileQuestionHelperAutoProvider extends AbstractProvider<ProfileQuestionHelper> {
  @Override
  public ProfileQuestionHelper get() {
    return new ProfileQuestionHelper();
  }
}
