/*
 * Provides the external-flavour disk storage supplier for image files. Each get() returns a new
 * DefaultDiskStorageSupplier built from context, file, stat, crypto, clock, error and
 * event-logging dependencies.
 */
package com.facebook.ui.images.cache;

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

class ImageCacheModule$ImageExternalDiskStorageSupplierProvider extends AbstractProvider<DiskStorageSupplier>
{
    @Override
    public DiskStorageSupplier get()
    {
        // Only the second and third arguments differ from the internal supplier: true and 2 here
        // against false and 1 there. The SD-card flag is passed as a provider, so it is not read
        // here.
        return new DefaultDiskStorageSupplier(getInstance(Context.class), true, 2, "image", getProviderWithAnnotation(Boolean.class, IsMediaCacheInSdEnabled.class), getInstance(FileUtil.class), getInstance(StatFsHelper.class), getInstance(Crypto.class), getInstance(Clock.class), getInstance(FbErrorReporter.class), getInstance(CacheEventLogger.class));
    }

    ImageCacheModule$ImageExternalDiskStorageSupplierProvider()
    {
    }
}
