/*
 * Builds bitmap pool parameters from 0, a size computed once from the heap limit when the class
 * loads, and a public bucket-size map that starts empty and is shared by every PoolParams made
 * here.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.common.PoolParams;
import com.google.common.collect.Maps;

import java.util.Map;

public class BitmapPoolParamsProvider {
	private static final int poolSize = computePoolSize();
	public static final Map<Integer, Integer> bucketSizes = Maps.newHashMap();

	// Three quarters of the heap limit above 16 MB, half of it otherwise.
	private static int computePoolSize() {
		// Capping at Integer.MAX_VALUE before the cast keeps the int from wrapping negative on
		// large heaps.
		int maxMemory = (int) Math.min(Runtime.getRuntime().maxMemory(), 2147483647L);
		// Dividing before multiplying keeps the product within int range; with a 64 MB limit the
		// result is 67108864 / 4 * 3 = 50331648.
		return maxMemory > 16777216 ? (maxMemory / 4) * 3 : maxMemory / 2;
	}

	public static PoolParams createPoolParams() {
		return new PoolParams<>(0, poolSize, bucketSizes);
	}
}
