/*
 * Forwards the custom keyboard layout's covered event to the fragment, except while an audio
 * composer popup exists and is recording.
 */
package com.facebook.orca.compose;

import com.facebook.common.ui.keyboard.CustomKeyboardLayout;

class ComposeFragment$15 implements CustomKeyboardLayout.OnCoverListener {
    final ComposeFragment fragment;

    ComposeFragment$15(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    public final void onCovered() {
        // A null popup counts as not recording.
        if (this.fragment.audioComposerPopup == null || !this.fragment.audioComposerPopup.isRecording()) {
            this.fragment.onKeyboardCovered();
        }
    }
}
