package com.facebook.identitygrowth.profilequestion.ui;

import com.facebook.inject.AbstractComponentProvider;

/**
 * Component binding of {@link ProfileQuestionPrivacySelectorView}. The view takes no injected
 * members, so there is nothing to set on it.
 */
public final class ProfileQuestionPrivacySelectorViewAutoProvider
    extends AbstractComponentProvider<ProfileQuestionPrivacySelectorView> {
  @Override
  public void injectComponent(ProfileQuestionPrivacySelectorView view) {
  }

  @Override
  public boolean equals(Object obj) {
    return obj instanceof ProfileQuestionPrivacySelectorViewAutoProvider;
  }

  @Override
  public int hashCode() {
    return ProfileQuestionPrivacySelectorViewAutoProvider.class.hashCode();
  }
}
