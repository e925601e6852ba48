/*
 * Presents itself as a SecureRandom, but forwards each method it overrides to a delegate obtained
 * from an injected Lazy handle qualified with FixedSecureRandom. The Lazy's get() is called on
 * every forwarded call, so the delegate is requested on first use rather than at construction.
 * Methods this class does not override keep the superclass behaviour and do not touch the
 * delegate.
 */
package com.facebook.common.random;

import com.facebook.inject.Lazy;

import java.security.SecureRandom;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class LazySecureRandom extends SecureRandom {
  /**
   * Read by every override; the constructor only stores the handle and never calls get() on it.
   */
  private final Lazy<SecureRandom> mDelegate;

  @Inject
  public LazySecureRandom(@FixedSecureRandom Lazy<SecureRandom> fixedSecureRandom) {
    this.mDelegate = fixedSecureRandom;
  }

  @Override // java.security.SecureRandom
  public String getAlgorithm() {
    return this.mDelegate.get().getAlgorithm();
  }

  @Override // java.security.SecureRandom
  public synchronized void setSeed(byte[] bytes) {
    // Seed bytes go only to the delegate, so they affect its output and not the superclass state.
    this.mDelegate.get().setSeed(bytes);
  }

  @Override // java.security.SecureRandom
  public void setSeed(long seed) {
    // A zero seed is ignored; it is what the superclass constructor passes before the delegate is set
    if (seed != 0) {
      this.mDelegate.get().setSeed(seed);
    }
  }

  @Override // java.security.SecureRandom, java.util.Random
  public synchronized void nextBytes(byte[] bytes) {
    this.mDelegate.get().nextBytes(bytes);
  }

  @Override // java.security.SecureRandom
  public byte[] generateSeed(int numBytes) {
    return this.mDelegate.get().generateSeed(numBytes);
  }

  @Override // java.util.Random
  public boolean nextBoolean() {
    return this.mDelegate.get().nextBoolean();
  }

  @Override // java.util.Random
  public double nextDouble() {
    return this.mDelegate.get().nextDouble();
  }

  @Override // java.util.Random
  public float nextFloat() {
    return this.mDelegate.get().nextFloat();
  }

  @Override // java.util.Random
  public synchronized double nextGaussian() {
    return this.mDelegate.get().nextGaussian();
  }

  @Override // java.util.Random
  public int nextInt() {
    return this.mDelegate.get().nextInt();
  }

  @Override // java.util.Random
  public int nextInt(int bound) {
    return this.mDelegate.get().nextInt(bound);
  }

  @Override // java.util.Random
  public long nextLong() {
    return this.mDelegate.get().nextLong();
  }

  @Override // java.lang.Object
  public int hashCode() {
    // hashCode and toString also go through the delegate, so hashing or printing this object calls
    // the Lazy's get() as well.
    return this.mDelegate.get().hashCode();
  }

  @Override // java.lang.Object
  public String toString() {
    return this.mDelegate.get().toString();
  }
}
