/*
 * Creates the DefaultDiskStorageSupplier that ImageModule binds under ImageExternalFileCache. The
 * external FileCache and the external cache periodic reporter both take it from that binding. It
 * differs from the internal supplier only in its boolean and integer arguments, true and 2 here
 * against false and 1. Both suppliers share the "image" name, the SD-card flag provider and the
 * file, crypto, clock and logging services.
 */
package com.facebook.ui.images.module;

import android.content.Context;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.file.FileUtil;
import com.facebook.common.file.StatFsHelper;
import com.facebook.common.time.Clock;
import com.facebook.crypto.Crypto;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.media.cache.CacheEventLogger;
import com.facebook.ui.media.cache.DefaultDiskStorageSupplier;
import com.facebook.ui.media.cache.DiskStorageSupplier;
import com.facebook.ui.media.cache.IsMediaCacheInSdEnabled;

class ImageModule$ImageExternalDiskStorageSupplierProvider extends AbstractProvider<DiskStorageSupplier> {
    ImageModule$ImageExternalDiskStorageSupplierProvider() {
    }

    @Override
    public DiskStorageSupplier get() {
        return getSupplier();
    }

    public DiskStorageSupplier getSupplier() {
        return new DefaultDiskStorageSupplier(getInstance(Context.class), true, 2, "image", getProviderWithAnnotation(Boolean.class, IsMediaCacheInSdEnabled.class), getInstance(FileUtil.class), getInstance(StatFsHelper.class), getInstance(Crypto.class), getInstance(Clock.class), getInstance(FbErrorReporter.class), getInstance(CacheEventLogger.class));
    }
}
