package com.facebook.sync.analytics;

import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.InjectorLike;
import com.facebook.sync.model.IrisQueueTypes;

import java.util.Map;

import javax.inject.Inject;

/**
 * Reports, as soft errors, what the sync queues received and could not use.
 */
public class SyncErrorReporter {
  private static final String CATEGORY_INVALID_PAYLOAD = "sync_invalid_payload";
  private static final String CATEGORY_INVALID_IMAGE_URLS = "sync_invalid_image_urls";
  private static final int MAX_REPORTED_BYTES = 512;

  private final FbErrorReporter errorReporter;

  @Inject
  public SyncErrorReporter(FbErrorReporter errorReporter) {
    this.errorReporter = errorReporter;
  }

  public static SyncErrorReporter getInstance(InjectorLike injector) {
    return new SyncErrorReporter(FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * A payload that did not parse: its queue, the sequence id the queue was at, where the payload
   * began in the bytes (-1 when the header did not parse) and the first bytes, in hex.
   */
  public void reportInvalidPayload(
      IrisQueueTypes queueType, byte[] bytes, int payloadOffset, long sequenceId, Throwable cause) {
    StringBuilder hex = new StringBuilder();
    for (int i = 0; i < bytes.length && i < MAX_REPORTED_BYTES; i++) {
      hex.append(String.format("%02x", bytes[i] & 0xff));
    }
    errorReporter.softReport(CATEGORY_INVALID_PAYLOAD,
        queueType + " payload at sequence id " + sequenceId + ", offset " + payloadOffset
            + ", " + bytes.length + " bytes: " + hex,
        cause);
  }

  /**
   * An image attachment whose urls by image type were not usable.
   */
  public void reportInvalidImageUrls(String messageId, Map<String, ?> imageUrls) {
    errorReporter.softReport(CATEGORY_INVALID_IMAGE_URLS,
        "message " + messageId + ": " + imageUrls);
  }
}
