/*
 * Collects the fields of an ApiRequest through chained setters, and build() passes them all to
 * ApiRequest's widest constructor. Priority and idempotency start at the same defaults that the
 * shorter ApiRequest constructors use. An unset path and unset lists stay null here, and the
 * constructor turns them into empty values. build() reads the fields at call time and may be
 * called more than once; each call makes a new request that copies the lists as they are then.
 */
package com.facebook.http.protocol;

import com.facebook.http.common.RequestIdempotency;
import com.facebook.http.entity.mime.apache.FormBodyPart;
import com.facebook.http.interfaces.RequestPriority;

import java.util.List;

import org.apache.http.NameValuePair;

/**
 * Collects the parts of an ApiRequest.
 */
public class ApiRequestBuilder {
  private String name;
  private String method;
  private String relativeUri;
  private RequestPriority requestPriority = RequestPriority.INTERACTIVE;
  private List<NameValuePair> parameters;
  private ApiResponseType responseType;
  private RequestIdempotency requestIdempotency = RequestIdempotency.NOT_DOUBLE_POST_SAFE;
  private List<FormBodyPart> files;
  private boolean forUpload;

  public ApiRequestBuilder setName(String name) {
    this.name = name;
    return this;
  }

  public ApiRequestBuilder setMethod(String method) {
    this.method = method;
    return this;
  }

  public ApiRequestBuilder setRelativeUri(String relativeUri) {
    this.relativeUri = relativeUri;
    return this;
  }

  /**
   * Another name for setRelativeUri; both write the same field, so whichever is called later wins.
   */
  public ApiRequestBuilder setPath(String relativeUri) {
    return setRelativeUri(relativeUri);
  }

  public ApiRequestBuilder setRequestPriority(RequestPriority requestPriority) {
    this.requestPriority = requestPriority;
    return this;
  }

  public ApiRequestBuilder setParameters(List<NameValuePair> parameters) {
    this.parameters = parameters;
    return this;
  }

  public ApiRequestBuilder setResponseType(ApiResponseType responseType) {
    this.responseType = responseType;
    return this;
  }

  public ApiRequestBuilder setRequestIdempotency(RequestIdempotency requestIdempotency) {
    this.requestIdempotency = requestIdempotency;
    return this;
  }

  /** File parts to send as a multipart body. */
  public ApiRequestBuilder setFiles(List<FormBodyPart> files) {
    this.files = files;
    return this;
  }

  /** Marks the request as one of a media upload session (see ApiRequest#isForUpload). */
  public ApiRequestBuilder configureForUpload() {
    // No setter clears this flag, so once set it holds for every request this builder makes.
    this.forUpload = true;
    return this;
  }

  public ApiRequest build() {
    return new ApiRequest(
        name, method, relativeUri, requestPriority, parameters, responseType, requestIdempotency,
        files, forUpload);
  }
}
