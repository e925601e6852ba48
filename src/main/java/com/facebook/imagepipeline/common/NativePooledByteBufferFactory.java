/*
 * Turns streams, arrays and written bytes into closeable byte buffers. Every path ends in a
 * ByteBuffer holding its own copy, trimmed to its content. newByteBuffer(InputStream) copies the
 * stream through PooledByteStreams into an OutputStream, snapshots it with toByteBuffer, and
 * closes the stream in finally, so the growing chunk is dropped whether or not the copy fails.
 * Every ByteBuffer method is synchronized on the buffer, so a close on another thread can't land
 * in the middle of a read.
 */
package com.facebook.imagepipeline.common;

import com.facebook.inject.InjectorLike;
import com.google.common.base.Preconditions;
import com.google.common.base.Throwables;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import javax.annotation.concurrent.GuardedBy;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Makes {@link PooledByteBuffer}s. On a device the bytes live in native memory chunks outside the
 * Java heap; this Java version keeps them in heap byte arrays, with the same life cycle: a buffer
 * is usable until it is closed, and reading a closed one throws.
 */
@Singleton
public class NativePooledByteBufferFactory implements PooledByteBufferFactory {
  private static NativePooledByteBufferFactory instance;
  /**
   * Starting chunk length when the caller gives none; writing past it makes the chunk grow.
   */
  private static final int DEFAULT_INITIAL_CAPACITY = 16 * 1024;

  private final PooledByteStreams pooledByteStreams;

  /**
   * Lazily makes one shared factory; later calls return it and ignore their injector.
   */
  public static synchronized NativePooledByteBufferFactory getInstance(InjectorLike injector) {
    if (instance == null) {
      instance = new NativePooledByteBufferFactory(PooledByteStreams.getInstance(injector));
    }
    return instance;
  }

  @Inject
  public NativePooledByteBufferFactory(PooledByteStreams pooledByteStreams) {
    this.pooledByteStreams = pooledByteStreams;
  }

  @Override
  public PooledByteBuffer newByteBuffer(InputStream inputStream) {
    return newByteBuffer(inputStream, DEFAULT_INITIAL_CAPACITY);
  }

  @Override
  public PooledByteBuffer newByteBuffer(InputStream inputStream, int initialCapacity) {
    OutputStream outputStream = new OutputStream(initialCapacity);
    try {
      pooledByteStreams.copy(inputStream, outputStream);
      return outputStream.toByteBuffer();
    } catch (IOException e) {
      // Throwables.propagate wraps the IOException in a RuntimeException, since this method
      // declares no checked exception.
      throw Throwables.propagate(e);
    } finally {
      outputStream.close();
    }
  }

  @Override
  public PooledByteBuffer newByteBuffer(byte[] bytes) {
    // Copies the array, so later changes to the caller's bytes don't reach the buffer.
    return new ByteBuffer(Arrays.copyOf(bytes, bytes.length), bytes.length);
  }

  @Override
  public PooledByteBufferOutputStream newOutputStream() {
    return new OutputStream(DEFAULT_INITIAL_CAPACITY);
  }

  @Override
  public PooledByteBufferOutputStream newOutputStream(int initialCapacity) {
    return new OutputStream(initialCapacity);
  }

  /** A buffer over a byte array (the memory chunk) of which the first {@code size} bytes count. */
  static class ByteBuffer implements PooledByteBuffer {
    /**
     * Null once closed; each reader checks it through ensureValid before touching it.
     */
    @GuardedBy("this") private byte[] chunk;
    private final int size;

    ByteBuffer(byte[] chunk, int size) {
      Preconditions.checkArgument(size >= 0 && size <= chunk.length);
      this.chunk = chunk;
      this.size = size;
    }

    @Override
    public synchronized int size() {
      ensureValid();
      return size;
    }

    @Override
    public synchronized byte read(int offset) {
      ensureValid();
      Preconditions.checkArgument(offset >= 0 && offset < size);
      return chunk[offset];
    }

    @Override
    public synchronized void read(int offset, byte[] buffer, int bufferOffset, int length) {
      ensureValid();
      Preconditions.checkArgument(offset >= 0 && length >= 0 && offset + length <= size);
      System.arraycopy(chunk, offset, buffer, bufferOffset, length);
    }

    @Override
    public synchronized InputStream getStream() {
      ensureValid();
      // The stream reads the chunk itself, not a copy; close only drops this field, so a stream
      // made earlier keeps reading its bytes.
      return new ByteArrayInputStream(chunk, 0, size);
    }

    @Override
    public synchronized byte[] getContents() {
      ensureValid();
      // A copy trimmed to size, so the caller may change it freely.
      return Arrays.copyOf(chunk, size);
    }

    @Override
    public synchronized boolean isClosed() {
      return chunk == null;
    }

    @Override
    public synchronized void close() {
      // Closing twice is allowed; the second call changes nothing.
      chunk = null;
    }

    private void ensureValid() {
      if (chunk == null) {
        throw new IllegalStateException("PooledByteBuffer already closed");
      }
    }
  }

  /** Collects bytes in a growing chunk. */
  static class OutputStream extends PooledByteBufferOutputStream {
    private byte[] chunk;
    private int count;

    OutputStream(int initialCapacity) {
      Preconditions.checkArgument(initialCapacity >= 0);
      // An initial capacity of 0 still gets a one-byte chunk, so the doubling in ensureCapacity
      // always grows it.
      chunk = new byte[Math.max(initialCapacity, 1)];
    }

    @Override
    public void write(int oneByte) {
      ensureCapacity(count + 1);
      chunk[count++] = (byte) oneByte;
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
      Preconditions.checkArgument(offset >= 0 && length >= 0 && offset + length <= buffer.length);
      ensureCapacity(count + length);
      System.arraycopy(buffer, offset, chunk, count, length);
      count += length;
    }

    @Override
    public int size() {
      return count;
    }

    @Override
    public PooledByteBuffer toByteBuffer() {
      if (chunk == null) {
        throw new IllegalStateException("OutputStream already closed");
      }
      // Copies exactly count bytes: 300 bytes written into a 16 KiB chunk give a 300-byte array.
      // The stream stays open and can keep writing.
      return new ByteBuffer(Arrays.copyOf(chunk, count), count);
    }

    @Override
    public void close() {
      // After close, writes and toByteBuffer throw IllegalStateException, while size still returns
      // the count.
      chunk = null;
    }

    private void ensureCapacity(int needed) {
      if (chunk == null) {
        throw new IllegalStateException("OutputStream already closed");
      }
      if (needed > chunk.length) {
        // Grows to at least double: a full 16384-byte chunk that needs 20000 bytes becomes 32768
        // long, and one that needs 40000 becomes exactly 40000.
        chunk = Arrays.copyOf(chunk, Math.max(needed, chunk.length * 2));
      }
    }
  }
}
