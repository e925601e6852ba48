/*
 * Builds a MethodBatcherImpl for the injection framework by handing its constructor eighteen
 * dependencies in a fixed positional order. Some come as resolved instances, fetched here once per
 * build, and some as providers, which leave the lookup to MethodBatcherImpl at the time it asks.
 * The list matches SingleMethodRunnerImplAutoProvider's except that it adds the no-headers batch
 * response flag, a SingleMethodRunnerImpl and the BatchControllerRegistry, and drops
 * PlatformAppConfig.
 */
package com.facebook.http.protocol;

import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.config.server.IsRedirectToSandboxEnabled;
import com.facebook.http.annotations.BootstrapPlatformAppHttpConfig;
import com.facebook.http.annotations.IsFBTracingEnabled;
import com.facebook.http.annotations.IsNoHeadersBatchResponseEnabled;
import com.facebook.http.annotations.IsPhpProfilingEnabled;
import com.facebook.http.annotations.IsTeakProfilingEnabled;
import com.facebook.http.annotations.IsWirehogProfilingEnabled;
import com.facebook.http.annotations.ProductionPlatformAppHttpConfig;
import com.facebook.http.common.FbHttpRequestProcessor;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.inject.AbstractProvider;
import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.ObjectMapper;

public final class MethodBatcherImplAutoProvider extends AbstractProvider<MethodBatcherImpl> {
  @Override
  public MethodBatcherImpl get() {
    return provideMethodBatcherImpl();
  }

  public MethodBatcherImpl provideMethodBatcherImpl() {
    // Arguments bind by position, and the six Boolean providers share one type, so reordering them
    // still compiles but routes each flag to the wrong parameter; PlatformAppHttpConfig arrives
    // three ways: unqualified as a provider and as the production and bootstrap instances.
    return new MethodBatcherImpl(getProvider(PlatformAppHttpConfig.class),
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
        getProviderWithAnnotation(Boolean.class, IsNoHeadersBatchResponseEnabled.class),
        getInstance(SingleMethodRunnerImpl.class),
        getInstance(JsonFactory.class),
        getInstance(ObjectMapper.class),
        getInstance(ApiResponseChecker.class),
        getInstance(ApiRequestUtils.class),
        getInstance(BatchControllerRegistry.class));
  }
}
