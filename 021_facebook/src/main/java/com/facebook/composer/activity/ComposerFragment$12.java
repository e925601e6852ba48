/*
 * Forwards clicks on the footer bar's tag-people button to the owning fragment, which starts
 * people tagging.
 */
package com.facebook.composer.activity;

import com.facebook.composer.ui.footerbar.ComposerTagPeopleFooterBarController$Listener;

class ComposerFragment$12 implements ComposerTagPeopleFooterBarController$Listener {
    final ComposerFragment fragment;

    ComposerFragment$12(ComposerFragment fragment) {
        this.fragment = fragment;
    }

    public void onTagPeopleClicked() {
        this.fragment.launchPeopleTagging();
    }
}
