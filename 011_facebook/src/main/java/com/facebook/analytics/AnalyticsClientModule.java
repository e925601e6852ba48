/*
 * Wires the analytics client into the dependency injector. configure first installs the modules it
 * builds on. It then declares bindings that must come from elsewhere: the logged-in user id,
 * AuthComponent and GatekeeperSetProvider. Next it binds loggers, counters, executors and
 * throttling policies, most as singletons through their providers. Several types also join shared
 * multibound sets, namely activity listeners, HTTP flow observers, gatekeeper set providers, init
 * hooks and periodic reporters, so code that collects those sets picks them up. Three TriState
 * flags are tied to named gatekeepers.
 */
package com.facebook.analytics;

import com.facebook.analytics.cache.CacheCounters;
import com.facebook.analytics.cache.CacheCountersAutoProvider;
import com.facebook.analytics.cache.CacheTracker;
import com.facebook.analytics.cache.VideoCacheCounters;
import com.facebook.analytics.cache.VideoCacheCountersAutoProvider;
import com.facebook.analytics.client.AnalyticsEventSender;
import com.facebook.analytics.client.AnalyticsEventSenderAutoProvider;
import com.facebook.analytics.counter.CountersPrefKeyUtil;
import com.facebook.analytics.counter.CountersPrefKeyUtilAutoProvider;
import com.facebook.analytics.counter.CountersPrefReader;
import com.facebook.analytics.counter.CountersPrefWriter;
import com.facebook.analytics.feature.FeatureStatusReporter;
import com.facebook.analytics.impression.ImpressionModule;
import com.facebook.analytics.logger.ActiveActivityTracker;
import com.facebook.analytics.logger.AnalyticsConfig;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLoggerModule;
import com.facebook.analytics.logger.AnalyticsThreadExecutor;
import com.facebook.analytics.logger.IAnalyticsPeriodicEventReporter;
import com.facebook.analytics.module.AnalyticsGatekeeperSetProvider;
import com.facebook.analytics.module.AnalyticsGatekeeperSetProviderAutoProvider;
import com.facebook.analytics.module.IsFlexibleSamplingEnabled;
import com.facebook.analytics.module.IsFlexibleSamplingEnabledProvider;
import com.facebook.analytics.module.IsGoogleStaticMapLoggingEnabled;
import com.facebook.analytics.module.IsNetworkLoggingEnabled;
import com.facebook.analytics.module.IsPeriodicDeviceStatusEnabled;
import com.facebook.analytics.module.IsPeriodicDeviceStatusEnabledProvider;
import com.facebook.analytics.module.IsVerboseReliabilityAnalyticsLoggingPermitted;
import com.facebook.analytics.module.IsVerboseReliabilityAnalyticsLoggingPermittedProvider;
import com.facebook.analytics.periodicreporters.ClientPeriodicReporters;
import com.facebook.analytics.periodicreporters.FeatureStatusPeriodicReporter;
import com.facebook.analytics.periodicreporters.FeatureStatusPeriodicReporterAutoProvider;
import com.facebook.analytics.periodicreporters.OptionalAnalyticsGateKeeperSetProvider;
import com.facebook.analytics.periodicreporters.ProcessStatusPeriodicReporter;
import com.facebook.analytics.periodicreporters.ProcessStatusPeriodicReporterAutoProvider;
import com.facebook.analytics.periodicreporters.annotations.IsOptionalAnalyticsEnabled;
import com.facebook.analytics.tagging.AnalyticsTagModule;
import com.facebook.analytics.tagging.AnalyticsTagProvider;
import com.facebook.analytics.throttling.AnalyticsHighEventsRateReporter;
import com.facebook.analytics.throttling.AnalyticsHighEventsRateReporterAutoProvider;
import com.facebook.analytics.throttling.SampleRatioThrottlingPolicy;
import com.facebook.analytics.throttling.SampleRatioThrottlingPolicyAutoProvider;
import com.facebook.analytics.throttling.TimeWindowThrottlingPolicy;
import com.facebook.analytics.throttling.TimeWindowThrottlingPolicyAutoProvider;
import com.facebook.analytics.util.AnalyticsDeviceUtils;
import com.facebook.analytics.util.AnalyticsDeviceUtilsAutoProvider;
import com.facebook.analytics.webrequest.NetworkDataLoggerConfigProvider;
import com.facebook.analytics.webrequest.WebRequestCounters;
import com.facebook.analytics.webrequest.WebRequestCountersAutoProvider;
import com.facebook.auth.annotations.LoggedInUserId;
import com.facebook.auth.component.AuthComponent;
import com.facebook.base.activity.FbActivityModule;
import com.facebook.base.broadcast.BroadcastModule;
import com.facebook.common.activitylistener.FbActivityListener;
import com.facebook.common.activitylistener.FbActivityListenerModule;
import com.facebook.common.alarm.AlarmModule;
import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.appstate.AppStateModule;
import com.facebook.common.async.DeferredHandler;
import com.facebook.common.diagnostics.DiagnosticsModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.idleexecutor.IdleExecutor;
import com.facebook.common.idleexecutor.IdleExecutorModule;
import com.facebook.common.init.AppInitModule;
import com.facebook.common.init.INeedInit;
import com.facebook.common.init.NeedsLowPriorityInitOnBackgroundThread;
import com.facebook.common.json.FbJsonModule;
import com.facebook.common.noncriticalinit.NeedsAfterUILoadedInitOnBackgroundThread;
import com.facebook.common.noncriticalinit.NonCriticalInitModule;
import com.facebook.common.process.ProcessModule;
import com.facebook.common.random.RandomModule;
import com.facebook.common.systemservice.SystemServiceModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.userinteraction.UserInteractionModule;
import com.facebook.common.util.TriState;
import com.facebook.device.DeviceModule;
import com.facebook.device_id.DeviceIdModule;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.http.common.FbHttpModule;
import com.facebook.http.observer.FbHttpFlowObserver;
import com.facebook.http.observer.FbHttpObserverModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;

import java.util.concurrent.ExecutorService;

public class AnalyticsClientModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    // The providers in this package look up types such as ProcessUtil, FbSharedPreferences,
    // IdleExecutorFactory and clocks, none of which configure binds by name; installing these
    // modules alongside keeps one install of this module self-contained.
    installModule(ErrorReportingModule.class);
    installModule(AnalyticsTagModule.class);
    installModule(AppInitModule.class);
    installModule(AppStateModule.class);
    installModule(DeviceIdModule.class);
    installModule(DeviceModule.class);
    installModule(ExecutorsModule.class);
    installModule(FbActivityListenerModule.class);
    installModule(FbActivityModule.class);
    installModule(HardwareModule.class);
    installModule(IdleExecutorModule.class);
    installModule(ImpressionModule.class);
    installModule(FbHttpModule.class);
    installModule(FbHttpObserverModule.class);
    installModule(FbJsonModule.class);
    installModule(FbSharedPreferencesModule.class);
    installModule(NonCriticalInitModule.class);
    installModule(ProcessModule.class);
    installModule(RandomModule.class);
    installModule(SystemServiceModule.class);
    installModule(TimeModule.class);
    installModule(UserInteractionModule.class);
    installModule(BroadcastModule.class);
    installModule(DiagnosticsModule.class);
    installModule(AppChoreographerModule.class);
    installModule(AnalyticsLoggerModule.class);
    installModule(AlarmModule.class);
    // These three are only required, not provided, here, so some other installed module has to
    // bind the logged-in user id string, AuthComponent and GatekeeperSetProvider.
    requireBindingWithAnnotation(String.class, LoggedInUserId.class);
    requireBinding(AuthComponent.class);
    requireBinding(GatekeeperSetProvider.class);

    AutoGeneratedBindings.bindAll(getBinder());
    // AnalyticsGatekeeperSetProvider gets its own binding and is then added to the
    // GatekeeperSetProvider set by class, so the set entry resolves through this binding.
    bind(AnalyticsGatekeeperSetProvider.class).toProvider(
        new AnalyticsGatekeeperSetProviderAutoProvider());
    bindMulti(GatekeeperSetProvider.class).add(AnalyticsGatekeeperSetProvider.class);

    bind(Boolean.class).annotatedWith(IsPeriodicDeviceStatusEnabled.class)
        .toProviderClass(IsPeriodicDeviceStatusEnabledProvider.class);

    bind(Boolean.class).annotatedWith(IsVerboseReliabilityAnalyticsLoggingPermitted.class)
        .toProviderClass(IsVerboseReliabilityAnalyticsLoggingPermittedProvider.class);

    bind(Boolean.class).annotatedWith(IsFlexibleSamplingEnabled.class)
        .toProviderClass(IsFlexibleSamplingEnabledProvider.class);

    // The IsUserLoggedIn TriState comes from the UserLoggedInStatus provider class, given by class
    // rather than as a provider instance like most bindings here.
    bind(TriState.class).annotatedWith(IsUserLoggedIn.class).toProviderClass(UserLoggedInStatus.class);

    bind(AnalyticCounters.class)
        .toProvider(new AnalyticCountersAutoProvider())
        .asSingleton();

    bind(DefaultAnalyticsLogger.class)
        .toProvider(new DefaultAnalyticsLoggerAutoProvider())
        .asSingleton();

    bind(InteractionLogger.class)
        .toProvider(new InteractionLoggerAutoProvider())
        .asSingleton();

    // AnalyticsLogger is an alias: requests for it resolve to the DefaultAnalyticsLogger singleton
    // bound above, not a second logger.
    bind(AnalyticsLogger.class)
        .to(DefaultAnalyticsLogger.class);

    bind(AnalyticsTextWatcher.class)
        .toProvider(new AnalyticsTextWatcherAutoProvider())
        .asSingleton();

    // AnalyticsConfig resolves to the fixed configuration with level NONE and false for every
    // boolean; CacheTracker.Factory below receives this config too.
    bind(AnalyticsConfig.class)
        .toProvider(new AnalyticsClientModule$DefaultAnalyticsConfigProvider())
        .asSingleton();

    // The listener is taken from the DefaultAnalyticsLogger singleton and then added to the
    // FbActivityListener set by class. Activity events therefore reach the logger's own listener,
    // not a separate copy.
    bind(DefaultAnalyticsLogger$MyActivityListener.class)
        .toProvider(new AnalyticsClientModule$AnalyticsLoggerActivityListenerProvider())
        .asSingleton();
    bindMulti(FbActivityListener.class).add(
        DefaultAnalyticsLogger$MyActivityListener.class);

    bind(AnalyticsDeviceUtils.class)
        .toProvider(new AnalyticsDeviceUtilsAutoProvider())
        .asSingleton();

    bind(DeferredHandler.class)
        .toProvider(new AnalyticsClientModule$DeferredHandlerProvider())
        .asSingleton();

    bind(ReliabilityAnalyticsLogger.class)
        .toProvider(new ReliabilityAnalyticsLoggerAutoProvider())
        .asSingleton();

    bind(MqttAnalyticsLogger.class)
        .toProvider(new MqttAnalyticsLoggerAutoProvider())
        .asSingleton();

    bind(AnalyticsEventSender.class)
        .toProvider(new AnalyticsEventSenderAutoProvider())
        .asSingleton();

    bindMulti(FbHttpFlowObserver.class)
        .add(GoogleStaticMapFlowLogger.class)
        .add(AnalyticsHttpDataLogger.class)
        .add(AnalyticsHttpErrorReporter.class);

    // Cache, video cache and web request counters are separate singletons; the
    // CacheTracker.Factory bound below receives the CacheCounters one.
    bind(CacheCounters.class)
        .toProvider(new CacheCountersAutoProvider())
        .asSingleton();

    bind(VideoCacheCounters.class)
        .toProvider(new VideoCacheCountersAutoProvider())
        .asSingleton();

    bind(WebRequestCounters.class)
        .toProvider(new WebRequestCountersAutoProvider())
        .asSingleton();

    // DefaultSingleThreadExecutorProvider builds this single-thread executor, and the idle
    // executor bound next wraps this same singleton.
    bind(ExecutorService.class)
        .annotatedWith(AnalyticsThreadExecutor.class)
        .toProvider(new AnalyticsClientModule$DefaultSingleThreadExecutorProvider())
        .asSingleton();

    // The idle executor is built from the AnalyticsThreadExecutor service through
    // IdleExecutorFactory, so it depends on the binding just above.
    bind(IdleExecutor.class)
        .annotatedWith(AnalyticsThreadExecutorOnIdle.class)
        .toProvider(new AnalyticsClientModule$AnalyticsThreadIdleExecutorProvider())
        .asSingleton();

    // ExecutorService under AnalyticsThreadExecutorOnIdle is linked to the IdleExecutor key with
    // that annotation, so asking for either type leads to the IdleExecutor singleton.
    bind(ExecutorService.class)
        .annotatedWith(AnalyticsThreadExecutorOnIdle.class)
        .to(IdleExecutor.class, AnalyticsThreadExecutorOnIdle.class);

    bind(CacheTracker.Factory.class)
        .toProvider(new AnalyticsClientModule$CacheTrackerFactoryProvider())
        .asSingleton();

    bind(DashStoryImageFetchLogger.class)
        .toProvider(new DashStoryImageFetchLoggerAutoProvider())
        .asSingleton();

    // Writer and reader providers return null depending on the process: non-default processes get
    // only a writer, and the default process only a reader.
    bind(CountersPrefWriter.class)
        .toProvider(new AnalyticsClientModule$CountersPrefWriterProvider())
        .asSingleton();

    bind(CountersPrefReader.class)
        .toProvider(new AnalyticsClientModule$CountersPrefReaderProvider())
        .asSingleton();

    bind(TimeWindowThrottlingPolicy.class)
        .toProvider(new TimeWindowThrottlingPolicyAutoProvider())
        .asSingleton();

    bind(SampleRatioThrottlingPolicy.class)
        .toProvider(new SampleRatioThrottlingPolicyAutoProvider())
        .asSingleton();

    bind(AnalyticsHighEventsRateReporter.class)
        .toProvider(new AnalyticsHighEventsRateReporterAutoProvider())
        .asSingleton();

    // AnalyticsTagProvider resolves to ActiveActivityTracker, the same type added to the
    // FbActivityListener set further down.
    bind(AnalyticsTagProvider.class).to(ActiveActivityTracker.class);

    bind(CountersPrefKeyUtil.class)
        .toProvider(new CountersPrefKeyUtilAutoProvider())
        .asSingleton();

    bind(NetworkDataLogger.class)
        .toProvider(new NetworkDataLoggerAutoProvider())
        .asSingleton();
    // Both of these sets are opened here without entries, so anything they hold must be added by
    // another module.
    bindMulti(NetworkDataLoggerConfigProvider.class);

    bindMulti(FeatureStatusReporter.class);

    // DefaultAnalyticsLogger joins the low-priority background init hooks.
    bindMultiWithAnnotation(INeedInit.class, NeedsLowPriorityInitOnBackgroundThread.class)
        .add(DefaultAnalyticsLogger.class);

    // These two loggers are added to the init group that runs on a background thread after the UI
    // has loaded.
    bindMultiWithAnnotation(INeedInit.class, NeedsAfterUILoadedInitOnBackgroundThread.class)
        .add(FbSharedPreferencesLogger.class)
        .add(NetworkDataLogger.class);

    // Each periodic reporter is bound as a singleton and then added by class to the
    // ClientPeriodicReporters set, so the set entries are those singletons.
    bind(ProcessStatusPeriodicReporter.class)
        .toProvider(new ProcessStatusPeriodicReporterAutoProvider())
        .asSingleton();
    bindMultiWithAnnotation(IAnalyticsPeriodicEventReporter.class, ClientPeriodicReporters.class);
    bindMultiWithAnnotation(IAnalyticsPeriodicEventReporter.class, ClientPeriodicReporters.class)
        .add(ProcessStatusPeriodicReporter.class);

    bind(FeatureStatusPeriodicReporter.class)
        .toProvider(new FeatureStatusPeriodicReporterAutoProvider())
        .asSingleton();
    bindMultiWithAnnotation(IAnalyticsPeriodicEventReporter.class, ClientPeriodicReporters.class)
        .add(FeatureStatusPeriodicReporter.class);

    // ActiveActivityTracker joins the activity listener set next to the logger's listener.
    bindMulti(FbActivityListener.class).add(ActiveActivityTracker.class);

    bindMulti(GatekeeperSetProvider.class)
        .add(OptionalAnalyticsGateKeeperSetProvider.class);

    // This TriState is read from the gatekeeper named fbandroid_optional_analytics. Like the
    // CommonEventsBuilder binding and the two gatekeeper flags below, it has no asSingleton call.
    bind(TriState.class).annotatedWith(IsOptionalAnalyticsEnabled.class)
        .toProvider(new GatekeeperProvider("fbandroid_optional_analytics"));

    bind(CommonEventsBuilder.class)
        .toProvider(new CommonEventsBuilderAutoProvider());

    // The network request logging and Google static map logging flags each read their own named
    // gatekeeper, in the same way as the optional analytics flag above.
    bind(TriState.class).annotatedWith(IsNetworkLoggingEnabled.class)
        .toProvider(new GatekeeperProvider("android_log_network_requests"));

    bind(TriState.class).annotatedWith(IsGoogleStaticMapLoggingEnabled.class)
        .toProvider(new GatekeeperProvider("android_google_static_map_logging"));
  }
}
