/*
 * Answers the quick cam footer bar controller from the fragment. The capability comes from the
 * fragment's own computation, and hasQuickCam is true only when the fragment's optional quick cam
 * fragment is present.
 */
package com.facebook.composer.activity;

import com.facebook.composer.capability.ComposerQuickCamCapability;
import com.facebook.composer.ui.footerbar.ComposerQuickCamFooterBarController;

class ComposerFragment$39 implements ComposerQuickCamFooterBarController.DataProvider {
    final ComposerFragment fragment;

    ComposerFragment$39(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public final ComposerQuickCamCapability.Capability getCapability() {
        return this.fragment.getQuickCamCapability();
    }

    @Override
    public final boolean hasQuickCam() {
        return this.fragment.quickCamFragment.isPresent();
    }
}
