/*
 * Callable that does not check the setting itself. Instead it hands a ComposerFragment$54$1 to the
 * fragment's background executor and returns the resulting future, so the caller gets a
 * ListenableFuture of Boolean to attach a callback to.
 */
package com.facebook.composer.activity;

import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.Callable;

class ComposerFragment$54 implements Callable {
    final ComposerFragment fragment;

    ComposerFragment$54(ComposerFragment composerFragment) {
        this.fragment = composerFragment;
    }

    @Override
    public Object call() {
        return submitSettingCheck();
    }

    // Reads the implicit location setting on the background executor.
    private ListenableFuture<Boolean> submitSettingCheck() {
        return this.fragment.backgroundExecutor.submit(new ComposerFragment$54$1(this));
    }
}
