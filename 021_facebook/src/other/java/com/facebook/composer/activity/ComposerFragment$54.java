/*
 * Runnable that asks the vault data fetcher to fetch the list of items captured when it was
 * constructed.
 */
package com.facebook.composer.activity;

import java.util.List;

class ComposerFragment$54 implements Runnable {
    final List items;
    final ComposerFragment fragment;

    ComposerFragment$54(ComposerFragment composerFragment, List list) {
        this.fragment = composerFragment;
        this.items = list;
    }

    @Override
    public void run() {
        ((VaultDataFetcher) this.fragment.vaultDataFetcher.get()).fetch(this.items);
    }
}
