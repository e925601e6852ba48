/*
 * Injection provider whose provide call delegates to createInstance, returning a fresh
 * MediaAttachmentUtil built with no injected dependencies each time.
 */
package com.facebook.ui.media.module;

import com.facebook.inject.AbstractProvider;

public final class MediaAttachmentUtilAutoProvider extends AbstractProvider {
    @Override
    public Object provide() {
        return createInstance();
    }

    public MediaAttachmentUtil createInstance() {
        return new MediaAttachmentUtil();
    }
}
