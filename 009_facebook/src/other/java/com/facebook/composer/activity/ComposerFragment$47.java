/*
 * Relays privacy controller events to the fragment. A privacy change goes to the fragment's
 * privacy listener, along with its flag saying whether the user made it. A refresh request makes
 * the privacy view controller update itself.
 */
package com.facebook.composer.activity;

import com.facebook.composer.privacy.ComposerPrivacyController;
import com.facebook.composer.privacy.common.ComposerPrivacyData;

class ComposerFragment$47 implements ComposerPrivacyController.ComposerPrivacyCallback {
    final ComposerFragment fragment;

    ComposerFragment$47(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    public final void onPrivacyChanged(ComposerPrivacyData composerPrivacyData, boolean isUserAction) {
        this.fragment.privacyListener.onPrivacyChanged(composerPrivacyData, isUserAction);
    }

    public final void onRefreshRequested() {
        this.fragment.privacyViewController.update();
    }
}
