package com.facebook.ui.images.attachments;

import android.content.Context;

import com.facebook.inject.AbstractProvider;
import com.facebook.ui.media.attachments.MediaResourceUtil;

public final class ImageAttachmentDecoderAutoProvider extends AbstractProvider {
    @Override
    public Object get() {
        return createInstance();
    }

    /**
     * Context and MediaResourceUtil must be bound; they are resolved once, when the singleton is
     * first created.
     */
    public ImageAttachmentDecoder createInstance() {
        return new ImageAttachmentDecoder(getInstance(Context.class), getInstance(MediaResourceUtil.class));
    }
}
