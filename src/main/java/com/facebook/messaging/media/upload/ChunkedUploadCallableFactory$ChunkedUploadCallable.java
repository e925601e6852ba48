package com.facebook.messaging.media.upload;

import android.net.Uri;

import java.util.concurrent.Callable;

/**
 * Sends one chunk and results in the id of the upload session: chunk 1 without a session opens
 * one ({@link StartChunkedUploadsMethod}); every other chunk is sent into the session
 * ({@link ContinueChunkedUploadMethod}).
 */
class ChunkedUploadCallableFactory$ChunkedUploadCallable implements Callable<String> {
  private final ChunkedUploadCallableFactory factory;
  private final ChunkedUploadCallableFactory$Params params;

  ChunkedUploadCallableFactory$ChunkedUploadCallable(
      ChunkedUploadCallableFactory factory, ChunkedUploadCallableFactory$Params params) {
    this.factory = factory;
    this.params = params;
  }

  @Override
  public String call() throws Exception {
    Uri fileUri = Uri.fromFile(params.objectFile);
    if (params.sessionId == null) {
      return factory.apiMethodRunner.run(
          factory.startChunkedUploadsMethod,
          new StartChunkedUploadsMethod$Params(
              fileUri, params.getLength(), params.endOffsetBytes - params.startOffsetBytes),
          params.runnerParams);
    }
    factory.apiMethodRunner.run(
        factory.continueChunkedUploadMethod,
        new ContinueChunkedUploadMethod$Params(
            params.sessionId,
            fileUri,
            params.chunkNum,
            (int) params.getOffset(),
            params.getLength()),
        params.runnerParams);
    return params.sessionId;
  }
}
