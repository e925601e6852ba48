/*
 * Holds an immutable description of one API call that an ApiMethod builds and a method runner
 * sends. Callers use either the two public constructors, which default the priority to INTERACTIVE
 * and the idempotency to NOT_DOUBLE_POST_SAFE, or ApiRequestBuilder, which reaches the
 * package-private constructors for idempotency, file parts and the upload flag. Every constructor
 * chains to the widest one, which turns a null path or null list into an empty value.
 */
package com.facebook.http.protocol;

import com.facebook.http.common.RequestIdempotency;
import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.interfaces.RequestPriority;
import com.google.common.collect.ImmutableList;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * An API call as a method describes it: a name for logs, the HTTP method, the path below the
 * API's base, the parameters, and what kind of response it expects.
 */
public class ApiRequest {
  private final String name;
  private final String method;
  private final String relativeUri;
  private final RequestPriority requestPriority;
  private final List<NameValuePair> parameters;
  private final ApiResponseType responseType;
  private final RequestIdempotency requestIdempotency;
  private final List<FormBodyPart> files;
  /**
   * Set to true only through the builder's configureForUpload; every other constructor passes
   * false.
   */
  private final boolean forUpload;

  public ApiRequest(
      String name,
      String method,
      String relativeUri,
      List<NameValuePair> parameters,
      ApiResponseType responseType) {
    // Defaults the priority to INTERACTIVE.
    this(name, method, relativeUri, RequestPriority.INTERACTIVE, parameters, responseType);
  }

  public ApiRequest(
      String name,
      String method,
      String relativeUri,
      RequestPriority requestPriority,
      List<NameValuePair> parameters,
      ApiResponseType responseType) {
    // Requests count as NOT_DOUBLE_POST_SAFE unless the builder or a caller inside the package
    // passes another value.
    this(name, method, relativeUri, requestPriority, parameters, responseType,
        RequestIdempotency.NOT_DOUBLE_POST_SAFE);
  }

  ApiRequest(
      String name,
      String method,
      String relativeUri,
      RequestPriority requestPriority,
      List<NameValuePair> parameters,
      ApiResponseType responseType,
      RequestIdempotency requestIdempotency) {
    // Passes null files, which the widest constructor turns into an empty list, so the request has
    // no file parts.
    this(name, method, relativeUri, requestPriority, parameters, responseType, requestIdempotency,
        null);
  }

  ApiRequest(
      String name,
      String method,
      String relativeUri,
      RequestPriority requestPriority,
      List<NameValuePair> parameters,
      ApiResponseType responseType,
      RequestIdempotency requestIdempotency,
      List<FormBodyPart> files) {
    this(name, method, relativeUri, requestPriority, parameters, responseType, requestIdempotency,
        files, false);
  }

  ApiRequest(
      String name,
      String method,
      String relativeUri,
      RequestPriority requestPriority,
      List<NameValuePair> parameters,
      ApiResponseType responseType,
      RequestIdempotency requestIdempotency,
      List<FormBodyPart> files,
      boolean forUpload) {
    this.name = name;
    this.method = method;
    // A null path becomes an empty string, so getRelativeUri and toString see text rather than
    // null.
    this.relativeUri = relativeUri == null ? "" : relativeUri;
    this.requestPriority = requestPriority;
    // Copies the caller's list, so later changes to it do not alter the request;
    // ImmutableList.copyOf rejects null elements with NullPointerException.
    this.parameters =
        parameters == null ? ImmutableList.<NameValuePair>of() : ImmutableList.copyOf(parameters);
    this.responseType = responseType;
    this.requestIdempotency = requestIdempotency;
    // Same copying rule as the parameters: null becomes an empty list, and any other list is
    // copied.
    this.files = files == null ? ImmutableList.<FormBodyPart>of() : ImmutableList.copyOf(files);
    this.forUpload = forUpload;
  }

  public static ApiRequestBuilder newBuilder() {
    return new ApiRequestBuilder();
  }

  public String getName() {
    return name;
  }

  public String getMethod() {
    return method;
  }

  public String getRelativeUri() {
    return relativeUri;
  }

  public RequestPriority getRequestPriority() {
    return requestPriority;
  }

  public List<NameValuePair> getParameters() {
    return parameters;
  }

  public ApiResponseType getResponseType() {
    return responseType;
  }

  public RequestIdempotency getRequestIdempotency() {
    return requestIdempotency;
  }

  /** The file parts sent as a multipart body; empty for a plain request. */
  public List<FormBodyPart> getFiles() {
    return files;
  }

  /** Whether the request is one of a media upload session (the builder's configureForUpload). */
  public boolean isForUpload() {
    return forUpload;
  }

  @Override
  public String toString() {
    // For method GET, path me and name fetchUser this gives GET me (fetchUser).
    return method + " " + relativeUri + " (" + name + ")";
  }
}
