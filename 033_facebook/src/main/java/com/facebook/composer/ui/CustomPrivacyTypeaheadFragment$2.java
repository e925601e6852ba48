/*
 * Receives the loaded friend tokens on the UI thread, shows them as the FRIENDS section of the
 * adapter, and then lets the fragment leave its loading state.
 */
package com.facebook.composer.ui;

import com.facebook.R;
import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.UserSectionedListSection;
import com.google.common.collect.ImmutableList;

class CustomPrivacyTypeaheadFragment$2 extends AbstractDisposableFutureCallback<ImmutableList<SimpleUserToken>> {

  final CustomPrivacyTypeaheadFragment fragment;

  CustomPrivacyTypeaheadFragment$2(CustomPrivacyTypeaheadFragment fragment) {

    super();
    this.fragment = fragment;
  }

  @Override
  protected void onSuccessfulResult(ImmutableList<SimpleUserToken> tokens) {
    this.onFriendTokensLoaded(tokens);
  }

  protected void onFriendTokensLoaded(ImmutableList<SimpleUserToken> tokens) {
    // The section has no title unless the friends-except-lists gate is on. asBoolean(false) treats
    // an unset gate as off.
    String title = null;
    if (fragment.isFriendsExceptListsEnabled.get().asBoolean(false)) {
      title = fragment.getString(R.string.exclude_these_friends_header);
    }
    UserSectionedListSection section = new UserSectionedListSection(title, tokens);
    fragment.adapter.setSection(CustomPrivacyTypeaheadFragment$ExclusionSectionIndices.FRIENDS, section);
    // This must run after setSection. onFriendsLoaded turns saved members back into tokens by
    // looking them up in the FRIENDS section.
    fragment.onFriendsLoaded();
  }

  // Load failures are ignored.
  protected void onNonCancellationFailure(Throwable t) {}
}
