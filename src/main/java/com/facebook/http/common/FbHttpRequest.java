/*
 * An immutable description of one request, made only through its Builder. Build checks that the
 * name, the Apache request and the response handler are set, and copies the rest, defaults
 * included. FbHttpRequestProcessor reads every field: the name becomes a header and a log label,
 * the cancel trigger aborts the Apache request, and the retry policy together with the idempotency
 * decides whether a failed send is repeated. The Apache request object is held by reference, so
 * the processor's URL rewrite changes the object the caller passed in.
 */
package com.facebook.http.common;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.http.common.retry.policy.FbHttpRetryPolicy;
import com.facebook.http.common.retry.policy.NoRetryRetryPolicy;
import com.facebook.http.interfaces.RequestPriority;
import com.facebook.http.protocol.FallbackBehavior;
import com.google.common.base.Preconditions;

import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpUriRequest;

/**
 * One HTTP request of the app: the request itself, the handler that turns its response into a
 * value, and how it is to be sent (name, caller, priority, retries, cancel trigger).
 */
public class FbHttpRequest<T> {
  private final String requestName;
  private final CallerContext callerContext;
  private final HttpUriRequest httpRequest;
  private final ResponseHandler<? extends T> responseHandler;
  private final RequestPriority requestPriority;
  private final FallbackBehavior fallbackBehavior;
  private final RequestIdempotency requestIdempotency;
  private final FbHttpRequestCancelTrigger cancelTrigger;
  private final FbHttpRetryPolicy retryPolicy;

  /**
   * Throws a NullPointerException naming the missing part if any of the three required values is
   * unset. Every other field may be null, including priority or policy when a setter was given
   * null.
   */
  private FbHttpRequest(Builder<T> builder) {
    this.requestName = Preconditions.checkNotNull(builder.requestName, "request name");
    this.callerContext = builder.callerContext;
    this.httpRequest = Preconditions.checkNotNull(builder.httpRequest, "http request");
    this.responseHandler = Preconditions.checkNotNull(builder.responseHandler, "response handler");
    this.requestPriority = builder.requestPriority;
    this.fallbackBehavior = builder.fallbackBehavior;
    this.requestIdempotency = builder.requestIdempotency;
    this.cancelTrigger = builder.cancelTrigger;
    this.retryPolicy = builder.retryPolicy;
  }

  /**
   * The type parameter is usually inferred from the target; when chaining, write it out, e.g.
   * FbHttpRequest.<String>newBuilder().
   */
  public static <T> Builder<T> newBuilder() {
    return new Builder<T>();
  }

  public String getRequestName() {
    return requestName;
  }

  public CallerContext getCallerContext() {
    return callerContext;
  }

  public HttpUriRequest getHttpRequest() {
    return httpRequest;
  }

  public ResponseHandler<? extends T> getResponseHandler() {
    return responseHandler;
  }

  public RequestPriority getRequestPriority() {
    return requestPriority;
  }

  public FallbackBehavior getFallbackBehavior() {
    return fallbackBehavior;
  }

  public RequestIdempotency getRequestIdempotency() {
    return requestIdempotency;
  }

  public FbHttpRequestCancelTrigger getCancelTrigger() {
    return cancelTrigger;
  }

  public FbHttpRetryPolicy getRetryPolicy() {
    return retryPolicy;
  }

  /** Collects the parts of an FbHttpRequest; name, request and response handler are required. */
  public static class Builder<T> {
    private String requestName;
    private CallerContext callerContext;
    private HttpUriRequest httpRequest;
    private ResponseHandler<? extends T> responseHandler;
    /**
     * Defaults are interactive priority, fallback allowed, and not safe to send twice. The last
     * makes DefaultRetryPolicy.isRetryable return false unless the caller sets DOUBLE_POST_SAFE.
     */
    private RequestPriority requestPriority = RequestPriority.INTERACTIVE;
    private FallbackBehavior fallbackBehavior = FallbackBehavior.FALLBACK_ALLOWED;
    private RequestIdempotency requestIdempotency = RequestIdempotency.NOT_DOUBLE_POST_SAFE;
    private FbHttpRequestCancelTrigger cancelTrigger;
    /**
     * A fresh no-retry policy per builder, so a request is sent once unless the caller sets
     * another policy.
     */
    private FbHttpRetryPolicy retryPolicy = new NoRetryRetryPolicy();

    public Builder<T> setRequestName(String requestName) {
      this.requestName = requestName;
      return this;
    }

    /**
     * Alias of setRequestName; whichever of the two runs last wins.
     */
    public Builder<T> setName(String requestName) {
      return setRequestName(requestName);
    }

    public Builder<T> setCallerContext(CallerContext callerContext) {
      this.callerContext = callerContext;
      return this;
    }

    public Builder<T> setHttpRequest(HttpUriRequest httpRequest) {
      this.httpRequest = httpRequest;
      return this;
    }

    public Builder<T> setResponseHandler(ResponseHandler<? extends T> responseHandler) {
      this.responseHandler = responseHandler;
      return this;
    }

    public Builder<T> setRequestPriority(RequestPriority requestPriority) {
      this.requestPriority = requestPriority;
      return this;
    }

    public Builder<T> setFallbackBehavior(FallbackBehavior fallbackBehavior) {
      this.fallbackBehavior = fallbackBehavior;
      return this;
    }

    public Builder<T> setRequestIdempotency(RequestIdempotency requestIdempotency) {
      this.requestIdempotency = requestIdempotency;
      return this;
    }

    /**
     * Optional. Without a trigger the processor registers no abort listener, and the request ends
     * only by completing or failing.
     */
    public Builder<T> setCancelTrigger(FbHttpRequestCancelTrigger cancelTrigger) {
      this.cancelTrigger = cancelTrigger;
      return this;
    }

    /**
     * Passing null also means no retry, because the processor treats a missing policy as refusing
     * every retry.
     */
    public Builder<T> setRetryPolicy(FbHttpRetryPolicy retryPolicy) {
      this.retryPolicy = retryPolicy;
      return this;
    }

    /**
     * Can be called more than once; each result holds the same HttpUriRequest and handler objects.
     */
    public FbHttpRequest<T> build() {
      return new FbHttpRequest<T>(this);
    }
  }
}
