/*
 * Receives the friend tokens once the background load finishes, installs them as the friends
 * section of the fragment's typeahead adapter, and then hands control back to the fragment.
 */
package com.facebook.composer.ui;

import com.facebook.common.futures.AbstractDisposableFutureCallback;
import com.facebook.widget.listview.SectionedListSection;
import com.facebook.widget.tokenizedtypeahead.model.SimpleUserToken;
import com.facebook.widget.tokenizedtypeahead.ui.listview.UserSectionedListSection;
import com.google.common.collect.ImmutableList;

class CustomPrivacyTypeaheadFragment$2 extends AbstractDisposableFutureCallback<ImmutableList<SimpleUserToken>> {
    final CustomPrivacyTypeaheadFragment fragment;

    CustomPrivacyTypeaheadFragment$2(CustomPrivacyTypeaheadFragment fragment) {
        this.fragment = fragment;
    }

    protected void onSuccessfulResult(ImmutableList<SimpleUserToken> friends) {
        this.showFriendsSection(friends);
    }

    protected void showFriendsSection(ImmutableList<SimpleUserToken> friends) {
        UserSectionedListSection section = new UserSectionedListSection(null, friends);
        this.fragment.typeaheadAdapter.setSection(PrivacyTypeaheadFragmentBase$PrivacyIndices.FRIENDS, (SectionedListSection) section);
        // Must follow setSection: onFriendsLoaded preselects existing members by looking up their
        // tokens in this friends section.
        this.fragment.onFriendsLoaded();
    }

    /**
     * On failure onFriendsLoaded is never reached, so the token view and loading view stay as they
     * were.
     */
    protected void onNonCancellationFailure(Throwable t) {
        // Failures are ignored
    }
}
