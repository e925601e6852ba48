/*
 * Checks each input buffer for a WebP format that needs transcoding and, when one does, writes the
 * transcoded bytes into a new pooled buffer. It plugs into ImageTransformProducer by supplying
 * these steps. shouldTransform reads the buffer's stream to detect the format, and doTransform
 * runs the transcoder. The reference helpers clone, wrap and close CloseableReferences, so each
 * holder releases its own reference. No transform parameters are needed, so the parameter type is
 * Void and getTransformParams returns null.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.bitmaps.ImageFormatChecker;
import com.facebook.bitmaps.WebpTranscoder;
import com.facebook.common.util.TriState;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.common.PooledByteBufferFactory;
import com.facebook.imagepipeline.common.PooledByteBufferOutputStream;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.base.Preconditions;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.Executor;

import javax.annotation.Nonnull;

/**
 * Transcodes WebP images when needed.
 */
public class WebpTranscodeProducer
    extends ImageTransformProducer<CloseableReference<PooledByteBuffer>, Void> {

  private final ImageFormatChecker mImageFormatChecker;
  private final WebpTranscoder mWebpTranscoder;

  public WebpTranscodeProducer(
      @Nonnull Executor executor,
      @Nonnull ImageFormatChecker imageFormatChecker,
      @Nonnull PooledByteBufferFactory pooledByteBufferFactory,
      @Nonnull Producer<CloseableReference<PooledByteBuffer>> inputProducer,
      @Nonnull WebpTranscoder webpTranscoder) {
    super(executor, pooledByteBufferFactory, inputProducer);
    mImageFormatChecker = Preconditions.checkNotNull(imageFormatChecker);
    mWebpTranscoder = Preconditions.checkNotNull(webpTranscoder);
  }

  @Override
  protected String getProducerName() {
    return PRODUCER_NAME;
  }

  @Override
  protected boolean isCancellable() {
    return false;
  }

  @Override
  protected TriState shouldTransform(
      CloseableReference<PooledByteBuffer> pooledByteBufferRef,
      StreamedRequest imageRequest,
      boolean inputFromCache) {
    InputStream inputStream = pooledByteBufferRef.get().getStream();
    ImageFormat inputFormat = mImageFormatChecker.getImageFormat(inputStream);
    TriState shouldTranscode;
    // Only the four WebP variants consult the transcoder, and its boolean answer is turned into a
    // TriState. UNKNOWN maps to UNSET, which is distinct from the NO given to every other
    // recognised format.
    switch (inputFormat) {
      case WEBP_SIMPLE:
      case WEBP_LOSSLESS:
      case WEBP_EXTENDED:
      case WEBP_EXTENDED_WITH_ALPHA:
        shouldTranscode = TriState.valueOf(mWebpTranscoder.isTranscodingNeeded(inputFormat));
        break;
      case UNKNOWN:
        shouldTranscode = TriState.UNSET;
        break;
      default:
        shouldTranscode = TriState.NO;
        break;
    }

    return shouldTranscode;
  }

  @Override
  protected void doTransform(
      CloseableReference<PooledByteBuffer> inputRef,
      PooledByteBufferOutputStream outputStream,
      StreamedRequest imageRequest,
      Void v) {

    InputStream inputStream = inputRef.get().getStream();
    try {
      // doTransform declares no checked exceptions, so an IOException from the transcoder is
      // rethrown inside a RuntimeException, with the original as its cause.
      mWebpTranscoder.transcode(inputStream, outputStream, 80);
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  @Override
  protected CloseableReference<PooledByteBuffer> getByteBufferReference(
      CloseableReference<PooledByteBuffer> closeableReference) {
    // Returns a second reference to the same buffer, which has to be closed separately from the
    // one passed in.
    return closeableReference.cloneReference();
  }

  @Override
  protected Void getTransformParams(
      CloseableReference<PooledByteBuffer> closeableReference) {
    return null;
  }

  @Override
  protected CloseableReference<PooledByteBuffer> createResult(
      PooledByteBuffer pooledByteBuffer, Void v) {
    // Wraps the newly written output buffer in a fresh reference that becomes the result.
    return CloseableReference.of(pooledByteBuffer);
  }

  @Override
  protected void releaseInput(CloseableReference<PooledByteBuffer> closeableReference) {
    // Closes the reference handed in; a clone made by getByteBufferReference needs its own
    // release.
    CloseableReference.closeSafely(closeableReference);
  }

  private static final String PRODUCER_NAME = "WebpTranscodeProducer";
}
