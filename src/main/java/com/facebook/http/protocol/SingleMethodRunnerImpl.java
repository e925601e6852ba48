/*
 * Runs one API method over HTTP. run wraps the call in the method's own event callbacks when it
 * has them. runMethod first tries a persisted query id when the method offers one. runRequest
 * builds the HTTP request, sends it through the request processor and hands the checked response
 * to the method to read. The config and viewer are read anew for each request. The optional runner
 * params supply the retry policy, cancel trigger and upload progress listener.
 */
package com.facebook.http.protocol;

import android.net.Uri;

import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.config.application.PlatformAppConfig;
import com.facebook.http.common.FbHttpRequest;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.entity.mime.apache.MultipartEntity;
import com.facebook.inject.InjectorLike;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.List;
import java.util.concurrent.CancellationException;

import javax.annotation.Nullable;
import javax.inject.Provider;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

/**
 * Runs an API method over HTTP: the method's request goes to the API's base (PlatformAppHttpConfig)
 * with the viewer's access token, the response is checked for an API error and then handed to
 * the method to read.
 */
public class SingleMethodRunnerImpl implements SingleMethodRunner {
  /**
   * Asked on each request; its URI builder gives the base that every relative URI is appended to.
   */
  private final Provider<PlatformAppHttpConfig> httpConfigProvider;
  private final FbHttpRequestProcessor requestProcessor;
  /**
   * Read on each request to add the viewer's access token.
   */
  private final Provider<ViewerContext> viewerContextProvider;
  private final ObjectMapper objectMapper;
  private final ApiResponseChecker responseChecker;

  /**
   * The production and bootstrap configs, the profiling switches, the app config and the request
   * utilities are taken as the injector provides them; requests of this runner go to the config
   * that httpConfigProvider gives.
   */
  public SingleMethodRunnerImpl(
      Provider<PlatformAppHttpConfig> httpConfigProvider,
      PlatformAppHttpConfig productionHttpConfig,
      PlatformAppHttpConfig bootstrapHttpConfig,
      FbHttpRequestProcessor requestProcessor,
      Provider<String> loggedInUserIdProvider,
      Provider<ViewerContext> viewerContextProvider,
      Provider<Boolean> isPhpProfilingEnabled,
      Provider<Boolean> isTeakProfilingEnabled,
      Provider<Boolean> isWirehogProfilingEnabled,
      Provider<Boolean> isFbTracingEnabled,
      Provider<Boolean> isRedirectToSandboxEnabled,
      PlatformAppConfig platformAppConfig,
      JsonFactory jsonFactory,
      ObjectMapper objectMapper,
      ApiResponseChecker responseChecker,
      ApiRequestUtils apiRequestUtils) {
    this.httpConfigProvider = httpConfigProvider;
    this.requestProcessor = requestProcessor;
    this.viewerContextProvider = viewerContextProvider;
    this.objectMapper = objectMapper;
    this.responseChecker = responseChecker;
  }

  /**
   * Asks the injector each time it is called.
   */
  public static SingleMethodRunnerImpl getInstance(InjectorLike injector) {
    return injector.getInstance(SingleMethodRunnerImpl.class);
  }

  /**
   * The returned provider looks the runner up on each get, not when the provider is made.
   */
  public static Provider<SingleMethodRunner> getProvider(final InjectorLike injector) {
    return new Provider<SingleMethodRunner>() {
      @Override
      public SingleMethodRunner get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  public <PARAMS, RESULT> RESULT run(ApiMethod<PARAMS, RESULT> method, PARAMS params)
      throws Exception {
    // The shorter overloads pass null for what they lack, so every call ends in the four-argument
    // run.
    return run(method, params, null, null);
  }

  @Override
  public <PARAMS, RESULT> RESULT run(
      ApiMethod<PARAMS, RESULT> method, PARAMS params, @Nullable CallerContext callerContext)
      throws Exception {
    return run(method, params, null, callerContext);
  }

  @Override
  public <PARAMS, RESULT> RESULT run(
      ApiMethod<PARAMS, RESULT> method,
      PARAMS params,
      @Nullable ApiMethodRunnerParams runnerParams,
      @Nullable CallerContext callerContext)
      throws Exception {
    if (!(method instanceof ApiMethodEvents)) {
      return runMethod(method, params, runnerParams, callerContext);
    }
    // A method that listens to its own calls hears before, after, failed or stopped.
    @SuppressWarnings("unchecked")
    ApiMethodEvents<PARAMS> events = (ApiMethodEvents<PARAMS>) method;
    events.onBeforeCall(params);
    RESULT result;
    try {
      result = runMethod(method, params, runnerParams, callerContext);
    } catch (CancellationException e) {
      events.onCallStopped(params);
      throw e;
    } catch (Exception e) {
      events.onCallFailed(params, e);
      throw e;
    }
    events.onAfterCall(params);
    return result;
  }

  private <PARAMS, RESULT> RESULT runMethod(
      ApiMethod<PARAMS, RESULT> method,
      PARAMS params,
      @Nullable ApiMethodRunnerParams runnerParams,
      @Nullable CallerContext callerContext)
      throws Exception {
    if (method instanceof GraphQlPersistedApiMethod) {
      // A query the server keeps under an id is sent by that id; if the server does not know the
      // id, the method is told so and the full query is sent.
      GraphQlPersistedApiMethod<PARAMS, RESULT> persistedMethod =
          (GraphQlPersistedApiMethod<PARAMS, RESULT>) method;
      ApiRequest persistedRequest = persistedMethod.getPersistedRequest(params);
      // With no persisted request, the full query is sent at once.
      if (persistedRequest != null) {
        try {
          RESULT result = runRequest(method, params, persistedRequest, runnerParams, callerContext);
          persistedMethod.onPersistedQueryResult(params, true);
          return result;
        } catch (ApiException e) {
          persistedMethod.onPersistedQueryResult(params, false);
        }
      }
    }
    // Also reached after a failed persisted attempt, so such a call can cost two requests.
    return runRequest(method, params, method.getRequest(params), runnerParams, callerContext);
  }

  private <PARAMS, RESULT> RESULT runRequest(
      ApiMethod<PARAMS, RESULT> method,
      PARAMS params,
      final ApiRequest apiRequest,
      @Nullable ApiMethodRunnerParams runnerParams,
      @Nullable CallerContext callerContext)
      throws Exception {
    // Priority and idempotency come from the ApiRequest; the progress listener, if the runner
    // params have one, is wired into the request body.
    FbHttpRequest.Builder<ApiResponse> builder = FbHttpRequest.<ApiResponse>newBuilder()
        .setRequestName(apiRequest.getName())
        .setCallerContext(callerContext)
        .setHttpRequest(buildHttpRequest(
            apiRequest, runnerParams == null ? null : runnerParams.getProgressListener()))
        .setRequestPriority(apiRequest.getRequestPriority())
        .setRequestIdempotency(apiRequest.getRequestIdempotency())
        .setResponseHandler(new ResponseHandler<ApiResponse>() {
          @Override
          public ApiResponse handleResponse(HttpResponse response) throws IOException {
            // The body is read fully and checked before an ApiResponse is made, so the checker
            // sees an error answer before the method does.
            String body =
                response.getEntity() == null ? "" : EntityUtils.toString(response.getEntity());
            responseChecker.checkResponse(
                response.getStatusLine().getStatusCode(),
                response.getStatusLine().getReasonPhrase(),
                body);
            return new ApiResponse(
                apiRequest,
                response.getStatusLine().getStatusCode(),
                body,
                objectMapper,
                responseChecker);
          }
        });
    // Without runner params, or with a null policy or trigger, the builder keeps its own settings.
    if (runnerParams != null) {
      if (runnerParams.getRetryPolicy() != null) {
        builder.setRetryPolicy(runnerParams.getRetryPolicy());
      }
      if (runnerParams.getCancelTrigger() != null) {
        builder.setCancelTrigger(runnerParams.getCancelTrigger());
      }
    }
    ApiResponse response = requestProcessor.execute(builder.build());
    // An exception thrown while the method reads the response reaches run like a request failure.
    return method.getResponse(params, response);
  }

  private HttpUriRequest buildHttpRequest(
      ApiRequest apiRequest, @Nullable final ApiMethodProgressListener progressListener)
      throws UnsupportedEncodingException {
    // Copying the parameters keeps the added access token out of the ApiRequest itself.
    List<NameValuePair> parameters = Lists.newArrayList(apiRequest.getParameters());
    ViewerContext viewerContext = viewerContextProvider.get();
    // A token is added only when there is a viewer with a token and the request has no
    // access_token of its own, so a token the request sets itself is kept.
    if (viewerContext != null
        && viewerContext.getAuthToken() != null
        && !hasParameter(parameters, "access_token")) {
      parameters.add(new BasicNameValuePair("access_token", viewerContext.getAuthToken()));
    }
    Uri.Builder uri = httpConfigProvider.get().newUriBuilder();
    // appendEncodedPath does not encode, so the relative URI must already be encoded; an empty one
    // leaves the base as it is.
    uri.appendEncodedPath(apiRequest.getRelativeUri());
    String method = apiRequest.getMethod().toUpperCase();
    if ("POST".equals(method)) {
      HttpPost post = new HttpPost(uri.build().toString());
      // POST sends the parameters as a UTF-8 form body, or as a multipart body when the request
      // has files.
      HttpEntity entity = apiRequest.getFiles().isEmpty()
          ? new UrlEncodedFormEntity(parameters, "UTF-8")
          : new MultipartEntity(parameters, apiRequest.getFiles());
      if (progressListener != null) {
        // The total is the length the entity declares before wrapping, and each write reports the
        // running count against it, for example 4096 of 10000.
        final long total = entity.getContentLength();
        entity = new HttpEntityWrapper(entity) {
          @Override
          public void writeTo(OutputStream out) throws IOException {
            // The counting stream sits between the entity and the real output stream, so every
            // byte the entity writes is counted.
            super.writeTo(new CountingOutputStreamWithProgress(
                out,
                new CountingOutputStreamWithProgress.ProgressListener() {
                  @Override
                  public void onProgress(long bytesWritten) {
                    progressListener.onProgress(bytesWritten, total);
                  }
                }));
          }
        };
      }
      post.setEntity(entity);
      return post;
    }
    // For DELETE and GET, every parameter goes in the query string, the access token included.
    for (NameValuePair parameter : parameters) {
      uri.appendQueryParameter(parameter.getName(), parameter.getValue());
    }
    if ("DELETE".equals(method)) {
      return new HttpDelete(uri.build().toString());
    }
    if ("GET".equals(method)) {
      return new HttpGet(uri.build().toString());
    }
    // Any other method name, after upper-casing, is refused here, before a request is sent.
    throw new IllegalArgumentException("Unsupported HTTP method " + apiRequest.getMethod());
  }

  private static boolean hasParameter(List<NameValuePair> parameters, String name) {
    for (NameValuePair parameter : parameters) {
      if (name.equals(parameter.getName())) {
        return true;
      }
    }
    return false;
  }
}
