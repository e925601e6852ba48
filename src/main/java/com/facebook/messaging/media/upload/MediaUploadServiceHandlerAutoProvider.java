/*
 * Creates a MediaUploadServiceHandler from eight dependencies taken from the injector, in
 * constructor order. The broadcast manager is the local one, as the handler's @LocalBroadcast
 * parameter asks for, and the upload method comes from MediaUploadMethod.getInstance, so handlers
 * share its one instance.
 */
package com.facebook.messaging.media.upload;

import com.facebook.auth.viewercontext.ViewerContextManager;
import com.facebook.base.broadcast.FbBroadcastManager;
import com.facebook.base.broadcast.LocalFbBroadcastManager;
import com.facebook.common.tempfile.BackingFileResolver;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.inject.AbstractProvider;

public final class MediaUploadServiceHandlerAutoProvider
    extends AbstractProvider<MediaUploadServiceHandler> {
  @Override
  public MediaUploadServiceHandler get() {
    // The two casts only widen the implementations to the interface types the constructor takes.
    return new MediaUploadServiceHandler(
        MediaUploadMethod.getInstance(this),
        MediaChunkedUploadManager.getInstance(this),
        getInstance(ViewerContextManager.class),
        (ApiMethodRunner) ApiMethodRunnerImpl.getInstance(this),
        MediaResizeCache.getInstance(this),
        MediaUploadStateHelper.getInstance(this),
        BackingFileResolver.getInstance(this),
        (FbBroadcastManager) LocalFbBroadcastManager.getInstance(this));
  }
}
