/*
 * Tests VideoSizeEstimator's arithmetic on 1280×720 clips. Both Provider flags return false, and
 * each case computes a kept duration or a size in proportion to the file's bytes per millisecond.
 */
package com.facebook.videocodec.policy;

import static org.junit.Assert.assertEquals;

import com.facebook.videocodec.base.VideoMetadata;

import javax.inject.Provider;

import org.junit.Test;

/**
 * Without transcoding a video is sent as it is, so the video editor may keep only the share of
 * it that fits the size limit of a message.
 */
public class VideoSizeEstimatorTest {

  private static final Provider<Boolean> NO = new Provider<Boolean>() {
    @Override
    public Boolean get() {
      return false;
    }
  };

  /**
   * The first constructor argument is null and both flags are NO, which is enough for the
   * proportional path these cases reach.
   */
  private final VideoSizeEstimator estimator = new VideoSizeEstimator(null, NO, NO);

  private static VideoMetadata video(long durationMs, long sizeBytes) {
    return new VideoMetadata(durationMs, 1280, 720, 0, 0, sizeBytes);
  }

  @Test
  public void aVideoTooBigIsCutToTheShareThatFits() {
    // 60,000,000 bytes over 60,000 ms is 1000 bytes/ms; a 25,000,000-byte limit therefore keeps
    // 25,000 ms.
    assertEquals(25000, estimator.computeMaxDurationMsForSize(video(60000, 60000000), 25000000));
  }

  @Test
  public void aVideoThatFitsIsKeptWhole() {
    // At 20,000,000 bytes the video already fits under 25,000,000, so its full 60,000 ms is kept.
    assertEquals(60000, estimator.computeMaxDurationMsForSize(video(60000, 20000000), 25000000));
  }

  @Test
  public void noLimitWithoutALengthOrALimit() {
    // A zero duration or a zero limit yields 0.
    assertEquals(0, estimator.computeMaxDurationMsForSize(video(0, 60000000), 25000000));
    assertEquals(0, estimator.computeMaxDurationMsForSize(video(60000, 60000000), 0));
  }

  @Test
  public void theEstimateOfTheKeptPartIsItsShareOfTheFile() {
    // Keeping 10,000 to 40,000 ms gives 30,000 ms, half of 60,000, and so half the file:
    // 30,000,000 bytes.
    VideoSizeEstimator.Estimate estimate = estimator.estimate(video(60000, 60000000), 10000, 40000);
    assertEquals(30000, estimate.durationMs);
    assertEquals(30000000, estimate.estimatedSizeBytes);
  }
}
