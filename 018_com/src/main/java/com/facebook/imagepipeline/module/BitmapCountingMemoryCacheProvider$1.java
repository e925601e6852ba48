/*
 * Weighs the values of a counting memory cache of CloseableImage by returning the size in bytes
 * that each image reports for itself.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.cache.CountingMemoryCache$ValueInfoCallback;
import com.facebook.imagepipeline.common.CloseableImage;

final class BitmapCountingMemoryCacheProvider$1 implements CountingMemoryCache$ValueInfoCallback<CloseableImage> {
	BitmapCountingMemoryCacheProvider$1() {
	}

	@Override
	public long getSizeInBytes(CloseableImage closeableImage) {
		return closeableImage.getSizeInBytes();
	}

}
