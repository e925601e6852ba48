package com.facebook.ui.images.attachments;

import android.content.Context;

import com.facebook.inject.AbstractProvider;

public final class ImageAttachmentDecoderAutoProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Context must be bound; it is resolved once, when the singleton is first created.
     */
    public ImageAttachmentDecoder createInstance() {
        return new ImageAttachmentDecoder((Context) getInstance(Context.class));
    }
}
