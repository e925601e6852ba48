/*
 * Background task that reports whether the fragment's implicit location setting is enabled. The
 * result is boxed as a Boolean so it can be returned through the untyped call().
 */
package com.facebook.composer.activity;

import java.util.concurrent.Callable;

class ComposerFragment$54$1 implements Callable {
    final ComposerFragment$54 parent;

    ComposerFragment$54$1(ComposerFragment$54 composerFragment$54) {
        this.parent = composerFragment$54;
    }

    @Override
    public Object call() {
        return isImplicitLocationEnabled();
    }

    private Boolean isImplicitLocationEnabled() {
        return this.parent.fragment.implicitLocationSetting.isEnabled() ? Boolean.TRUE : Boolean.FALSE;
    }
}
