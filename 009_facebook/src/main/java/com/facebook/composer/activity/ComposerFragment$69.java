/*
 * Routes the meta-text controller's callbacks to the fragment. Clicks on people, place, minutiae
 * or more each launch the matching fragment screen. Meta text changes are pushed straight into the
 * status view.
 */
package com.facebook.composer.activity;

import android.text.SpannableStringBuilder;

class ComposerFragment$69 implements ComposerMetaTextController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$69(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final void onPeopleClicked() {
        this.fragment.launchPeopleTagging();
    }

    @Override
    public final void onPlaceClicked() {
        this.fragment.launchPlacePicker();
    }

    @Override
    public final void onMinutiaeClicked() {
        this.fragment.launchMinutiaePicker();
    }

    @Override
    public final void onMetaTextChanged(SpannableStringBuilder spannableStringBuilder, boolean z) {
        // The builder and boolean flag are passed to statusView.setMetaText without any change.
        this.fragment.statusView.setMetaText(spannableStringBuilder, z);
    }

    @Override
    public final void onMoreClicked() {
        this.fragment.launchMoreDetails();
    }
}
