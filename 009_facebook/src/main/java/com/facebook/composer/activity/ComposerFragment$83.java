/*
 * Runnable that, when run, asks the fragment's vault data fetcher to fetch the item list captured
 * at construction, passed on as is.
 */
package com.facebook.composer.activity;

import com.facebook.vault.datafetcher.VaultDataFetcher;

import java.util.List;

class ComposerFragment$83 implements Runnable {
    final List items;
    final ComposerFragment fragment;

    ComposerFragment$83(ComposerFragment composerFragment, List list) {
        this.fragment = composerFragment;
        this.items = list;
    }

    @Override
    public void run() {
        ((VaultDataFetcher) this.fragment.vaultDataFetcher.get()).fetchItems(this.items);
    }
}
