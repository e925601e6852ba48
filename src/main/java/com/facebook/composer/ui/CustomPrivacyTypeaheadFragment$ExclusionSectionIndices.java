package com.facebook.composer.ui;

/**
 * Where the sections of the friends-except typeahead sit in its adapter: the friend lists (shown
 * only when lists may be excluded) above the friends.
 */
final class CustomPrivacyTypeaheadFragment$ExclusionSectionIndices {
  static final int FRIENDLISTS = 0;
  static final int FRIENDS = 1;

  private CustomPrivacyTypeaheadFragment$ExclusionSectionIndices() {
  }
}
