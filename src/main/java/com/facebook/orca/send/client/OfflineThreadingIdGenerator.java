package com.facebook.orca.send.client;

import com.facebook.inject.InjectorLike;

import java.util.Random;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes the offline threading ids of the messages sent from this device: the time in
 * milliseconds in the high bits and random low bits, so ids made here grow with time and two
 * made in the same millisecond still differ.
 */
@Singleton
public class OfflineThreadingIdGenerator {
  private static final int RANDOM_BITS = 22;
  private static OfflineThreadingIdGenerator instance;

  private final Random random;

  @Inject
  public OfflineThreadingIdGenerator() {
    this(new Random());
  }

  OfflineThreadingIdGenerator(Random random) {
    this.random = random;
  }

  public static synchronized OfflineThreadingIdGenerator getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new OfflineThreadingIdGenerator();
    }
    return instance;
  }

  public synchronized long generate() {
    long randomBits = random.nextInt(1 << RANDOM_BITS);
    return (System.currentTimeMillis() << RANDOM_BITS) | randomBits;
  }
}
