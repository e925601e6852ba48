/*
 * Builds a ProfileQuestionSaveController for the injection framework by looking up its four
 * collaborators from the injector: the question fetcher, the Android thread utility, the question
 * helper and the error reporter, passed in constructor order.
 */
package com.facebook.identitygrowth.profilequestion.utils;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.identitygrowth.profilequestion.data.ProfileQuestionFetcher;
import com.facebook.inject.AbstractProvider;

public final class ProfileQuestionSaveControllerAutoProvider extends AbstractProvider<ProfileQuestionSaveController> {
  @Override
  public ProfileQuestionSaveController get() {
    return new ProfileQuestionSaveController(getInstance(ProfileQuestionFetcher.class), getInstance(AndroidThreadUtil.class), getInstance(ProfileQuestionHelper.class), getInstance(FbErrorReporter.class));
  }
}
