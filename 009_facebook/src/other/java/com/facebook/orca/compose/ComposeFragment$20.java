/*
 * Runnable that saves an object under the given key in the fragment's omnistoreCollection, with
 * the integer 1 written as four big-endian bytes as its data.
 */
package com.facebook.orca.compose;

import com.facebook.omnistore.Collection;

import java.nio.ByteBuffer;

class ComposeFragment$20 implements Runnable {
    final String objectKey;
    final ComposeFragment fragment;

    ComposeFragment$20(ComposeFragment composeFragment, String str) {
        this.fragment = composeFragment;
        this.objectKey = str;
    }

    @Override
    public void run() {
        ((Collection) this.fragment.omnistoreCollection.get()).saveObject(this.objectKey, "", ByteBuffer.allocate(4).putInt(1).array());
    }
}
