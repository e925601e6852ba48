/*
 * Holds the shared request-building steps for the method runners. buildRequest turns an HTTP
 * request, its handler, fallback behaviour, idempotency and the caller's run parameters into an
 * FbHttpRequest. maybeGzipEntity decides whether a request body should be compressed before it is
 * sent.
 */
package com.facebook.http.protocol;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.debug.log.BLog;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestCancelTrigger;
import com.facebook.http.common.RequestIdempotency;
import com.facebook.http.common.retry.policy.FbHttpRetryPolicy;
import com.facebook.http.entity.mime.GzipCompressingEntity;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

import org.apache.http.HttpEntity;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;

class MethodRunnerUtil {
  private static final Class<?> logTag = MethodRunnerUtil.class;

  public static <T> FbHttpRequest<T> buildRequest(
      String requestName,
      HttpUriRequest httpRequest,
      FallbackBehavior fallbackBehavior,
      ResponseHandler<T> responseHandler,
      ApiMethodRunnerParams params,
      @Nullable CallerContext callerContext,
      RequestIdempotency idempotency) {
    FbHttpRequest.Builder builder = FbHttpRequest.newBuilder()
        .setRequestName(requestName)
        .setHttpRequest(httpRequest)
        .setFallbackBehavior(fallbackBehavior)
        .setResponseHandler(responseHandler)
        .setRequestIdempotency(idempotency);

    // params must be non-null because it is dereferenced here; the cancel trigger and retry policy
    // are set only when present, so absent values leave the builder's defaults in place.
    FbHttpRequestCancelTrigger cancelTrigger = params.getCancelTrigger();
    if (cancelTrigger != null) {
      builder.setCancelTrigger(cancelTrigger);
    }

    FbHttpRetryPolicy retryPolicy = params.getRetryPolicy();
    if (retryPolicy != null) {
      builder.setRetryPolicy(retryPolicy);
    }

    // A null caller context is allowed and simply not set.
    if (callerContext != null) {
      builder.setCallerContext(callerContext);
    }

    return builder.build();
  }

  /**
   * An entity without a Content-Type header fails the checkNotNull with a NullPointerException
   * carrying the given message instead of being passed through.
   */
  public static HttpEntity maybeGzipEntity(HttpEntity entity) {
    // only form-encoded entities longer than 500 bytes are gzipped
    if (!"application/x-www-form-urlencoded".equals(Preconditions.checkNotNull(
        entity.getContentType(),
        "Unexpected entity with no Content-Type defined").getValue())) {
      return entity;
    }

    long length = entity.getContentLength();

    // A form body of 501 bytes is wrapped, one of exactly 500 stays as is, and a negative length,
    // which an HttpEntity uses for an unknown size, is logged and returned unwrapped.
    if (length > 500) {
      entity = new GzipCompressingEntity(entity);
    } else if (length < 0) {
      BLog.debug(logTag,
          "Refusing to gzip entity of unknown length: %s", entity.getClass().getName());
    }

    return entity;
  }
}
