/*
 * Wires the HTTP stack for injection: request settings (server config, user agent, profiling flags
 * that default to off, proxy and socket timeouts), one shared Apache client, and the API runners
 * built on it. The server config is read from the system property once, while configure runs. That
 * same instance is bound under the plain key and under both annotated keys, so every consumer
 * points at one server. FbHttpRequestProcessor is built from FbHttpClient and that config, and
 * each interface binding is linked to a singleton implementation, so each role has one instance
 * per injector.
 */
package com.facebook.http.common;

import com.facebook.abtest.qe.bootstrap.QuickExperimentBootstrapModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.config.server.IsRedirectToSandboxEnabled;
import com.facebook.http.annotations.BootstrapPlatformAppHttpConfig;
import com.facebook.http.annotations.IsFBTracingEnabled;
import com.facebook.http.annotations.IsNoHeadersBatchResponseEnabled;
import com.facebook.http.annotations.IsPhpProfilingEnabled;
import com.facebook.http.annotations.IsTeakProfilingEnabled;
import com.facebook.http.annotations.IsWirehogProfilingEnabled;
import com.facebook.http.annotations.ProductionPlatformAppHttpConfig;
import com.facebook.http.annotations.UserAgentString;
import com.facebook.http.config.NetworkConfig;
import com.facebook.http.config.PlatformAppHttpConfig;
import com.facebook.http.config.SocketConfig;
import com.facebook.http.qe.HttpQuickExperimentSpecificationHolder;
import com.facebook.http.common.executorimpl.apache.FbHttpClient;
import com.facebook.http.common.executorimpl.apache.FbHttpClientImpl;
import com.facebook.http.common.executorimpl.apache.FbHttpClientImplAutoProvider;
import com.facebook.http.protocol.ApiMethodRunner;
import com.facebook.http.protocol.ApiMethodRunnerImpl;
import com.facebook.http.protocol.ApiMethodRunnerImplAutoProvider;
import com.facebook.http.protocol.ApiRequestUtils;
import com.facebook.http.protocol.ApiRequestUtilsAutoProvider;
import com.facebook.http.protocol.ApiResponseChecker;
import com.facebook.http.protocol.ApiResponseCheckerAutoProvider;
import com.facebook.http.protocol.BatchComponentRunner;
import com.facebook.http.protocol.BatchComponentRunnerAutoProvider;
import com.facebook.http.protocol.BatchControllerRegistry;
import com.facebook.http.protocol.BatchControllerRegistryAutoProvider;
import com.facebook.http.protocol.MethodBatcher;
import com.facebook.http.protocol.MethodBatcherImpl;
import com.facebook.http.protocol.MethodBatcherImplAutoProvider;
import com.facebook.http.protocol.SingleMethodRunner;
import com.facebook.http.protocol.SingleMethodRunnerImpl;
import com.facebook.http.protocol.SingleMethodRunnerImplAutoProvider;
import com.facebook.inject.AbstractLibraryModule;

/**
 * Binds the HTTP stack: the request processor over Apache HttpClient, the API method runner,
 * and where requests go (PlatformAppHttpConfig, from the fb.server.url setting).
 */
public class FbHttpModule extends AbstractLibraryModule {
  /**
   * Connect timeout of 20 seconds. It is passed to SocketConfig below, and the Apache client
   * applies it to every connection it opens.
   */
  private static final int CONNECT_TIMEOUT_MS = 20000;
  /**
   * Read timeout of 60 seconds: the longest the client waits for more bytes of a response before
   * the send fails with an IOException.
   */
  private static final int READ_TIMEOUT_MS = 60000;

  @Override
  protected void configure() {
    // The experiments that decide how requests are made and prioritized (the image pipeline
    // reads the network priority one).
    installModule(QuickExperimentBootstrapModule.class);
    // Adds the HTTP experiment specifications to the multibound set of specification holders.
    bindMulti(QuickExperimentSpecificationHolder.class).add(HttpQuickExperimentSpecificationHolder.class);
    // Read once here, so changing the system property after the injector is built does not change
    // the bound config.
    PlatformAppHttpConfig httpConfig = PlatformAppHttpConfig.fromSetting();
    bindDefault(PlatformAppHttpConfig.class).toInstance(httpConfig);
    // Production and bootstrap callers get the very same instance, so this module cannot point
    // them at different servers.
    bindDefault(PlatformAppHttpConfig.class)
        .annotatedWith(ProductionPlatformAppHttpConfig.class)
        .toInstance(httpConfig);
    bindDefault(PlatformAppHttpConfig.class)
        .annotatedWith(BootstrapPlatformAppHttpConfig.class)
        .toInstance(httpConfig);
    // Uses the platform's http.agent system property when it is set, else the fixed fallback.
    // FbHttpClientImpl sends this value as the User-Agent of every request.
    bindDefault(String.class)
        .annotatedWith(UserAgentString.class)
        .toInstance(System.getProperty("http.agent", "Dalvik/2.1.0"));
    // Server-side profiling and tracing of requests stay off unless another module turns them on.
    bindDefault(Boolean.class).annotatedWith(IsPhpProfilingEnabled.class).toInstance(false);
    bindDefault(Boolean.class).annotatedWith(IsTeakProfilingEnabled.class).toInstance(false);
    bindDefault(Boolean.class).annotatedWith(IsWirehogProfilingEnabled.class).toInstance(false);
    bindDefault(Boolean.class).annotatedWith(IsFBTracingEnabled.class).toInstance(false);
    bindDefault(Boolean.class).annotatedWith(IsNoHeadersBatchResponseEnabled.class).toInstance(false);
    bindDefault(Boolean.class).annotatedWith(IsRedirectToSandboxEnabled.class).toInstance(false);
    // One shared, mutable NetworkConfig that starts with no proxy. FbHttpClientImpl reads the
    // proxy on each request, so a later setProxy call applies to the next request sent.
    bind(NetworkConfig.class).toInstance(new NetworkConfig());
    bind(SocketConfig.class).toInstance(new SocketConfig(CONNECT_TIMEOUT_MS, READ_TIMEOUT_MS));
    // A singleton, so all requests share one client and its connection pool. The next line links
    // FbHttpClient to this binding.
    bind(FbHttpClientImpl.class).toProvider(new FbHttpClientImplAutoProvider()).asSingleton();
    bind(FbHttpClient.class).to(FbHttpClientImpl.class);

    // A singleton processor over the shared client. It rewrites every absolute URL onto the base
    // of the config bound above.
    bind(FbHttpRequestProcessor.class).toProvider(new FbHttpRequestProcessorAutoProvider()).asSingleton();
    bind(ApiResponseChecker.class).toProvider(new ApiResponseCheckerAutoProvider()).asSingleton();
    bind(ApiRequestUtils.class).toProvider(new ApiRequestUtilsAutoProvider()).asSingleton();
    // Each interface below is linked to its singleton implementation, so injecting either the
    // interface or the class yields the same object.
    bind(SingleMethodRunnerImpl.class).toProvider(new SingleMethodRunnerImplAutoProvider()).asSingleton();
    bind(SingleMethodRunner.class).to(SingleMethodRunnerImpl.class);
    bind(ApiMethodRunnerImpl.class).toProvider(new ApiMethodRunnerImplAutoProvider()).asSingleton();
    bind(ApiMethodRunner.class).to(ApiMethodRunnerImpl.class);
    bind(BatchControllerRegistry.class).toProvider(new BatchControllerRegistryAutoProvider()).asSingleton();
    bind(MethodBatcherImpl.class).toProvider(new MethodBatcherImplAutoProvider()).asSingleton();
    bind(MethodBatcher.class).to(MethodBatcherImpl.class);
    bind(BatchComponentRunner.class).toProvider(new BatchComponentRunnerAutoProvider()).asSingleton();
  }
}
