/*
 * Supplies fixed byte array pool settings that do not depend on the device; each get() builds a
 * fresh PoolParams.
 */
package com.facebook.imagepipeline.module;

import com.facebook.imagepipeline.common.PoolParams;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

import javax.inject.Provider;

/**
 * Configures the common byte array pool
 *
 */
public class CommonByteArrayPoolParamsProvider
    implements Provider {

  @Override
  public Object get() {
    return createPoolParams();
  }

  public static final Map<Integer, Integer> bucketSizes =
      ImmutableMap.<Integer, Integer>builder()
      .put(16 * 1024, 5)
      .build();

  public PoolParams<Integer> createPoolParams() {
    // Passes 80 KB and 1 MB first, then the map, whose only entry pairs 16 KB with 5.
    return new PoolParams<>(
        80 * 1024,
        1024 * 1024,
        bucketSizes);
  }
}
