/*
 * Runnable that, when run, applies the fragment's pending update through its static
 * runPendingUpdate method.
 */
package com.facebook.orca.compose;

class ComposeFragment$21 implements Runnable {
    final ComposeFragment fragment;

    ComposeFragment$21(ComposeFragment composeFragment) {
        this.fragment = composeFragment;
    }

    @Override
    public void run() {
        ComposeFragment.runPendingUpdate(this.fragment);
    }
}
