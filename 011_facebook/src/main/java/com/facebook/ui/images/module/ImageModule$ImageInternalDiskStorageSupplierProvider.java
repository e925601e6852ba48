/*
 * Creates the DefaultDiskStorageSupplier that ImageModule binds under ImageInternalFileCache, and
 * that ImageModule$ImageInternalFileCacheProvider wraps in a DiskStorageCache. Its arguments match
 * the external supplier except for false and 1 in place of true and 2. The SD-card flag provider
 * it receives defaults to false through ImageModule.bindCacheDefaults.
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

class ImageModule$ImageInternalDiskStorageSupplierProvider extends AbstractProvider<DiskStorageSupplier> {
    ImageModule$ImageInternalDiskStorageSupplierProvider() {
    }

    @Override
    public DiskStorageSupplier get() {
        return getSupplier();
    }

    public DiskStorageSupplier getSupplier() {
        return new DefaultDiskStorageSupplier(getInstance(Context.class), false, 1, "image", getProviderWithAnnotation(Boolean.class, IsMediaCacheInSdEnabled.class), getInstance(FileUtil.class), getInstance(StatFsHelper.class), getInstance(Crypto.class), getInstance(Clock.class), getInstance(FbErrorReporter.class), getInstance(CacheEventLogger.class));
    }
}
