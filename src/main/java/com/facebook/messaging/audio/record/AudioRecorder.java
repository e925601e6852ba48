package com.facebook.messaging.audio.record;

import android.content.Context;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.SystemClock;

import com.facebook.inject.InjectorLike;

import java.io.File;
import java.io.IOException;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Records one voice clip at a time into a file in the cache, at the sample rate the audio
 * quality experiment gives. Blocking; {@link AudioRecorderAsync} calls it off the main thread.
 */
public class AudioRecorder {
  private static final int MAX_AMPLITUDE = 32767;

  private final Context context;
  private final AudioQualityExperimentController audioQualityExperimentController;

  @Nullable private MediaRecorder mediaRecorder;
  @Nullable private File outputFile;
  private boolean recorded;
  private long startTimeMs;
  private long durationMs;

  public static AudioRecorder getInstance(InjectorLike injector) {
    return new AudioRecorder(
        injector.getInstance(Context.class),
        AudioQualityExperimentController.getInstance(injector));
  }

  @Inject
  public AudioRecorder(
      Context context, AudioQualityExperimentController audioQualityExperimentController) {
    this.context = context;
    this.audioQualityExperimentController = audioQualityExperimentController;
  }

  /**
   * Starts a new clip; a clip still open is dropped first. When the recorder cannot start,
   * nothing is recorded.
   */
  public synchronized void startRecording() {
    cancelRecording();
    try {
      outputFile = File.createTempFile("audio_clip", ".m4a", context.getCacheDir());
      MediaRecorder recorder = new MediaRecorder();
      mediaRecorder = recorder;
      recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
      recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
      recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
      recorder.setAudioSamplingRate(audioQualityExperimentController.getSampleRate());
      recorder.setOutputFile(outputFile.getAbsolutePath());
      recorder.prepare();
      recorder.start();
      recorded = false;
      startTimeMs = SystemClock.elapsedRealtime();
      durationMs = 0;
    } catch (IOException | RuntimeException e) {
      // No microphone or no storage: nothing is recorded, and finishing gives no clip.
      cancelRecording();
    }
  }

  /** Stops taking sound; the clip stays until it is finished or cancelled. */
  public synchronized void stopRecording() {
    if (mediaRecorder == null) {
      return;
    }
    durationMs = SystemClock.elapsedRealtime() - startTimeMs;
    try {
      mediaRecorder.stop();
      recorded = true;
    } catch (RuntimeException e) {
      // stop() right after start() has nothing to write.
      recorded = false;
    }
    mediaRecorder.release();
    mediaRecorder = null;
  }

  /** Stops if needed and hands the clip over; null when nothing was recorded. */
  @Nullable
  public synchronized Uri finishRecording() {
    stopRecording();
    File file = outputFile;
    outputFile = null;
    if (file == null) {
      return null;
    }
    if (!recorded) {
      file.delete();
      return null;
    }
    return Uri.fromFile(file);
  }

  /** Stops if needed and deletes the clip. */
  public synchronized void cancelRecording() {
    stopRecording();
    if (outputFile != null) {
      outputFile.delete();
      outputFile = null;
    }
    recorded = false;
  }

  /** The loudest level since the last call, from 0 to 1; 0 when not recording. */
  public synchronized double getAmplitude() {
    return mediaRecorder == null ? 0.0D : (double) mediaRecorder.getMaxAmplitude() / MAX_AMPLITUDE;
  }

  /** How long the current or last clip ran, in ms. */
  public synchronized long getDuration() {
    return mediaRecorder != null ? SystemClock.elapsedRealtime() - startTimeMs : durationMs;
  }
}
