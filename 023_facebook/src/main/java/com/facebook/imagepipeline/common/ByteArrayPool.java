/*
 * Marks a Pool whose keys are Integer and whose values are byte arrays.
 */
package com.facebook.imagepipeline.common;

public interface ByteArrayPool extends Pool<Integer, byte[]> {}
