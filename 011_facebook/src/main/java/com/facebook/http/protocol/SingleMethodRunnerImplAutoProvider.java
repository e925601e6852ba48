/*
 * Builds a SingleMethodRunnerImpl for the injection framework by passing sixteen dependencies to
 * its constructor in a fixed positional order. Configuration, the request processor, JSON tools,
 * the response checker and ApiRequestUtils are fetched as instances once per build, while the user
 * id, viewer context and flags arrive as providers that the runner resolves itself. Compared with
 * MethodBatcherImplAutoProvider it adds PlatformAppConfig and leaves out the batch-only
 * dependencies.
 */
package com.facebook.http.protocol;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.config.application.PlatformAppConfig;
import com.facebook.config.server.IsRedirectToSandboxEnabled;
import com.facebook.http.annotations.BootstrapPlatformAppHttpConfig;
import com.facebook.http.annotations.IsFBTracingEnabled;
import com.facebook.http.annotations.IsPhpProfilingEnabled;
import com.facebook.http.annotations.IsTeakProfilingEnabled;
import com.facebook.http.annotations.IsWirehogProfilingEnabled;
import com.facebook.http.annotations.ProductionPlatformAppHttpConfig;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class SingleMethodRunnerImplAutoProvider extends AbstractProvider<SingleMethodRunnerImpl> {
  @Override
  public SingleMethodRunnerImpl get() {
    return provideSingleMethodRunnerImpl();
  }

  public SingleMethodRunnerImpl provideSingleMethodRunnerImpl() {
    // Arguments bind by position; the five Boolean flag providers share a type, so swapping two of
    // them compiles but misroutes the flags, and PlatformAppHttpConfig is passed unqualified as a
    // provider plus as the production and bootstrap instances.
    return new SingleMethodRunnerImpl(getProvider(PlatformAppHttpConfig.class),
        getInstanceWithAnnotation(PlatformAppHttpConfig.class, ProductionPlatformAppHttpConfig.class),
        getInstanceWithAnnotation(PlatformAppHttpConfig.class, BootstrapPlatformAppHttpConfig.class),
        getInstance(FbHttpRequestProcessor.class),
        getProviderWithAnnotation(String.class, LoggedInUserId.class),
        getProvider(ViewerContext.class),
        getProviderWithAnnotation(Boolean.class, IsPhpProfilingEnabled.class),
        getProviderWithAnnotation(Boolean.class, IsTeakProfilingEnabled.class),
        getProviderWithAnnotation(Boolean.class, IsWirehogProfilingEnabled.class),
        getProviderWithAnnotation(Boolean.class, IsFBTracingEnabled.class),
        getProviderWithAnnotation(Boolean.class, IsRedirectToSandboxEnabled.class),
        getInstance(PlatformAppConfig.class),
        getInstance(JsonFactory.class),
        getInstance(ObjectMapper.class),
        getInstance(ApiResponseChecker.class),
        getInstance(ApiRequestUtils.class));
  }
}
