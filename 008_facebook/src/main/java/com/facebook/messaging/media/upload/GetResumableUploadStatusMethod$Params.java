/*
 * Carries an upload id and derives the relative request path from it; for id "abc", getUploadPath
 * returns "up/abc".
 */
package com.facebook.messaging.media.upload;

import javax.annotation.concurrent.Immutable;

@Immutable
public class GetResumableUploadStatusMethod$Params {
    public final String uploadId;

    public GetResumableUploadStatusMethod$Params(String uploadId) {
        this.uploadId = uploadId;
    }

    public final String getUploadPath() {
        return "up/" + this.uploadId;
    }
}
