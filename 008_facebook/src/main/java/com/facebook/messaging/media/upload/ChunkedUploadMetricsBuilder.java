/*
 * Collects chunked-upload diagnostics as string key/value pairs in one map. Each setter converts
 * its argument to text and stores it under a fixed key, and build hands back that map. Calling a
 * setter again replaces the earlier value for its key, and keys whose setter was never called are
 * absent from the result.
 */
package com.facebook.messaging.media.upload;

import java.util.HashMap;
import java.util.Map;

public class ChunkedUploadMetricsBuilder {
    private final Map<String, String> metrics = new HashMap<>();

    public final void setFileUri(String fileUri) {
        this.metrics.put("troubleshooting_object_file_uri", fileUri);
    }

    public final void setFileSize(long fileLength) {
        this.metrics.put("troubleshooting_object_file_size", Long.toString(fileLength));
    }

    public final void setNumConcurrentUploads(int concurrentUploads) {
        this.metrics.put("num_concurrent_uploads", Integer.toString(concurrentUploads));
    }

    public final void setNumChunks(int numChunks) {
        this.metrics.put("num_chunks", Integer.toString(numChunks));
    }

    public final void setNumBytesWasted(long bytesWasted) {
        this.metrics.put("num_bytes_wasted", Long.toString(bytesWasted));
    }

    public final void setNumFailedAttempts(int failedAttempts) {
        this.metrics.put("num_failed_attempts", Integer.toString(failedAttempts));
    }

    /**
     * Stores the enum constant's name, so renaming a constant changes the recorded value.
     */
    public final void setUploadStatus(ChunkedUploadMetricsBuilder$UploadStatus uploadStatus) {
        this.metrics.put("upload_status", uploadStatus.name());
    }

    /**
     * Only ever stores "1"; no method here clears the flag once it is set.
     */
    public final void setManualRetry() {
        this.metrics.put("is_manual_retry", "1");
    }

    public final void setExperimentGroup(String chunkedUploadExperimentGroup) {
        this.metrics.put("chunked_upload_experiment_group", chunkedUploadExperimentGroup);
    }

    public final void setChunkSize(long chunkSize) {
        this.metrics.put("chunk_size", Long.toString(chunkSize));
    }

    public final void setNumVideoUploadRetries(int videoUploadRetries) {
        this.metrics.put("num_video_upload_retries", Integer.toString(videoUploadRetries));
    }

    public final void setPercentUploaded(double percent) {
        this.metrics.put("percent_uploaded", Double.toString(percent));
    }

    /**
     * Returns the builder's own map rather than a copy, so setter calls made after build still
     * show up in the returned map.
     */
    public final Map<String, String> build() {
        return this.metrics;
    }
}
