package com.facebook.audiofingerprinting;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;

import com.facebook.composer.minutiae.graphql.MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions;
import com.facebook.inject.InjectorLike;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * A Ridge session: records a short sample of the sound around the user from the microphone
 * (Android's AudioRecord) and reports its progress and outcome to the caller's callback, on the
 * main thread.
 *
 * Stand-in for the fingerprint step: the fingerprint algorithm and the server that matches a
 * fingerprint to suggestions are not in this tree, so a sample that was recorded in full ends with
 * {@link ErrorCode#NO_MATCH}; it never answers with suggestions of its own.
 */
public class AudioFingerprintingSession {

  public interface Callback {
    /** The share of the sample recorded so far, from 0 to 1. */
    void onProgress(double progress);

    void onSuccess(
        ImmutableList<? extends MinutiaeSuggestionDefaultsGraphQLInterfaces$MinutiaeTaggableSuggestions>
            suggestions,
        String trace);

    /** The sample was recorded but gave no suggestions. */
    void onFailure(ErrorCode reason, String trace);

    /** The microphone could not be opened or read. */
    void onError(String trace);

    /** Recording stopped before the sample was complete, for a reason other than stop(). */
    void onCancel();
  }

  public enum ErrorCode {
    NO_MATCH,
  }

  private static final int SAMPLE_RATE_HZ = 11025;
  private static final int SAMPLE_LENGTH_MS = 10000;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  @Nullable private Recording current;

  public static AudioFingerprintingSession fromInjector(InjectorLike injector) {
    return new AudioFingerprintingSession();
  }

  public static AudioFingerprintingSession getInstance(InjectorLike injector) {
    return fromInjector(injector);
  }

  @Inject
  public AudioFingerprintingSession() {
  }

  /**
   * Starts recording a new sample; a session already running is stopped first. Returns the trace
   * of the new session, or absent when the microphone could not be opened (the callback then has
   * had onError).
   */
  public synchronized Optional<String> start(
      Callback callback, Optional<MusicMetadata> musicMetadata) {
    stop();
    int minBufferSize = AudioRecord.getMinBufferSize(
        SAMPLE_RATE_HZ, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
    AudioRecord audioRecord = null;
    String trace = "sample_rate=" + SAMPLE_RATE_HZ
        + (musicMetadata.isPresent() ? " music=" + musicMetadata.get() : "");
    try {
      if (minBufferSize > 0) {
        audioRecord = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE_HZ,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, minBufferSize * 2);
      }
      if (audioRecord == null || audioRecord.getState() != AudioRecord.STATE_INITIALIZED) {
        throw new IllegalStateException("microphone unavailable");
      }
      audioRecord.startRecording();
    } catch (RuntimeException e) {
      if (audioRecord != null) {
        audioRecord.release();
      }
      callback.onError(trace + " error=" + e.getMessage());
      return Optional.absent();
    }
    current = new Recording(audioRecord, callback, trace, minBufferSize);
    new Thread(current, "AudioFingerprintingSession").start();
    return Optional.of(trace);
  }

  /** Stops the running session, if any, without calling its callback again. */
  public synchronized void stop() {
    if (current != null) {
      current.stopped = true;
      current = null;
    }
  }

  private synchronized boolean finishIfCurrent(Recording recording) {
    if (current != recording) {
      return false;
    }
    current = null;
    return true;
  }

  private class Recording implements Runnable {
    private final AudioRecord audioRecord;
    private final Callback callback;
    private final String trace;
    private final short[] buffer;
    volatile boolean stopped;

    Recording(AudioRecord audioRecord, Callback callback, String trace, int bufferBytes) {
      this.audioRecord = audioRecord;
      this.callback = callback;
      this.trace = trace;
      this.buffer = new short[Math.max(bufferBytes / 2, 1)];
    }

    @Override
    public void run() {
      long total = (long) SAMPLE_RATE_HZ * SAMPLE_LENGTH_MS / 1000;
      long recorded = 0;
      boolean interrupted = false;
      try {
        while (!stopped && recorded < total) {
          int read = audioRecord.read(buffer, 0, buffer.length);
          // An error, or no samples from a read that should block until it has some.
          if (read <= 0) {
            interrupted = true;
            break;
          }
          recorded += read;
          final double progress = Math.min(1.0, (double) recorded / total);
          post(new Runnable() {
            @Override
            public void run() {
              callback.onProgress(progress);
            }
          }, false);
        }
      } finally {
        try {
          audioRecord.stop();
        } catch (IllegalStateException e) {
          // The microphone was taken from us; there is nothing left to stop.
        }
        audioRecord.release();
      }
      if (stopped) {
        return;
      }
      final String endTrace = trace + " samples=" + recorded;
      if (interrupted) {
        post(new Runnable() {
          @Override
          public void run() {
            callback.onCancel();
          }
        }, true);
      } else {
        post(new Runnable() {
          @Override
          public void run() {
            callback.onFailure(ErrorCode.NO_MATCH, endTrace);
          }
        }, true);
      }
    }

    /** Runs on the main thread unless the session was stopped; a last call ends the session. */
    private void post(final Runnable call, final boolean last) {
      mainHandler.post(new Runnable() {
        @Override
        public void run() {
          if (stopped || (last && !finishIfCurrent(Recording.this))) {
            return;
          }
          call.run();
        }
      });
    }
  }
}
