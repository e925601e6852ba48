/*
 * Mutable builder for the per-thread fields of a mark-thread request. The fields are either copied
 * wholesale from a MarkThreadParams with fromParams or set one by one, then frozen into
 * MarkThreadFields by build.
 */
package com.facebook.orca.service.model;

import com.facebook.messaging.model.folders.FolderName;
import com.facebook.messaging.model.threadkey.ThreadKey;

public class MarkThreadFields$MarkThreadFieldsBuilder {
    FolderName folderName = FolderName.DEFAULT;
    boolean isRead;
    /**
     * The seen and message watermarks default to -1 and the read watermark to 0 when never set;
     * folderName defaults to FolderName.DEFAULT.
     */
    long lastMessageWatermark = -1;
    long lastReadWatermark;
    long lastSeenWatermark = -1;
    ThreadKey threadKey;

    public final MarkThreadFields$MarkThreadFieldsBuilder fromParams(MarkThreadParams params) {
        this.threadKey = params.threadKey;
        this.isRead = params.state;
        this.lastReadWatermark = params.lastReadWatermark;
        this.lastSeenWatermark = params.lastSeenWatermark;
        this.lastMessageWatermark = params.lastMessageWatermark;
        this.folderName = params.folderName;
        return this;
    }

    public final MarkThreadFields$MarkThreadFieldsBuilder setThreadKey(ThreadKey threadKey) {
        this.threadKey = threadKey;
        return this;
    }

    /**
     * Can only set isRead to true; only fromParams can set it back to false.
     */
    public final MarkThreadFields$MarkThreadFieldsBuilder markRead() {
        this.isRead = true;
        return this;
    }

    public final MarkThreadFields$MarkThreadFieldsBuilder setLastReadWatermark(long lastReadWatermark) {
        this.lastReadWatermark = lastReadWatermark;
        return this;
    }

    public final MarkThreadFields build() {
        return new MarkThreadFields(this);
    }
}
