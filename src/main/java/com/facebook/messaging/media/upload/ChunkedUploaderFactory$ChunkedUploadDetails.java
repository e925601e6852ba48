package com.facebook.messaging.media.upload;

import com.facebook.http.protocol.HttpRequestAbortHandler;
import com.google.common.util.concurrent.ListenableFuture;

import java.util.concurrent.atomic.AtomicLong;

/**
 * One chunk upload under way: its result (the upload session id), the handler that aborts its
 * request, and the bytes it has sent so far.
 */
class ChunkedUploaderFactory$ChunkedUploadDetails {
  final ListenableFuture<String> future;
  final HttpRequestAbortHandler abortHandler;
  final AtomicLong bytesTransferred;

  ChunkedUploaderFactory$ChunkedUploadDetails(
      ListenableFuture<String> future,
      HttpRequestAbortHandler abortHandler,
      AtomicLong bytesTransferred) {
    this.future = future;
    this.abortHandler = abortHandler;
    this.bytesTransferred = bytesTransferred;
  }
}
