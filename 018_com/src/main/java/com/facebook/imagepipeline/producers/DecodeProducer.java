/*
 * Decodes the encoded byte buffers that an input producer delivers into closeable images, runs the
 * decoding on an executor and hands the results to a downstream consumer. produceResults picks a
 * local or a network ProgressiveDecoder and registers it as the input producer's consumer. Each
 * buffer that qualifies is cloned and decoded in a Runnable, and the outcome reaches the
 * downstream consumer through handleResult, notifyFailure or notifyCancellation. The isFinished
 * flag is guarded by the decoder's monitor and lets at most one terminal event through. When
 * intermediate results are not wanted, the newest qualifying buffer is parked in pendingReference
 * and decoded once they are wanted again.
 */
package com.facebook.imagepipeline.producers;

import com.facebook.bitmaps.ImageFormat;
import com.facebook.common.time.MonotonicClock;
import com.facebook.imagepipeline.common.CloseableImage;
import com.facebook.imagepipeline.common.CloseableReference;
import com.facebook.imagepipeline.common.CommonByteArrayPool;
import com.facebook.imagepipeline.common.PooledByteBuffer;
import com.facebook.imagepipeline.decoder.DecodeCoordinator;
import com.facebook.imagepipeline.decoder.ImageDecoder;
import com.facebook.imagepipeline.decoder.ProgressiveJpegParser;
import com.facebook.imagepipeline.instrumentation.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.ImageRequestBuilder$SourceType;
import com.facebook.imagepipeline.request.StreamedRequest;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableMap;

import java.util.concurrent.Executor;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

/**
 * Decode images.
 */
public class DecodeProducer implements Producer<CloseableReference<CloseableImage>> {

  /**
   * The pool is used only to build the ProgressiveJpegParser for each non-local request.
   */
  private final CommonByteArrayPool byteArrayPool;
  final Executor executor;
  final MonotonicClock clock;
  final ImageDecoder decoder;
  private final Producer<CloseableReference<PooledByteBuffer>> inputProducer;

  public DecodeProducer(
      @Nonnull CommonByteArrayPool byteArrayPool,
      @Nonnull Executor executor,
      @Nonnull ImageDecoder imageDecoder,
      @Nonnull MonotonicClock clock,
      @Nonnull Producer<CloseableReference<PooledByteBuffer>> inputProducer) {
    // Each dependency is checked here, so a null fails at construction with NullPointerException
    // rather than later on the executor.
    this.byteArrayPool = Preconditions.checkNotNull(byteArrayPool);
    this.executor = Preconditions.checkNotNull(executor);
    this.decoder = Preconditions.checkNotNull(imageDecoder);
    this.clock = Preconditions.checkNotNull(clock);
    this.inputProducer = Preconditions.checkNotNull(inputProducer);
  }

  /**
   * Produces results to a consumer.
   *
   * @param consumer Consumer to notify
   * @param context  Context for this request.
   */
  @Override
  public void produceResults(
      Consumer<CloseableReference<CloseableImage>> consumer,
      ProducerContext context) {
    StreamedRequest imageRequest = context.getRequest();

    ProgressiveDecoder progressiveDecoder;

    // Local sources get a decoder that takes every buffer whole, and all other sources get the
    // coordinator and parser pair.
    if (ImageRequestBuilder$SourceType.isLocal(imageRequest.getSourceType())) {
      progressiveDecoder = new LocalImagesProgressiveDecoder(consumer, context);
    } else {
      // create may return null, and then no parser is made either; the network decoder's
      // shouldDecode then returns false for every intermediate buffer, so only the final buffer is
      // decoded.
      @Nullable
      DecodeCoordinator decodeCoordinator = DecodeCoordinator.create(
          imageRequest.getScanNumbers(),
          imageRequest.getFinalScanNumber());
      @Nullable
      ProgressiveJpegParser progressiveJpegParser = (decodeCoordinator == null) ?
          null : new ProgressiveJpegParser(byteArrayPool);

      progressiveDecoder = new NetworkImagesProgressiveDecoder(consumer,
                                                               context,
                                                               decodeCoordinator,
                                                               progressiveJpegParser);
    }

    // Nothing is decoded until the input producer delivers buffers to progressiveDecoder.
    inputProducer.produceResults(progressiveDecoder, context);
  }

  /**
   * Consumer that decodes the encoded results it receives on the executor and passes the
   * decoded images, failures and cancellation on to the downstream consumer.
   */
  @VisibleForTesting
  abstract class ProgressiveDecoder extends BaseConsumer<CloseableReference<PooledByteBuffer>> {
    /**
     * The downstream consumer. It is called under the decoder's monitor for results in
     * handleResult, but outside the monitor for failure and cancellation.
     */
    private final Consumer<CloseableReference<CloseableImage>> consumer;
    final ProducerListener listener;
    protected final ProducerContext context;
    /**
     * Set by a final result, a failure or a cancellation. Once it is true, later events are
     * dropped and queued decodes return before decoding.
     */
    @GuardedBy("this")
    private boolean isFinished;
    /**
     * Read once from the request and passed unchanged to every decode call.
     */
    final int requestHash;

    /**
     * A cloned reference to the newest intermediate buffer, held while the context does not expect
     * intermediate results. This decoder owns it and must close it through releaseCurrentResult.
     * The four fields below record its decode arguments so that republishCurrent can replay them.
     */
    @GuardedBy("ProgressiveDecoder.this")
    @VisibleForTesting
    CloseableReference<PooledByteBuffer> pendingReference;

    @GuardedBy("ProgressiveDecoder.this")
    @VisibleForTesting
    ImageFormat imageFormat;

    @GuardedBy("ProgressiveDecoder.this")
    @VisibleForTesting
    int bufferSize;

    @GuardedBy("ProgressiveDecoder.this")
    @VisibleForTesting
    int sampleSize;

    @GuardedBy("ProgressiveDecoder.this")
    @VisibleForTesting
    boolean coordinated;

    public ProgressiveDecoder(
        Consumer<CloseableReference<CloseableImage>> consumer,
        final ProducerContext context) {
      this.consumer = consumer;
      this.context = context;
      this.listener = context.getListener();
      this.requestHash = context.getRequest().getRequestHash();
      this.isFinished = false;
      // When the context starts expecting intermediate results again, the parked buffer is
      // decoded; a switch to not expecting them does nothing here.
      this.context.addCallbacks(
          new BaseProducerContextCallbacks() {
            @Override
            public void onIsIntermediateResultExpectedChanged() {
              if (context.isIntermediateResultExpected()) {
                republishCurrent();
              }
            }
          });
    }

    @Override
    public void onNewResultImpl(CloseableReference<PooledByteBuffer> newResult,
                                boolean isLast) {
      // A null final result is allowed and forwarded, but onIntermediateResult requires a non-null
      // buffer.
      if (isLast) {
        onFinalResult(newResult);
      } else {
        /*
        * If the result is not final, check whether it's something that we can use.
        * If possible, schedule a decode and/or a coordination request.
        */
        onIntermediateResult(newResult);
      }
    }

    @Override
    public void onFailureImpl(Throwable t) {
      notifyFailure(t);
    }

    @Override
    public void onCancellationImpl() {
      notifyCancellation();
    }

    /**
     * Does nothing when no buffer is parked, so every terminal path can call it unconditionally.
     */
    protected synchronized void releaseCurrentResult() {
      if (pendingReference != null) {
        pendingReference.close();
        pendingReference = null;
      }
    }

    private void onFinalResult(CloseableReference<PooledByteBuffer> newResult) {
      // A final buffer supersedes any parked intermediate one, so the parked one is closed instead
      // of decoded.
      releaseCurrentResult();

      // A null final buffer skips decoding; a reference built from null is delivered as the last
      // result, which finishes the request.
      if (newResult == null) {
        handleResult(null, true);
        return;
      }

      int length = newResult.get().size();
      ImageFormat imageFormat = getImageFormat(newResult);

      // The final buffer is decoded whole: its full size is the length, the sample size is 0 and
      // coordinated is true, whatever the subclass hooks would say.
      scheduleDecode(newResult, length, imageFormat, 0, true, true);
    }

    private void onIntermediateResult(CloseableReference<PooledByteBuffer> newResult) {
      Preconditions.checkNotNull(newResult);
      // shouldDecode runs first because, for network requests, it advances the parser and the
      // coordinator whose state the other hooks then read.
      final boolean decode = shouldDecode(newResult);

      if (!decode) {
        return;
      }

      final int length = getBufferSize(newResult);
      final int sampleSize = getSampleSize(newResult);
      final ImageFormat imageFormat = getImageFormat(newResult);
      final boolean coordinated = shouldCoordinate(newResult);

      // The flag check and the parking happen under the same monitor that republishCurrent takes.
      // A callback fired by the flag turning on therefore runs either before the check, which then
      // sees the flag on, or after the buffer is parked, which it then replays.
      synchronized (ProgressiveDecoder.this) {
        if (!context.isIntermediateResultExpected()) {
          /*
          * If intermediate results are not wanted, update the currently pending result.
          * If there is no currently pending result, the pending one will be scheduled
          * once intermediate results are wanted again.
          * In this case, do not schedule the result for processing right now.
          */
          updateCurrentResult(newResult, length, sampleSize, imageFormat, coordinated);
          return;
        }

        // A newer buffer makes the parked one obsolete, so the parked one is closed and only this
        // one is decoded.
        releaseCurrentResult();
        scheduleDecode(newResult, length, imageFormat, sampleSize, coordinated, false);
      }
    }

    /**
     * onIntermediateResult calls all five hooks, while onFinalResult calls only getImageFormat.
     */
    protected abstract boolean shouldDecode(CloseableReference<PooledByteBuffer> newResult);

    protected abstract int getSampleSize(CloseableReference<PooledByteBuffer> newResult);

    @Nullable
    protected abstract ImageFormat getImageFormat(CloseableReference<PooledByteBuffer> newResult);

    protected abstract int getBufferSize(CloseableReference<PooledByteBuffer> newResult);

    protected abstract boolean shouldCoordinate(CloseableReference<PooledByteBuffer> newResult);

    protected void scheduleDecode(
        final CloseableReference<PooledByteBuffer> newResult,
        final int length,
        @Nullable final ImageFormat imageFormat,
        final int sampleSize,
        final boolean coordinated,
        final boolean isLast) {
      // The clone gives the queued task its own reference, so the caller may close newResult as
      // soon as this returns. The task closes the clone in finally, whether it decodes, skips or
      // fails.
      CloseableReference<PooledByteBuffer> newResultRef = newResult.cloneReference();

      // The gap between queueing and start is reported as the queueTime extra; for example, queued
      // at 100 and started at 130 gives "30".
      final long queueTime = clock.now();

      executor.execute(new Runnable() {
        @Override
        public void run() {
          final long decodeStartTime = clock.now();
          final long queuedTime = decodeStartTime - queueTime;
          try {
            // A decode queued before the request finished is skipped, and its clone is still
            // closed by finally.
            if (isFinished()) {
              return;
            }

            listener.onStart("DecodeProducer");
            CloseableImage decodedImage = decoder.decode(
                newResultRef,
                imageFormat,
                length,
                sampleSize,
                coordinated,
                isLast,
                requestHash);

            listener.onSuccess(
                "DecodeProducer",
                createExtras(queuedTime, coordinated, isLast));
            // Any exception from the decoder or from handleResult, including its state check, is
            // reported to the listener and passed to notifyFailure, which does nothing if the
            // request is already finished.
            handleResult(decodedImage, isLast);
          } catch (Exception e) {
            listener.onFailure(
                "DecodeProducer", e, createExtras(queuedTime, coordinated, isLast));
            notifyFailure(e);
          } finally {
            newResultRef.close();
          }
        }
      });
    }

    /* Returns extras only when the listener requires them. */
    final ImmutableMap<String, String> createExtras(
        long queuedTime, boolean coordinated, boolean isLast) {
      if (!listener.requiresExtraMap()) {
        return null;
      }
      // hasGoodQuality carries the coordinated flag, and queueTime carries the wait measured with
      // clock, each as a string.
      return ImmutableMap.of(
          "queueTime", String.valueOf(queuedTime),
          "hasGoodQuality", String.valueOf(coordinated),
          "isFinal", String.valueOf(isLast));
    }

    /**
     * Replaces the parked buffer, closing the old one first. It keeps its own clone, so the
     * caller's reference remains the caller's to close.
     */
    protected synchronized void updateCurrentResult(
        CloseableReference<PooledByteBuffer> newResult,
        int length, int sampleSize, ImageFormat imageFormat, boolean coordinated) {
      releaseCurrentResult();

      pendingReference = newResult.cloneReference();

      this.bufferSize = length;
      this.sampleSize = sampleSize;
      this.imageFormat = imageFormat;
      this.coordinated = coordinated;
    }

    final synchronized void republishCurrent() {
      if (pendingReference == null) {
        return;
      }

      // scheduleDecode clones the parked reference, so it can be closed right after; the replay is
      // always an intermediate decode.
      scheduleDecode(pendingReference, bufferSize, imageFormat, sampleSize, coordinated, false);
      releaseCurrentResult();
    }

    final synchronized boolean isFinished() {
      return isFinished;
    }

    private void handleResult(CloseableImage decodedImage, boolean isLast) {
      final CloseableReference<CloseableImage> imageRef =
          CloseableReference.<CloseableImage>of(decodedImage);

      synchronized (this) {
        // A final result that arrives after finishing fails this check with IllegalStateException.
        // Otherwise any parked buffer is dropped, because nothing will decode it later.
        if (isLast) {
          Preconditions.checkState(!isFinished());
          releaseCurrentResult();
        }

        // Intermediate results leave isFinished false, and any result that arrives after finishing
        // is dropped silently.
        if (!isFinished()) {
          isFinished = isLast;
          consumer.onNewResult(imageRef, isLast);
        }
      }

      // imageRef is closed once the consumer call returns, so a consumer that keeps the image must
      // take its own reference.
      CloseableReference.closeSafely(imageRef);
    }

    /**
     * valid records whether this call was the first terminal event. The flag is flipped under the
     * lock, but the consumer is called outside it.
     */
    private void notifyFailure(Throwable t) {
      boolean valid = false;
      synchronized(this) {
        if (isFinished()) {
          valid = false;
        } else {
          isFinished = true;
          releaseCurrentResult();
          valid = true;
        }
      }

      if (valid) {
        consumer.onFailure(t);
      }
    }

    /**
     * Mirrors notifyFailure: only the first terminal event reaches the consumer, here as a
     * cancellation.
     */
    private void notifyCancellation() {
      boolean valid = false;
      synchronized(this) {
        if (isFinished()) {
          valid = false;
        } else {
          isFinished = true;
          releaseCurrentResult();
          valid = true;
        }
      }

      if (valid) {
        consumer.onCancellation();
      }
    }
  }

  /**
   * ProgressiveDecoder implementation for image requests from network.
   */
  class NetworkImagesProgressiveDecoder extends ProgressiveDecoder {
    /**
     * Both are null when DecodeCoordinator.create returned null in produceResults.
     */
    @Nullable
    private final DecodeCoordinator decodeCoordinator;
    @Nullable
    private final ProgressiveJpegParser progressiveParser;

    NetworkImagesProgressiveDecoder(
        Consumer<CloseableReference<CloseableImage>> consumer,
        ProducerContext requestContext,
        @Nullable DecodeCoordinator decodeCoordinator,
        @Nullable ProgressiveJpegParser progressiveParser) {
      super(consumer, requestContext);
      this.decodeCoordinator = decodeCoordinator;
      this.progressiveParser = progressiveParser;
    }

    @Override
    protected boolean shouldDecode(CloseableReference<PooledByteBuffer> newResult) {
      // A buffer is decoded only if the parser finds new scans in it and the coordinator advances
      // to the parser's current scan. The short-circuit stops the null fields from ever being
      // dereferenced.
      return decodeCoordinator != null &&
          progressiveParser != null &&
          progressiveParser.parseNewScans(newResult) &&
          decodeCoordinator.advanceToScan(progressiveParser.getCurrentScanNumber());
    }

    @Override
    protected int getSampleSize(CloseableReference<PooledByteBuffer> newResult) {
      // Passes the coordinator's last scan number as the sample size argument, or 0 when there is
      // no coordinator.
      return decodeCoordinator == null ? 0 : decodeCoordinator.getLastScanNumber();
    }

    @Nullable
    @Override
    protected ImageFormat getImageFormat(CloseableReference<PooledByteBuffer> newResult) {
      // Returns JPEG only while the parser reports valid parsing, and UNKNOWN otherwise, including
      // for the final buffer of a request without a parser.
      return progressiveParser != null && progressiveParser.isParsingValid() ?
          ImageFormat.JPEG : ImageFormat.UNKNOWN;
    }

    @Override
    protected int getBufferSize(CloseableReference<PooledByteBuffer> newResult) {
      // Reached only after shouldDecode returned true, which requires a non-null parser. The
      // parser's best scan offset becomes the decode length in place of the full buffer size.
      return progressiveParser.getBestScanOffset();
    }

    @Override
    protected boolean shouldCoordinate(CloseableReference<PooledByteBuffer> newResult) {
      // Reached under the same precondition, so the coordinator is non-null; coordinated becomes
      // true once the coordinator reports complete.
      return decodeCoordinator.isComplete();
    }
  }

  /**
   * ProgressiveDecoder implementation for local image requests.
   */
  class LocalImagesProgressiveDecoder extends ProgressiveDecoder {
    @VisibleForTesting
    LocalImagesProgressiveDecoder(
        Consumer<CloseableReference<CloseableImage>> consumer,
        ProducerContext requestContext) {
      super(consumer, requestContext);
    }

    @Override
    protected boolean shouldDecode(CloseableReference<PooledByteBuffer> newResult) {
      // Every intermediate buffer qualifies. It is decoded at its full size, with sample size 0, a
      // null format and coordinated false.
      return true;
    }

    @Override
    protected int getSampleSize(CloseableReference<PooledByteBuffer> newResult) {
      return 0;
    }

    @Nullable
    @Override
    protected ImageFormat getImageFormat(CloseableReference<PooledByteBuffer> newResult) {
      return null;
    }

    @Override
    protected int getBufferSize(CloseableReference<PooledByteBuffer> newResult) {
      return newResult.get().size();
    }

    @Override
    protected boolean shouldCoordinate(CloseableReference<PooledByteBuffer> newResult) {
      return false;
    }
  }
}
