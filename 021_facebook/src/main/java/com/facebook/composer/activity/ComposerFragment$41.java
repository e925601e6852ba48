/*
 * Relays events from the meta-text controller into the composer fragment. Clicks on tagged people,
 * place, minutiae or the extra tagged people open the matching picker or list. Changes to the
 * rendered meta text or the minutiae icon go straight to the fragment's status view.
 */
package com.facebook.composer.activity;

import android.text.SpannableStringBuilder;

import com.facebook.composer.metatext.MinutiaeIcon;

class ComposerFragment$41 implements ComposerMetaTextController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$41(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onTaggedPeopleClicked() {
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
    public final void onMetaTextChanged(SpannableStringBuilder metaText, boolean clickable) {
        this.fragment.statusView.setMetaText(metaText, clickable);
    }

    @Override
    public final void onMoreTaggedPeopleClicked() {
        this.fragment.showTaggedPeopleList();
    }

    @Override
    public final void onMinutiaeIconChanged(MinutiaeIcon minutiaeIcon) {
        this.fragment.statusView.setMinutiaeIcon(minutiaeIcon);
    }
}
