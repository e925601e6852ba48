/*
 * Builds a DecodeOperation from six injected dependencies: a listening executor, the bitmap pool,
 * native image processor, single byte array pool, animated image decoder and image format checker.
 */
package com.facebook.imagepipeline.operations;

import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.executors.ImageDecodeExecutorService;
import com.facebook.imagepipeline.common.BitmapPool;
import com.facebook.imagepipeline.common.SingleByteArrayPool;
import com.facebook.inject.AbstractProvider;
import com.facebook.ui.images.webp.AnimatedImageDecoder;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class DecodeOperationAutoProvider extends AbstractProvider<DecodeOperation> {
    @Override
	public DecodeOperation get() {
        return createInstance();
    }

    public DecodeOperation createInstance() {
        // The executor is looked up by type together with the ImageDecodeExecutorService
        // annotation, while the rest are looked up by type alone; the argument order must match
        // the DecodeOperation constructor.
        return new DecodeOperation(this.getInstanceWithAnnotation(ListeningExecutorService.class, ImageDecodeExecutorService.class),
                this.getInstance(BitmapPool.class), this.getInstance(NativeImageProcessor.class),
                this.getInstance(SingleByteArrayPool.class), this.getInstance(AnimatedImageDecoder.class),
                this.getInstance(ImageFormatChecker.class));
    }
}
