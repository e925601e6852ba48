/*
 * Drives the composer around the audience typeahead. Starting it hides the keyboard, pushes a
 * title-bar state, dismisses the interstitial tip, switches the overlay mode and hides the privacy
 * view. Finishing or cancelling undoes those steps and refreshes the views. onStarted and
 * onFinished must pair up, because each start pushes one title-bar state that each finish pops.
 */
package com.facebook.composer.activity;

import android.view.View;

import com.facebook.R;
import com.facebook.composer.ComposerEvent;
import com.facebook.composer.tip.Tip;
import com.facebook.composer.ui.AudienceSelectorListener;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.ipc.composer.model.ComposerType;

class ComposerFragment$49 extends AudienceSelectorListener {
    final ComposerFragment fragment;

    ComposerFragment$49(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public void onStarted() {
        // The keyboard is only hidden when the status view is showing and the keyboard is actually
        // up.
        if (!this.fragment.isStatusViewHidden() && this.fragment.keyboardTracker.isKeyboardShown()) {
            this.fragment.statusView.hideKeyboard();
        }
        // While the typeahead is open, the title bar shows the selector title, the current primary
        // button and no back button.
        this.fragment.titleBarController.pushState(new ComposerTitleBar.StateBuilder().setTitle(this.fragment.getResourceString(R.string.composer_audience_selector_title_text)).setPrimaryButton(this.fragment.getPrimaryButtonSpec()).setHasBackButton(false).build());
        this.fragment.tipManager.setTipDismissed(Tip.INTERSTITIAL_NUX, true);
        this.fragment.overlayMode = ComposerFragment$OverlayMode.AUDIENCE_TYPEAHEAD;
        // The privacy view is hidden while the typeahead is open and restored on
        // close.
        this.fragment.selectablePrivacyView.setVisibility(View.GONE);
    }

    @Override
    public void onFinished() {
        this.fragment.overlayMode = ComposerFragment$OverlayMode.NONE;
        this.fragment.titleBarController.popState();
        this.fragment.updatePostButtonState();
        // The keyboard comes back in every case except a SHARE composer with no attached story.
        if (this.fragment.composerModel.configuration.composerType != ComposerType.SHARE || this.fragment.composerModel.configuration.attachedStory != null) {
            this.fragment.statusView.showKeyboard();
        }
        this.fragment.refreshViews();
        this.fragment.selectablePrivacyView.setVisibility(View.VISIBLE);
    }

    /** Closed without a new pick: the composer comes back as it was. */
    @Override
    public void onCancelled() {
        onFinished();
    }

    public void onTagExpansionDisabled() {
        // This is forwarded to the fragment as a composer event rather than handled here.
        ComposerFragment.dispatchComposerEvent(this.fragment, ComposerEvent.ON_TAG_EXPANSION_DISABLED);
    }
}
