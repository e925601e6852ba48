/*
 * Wires the notifications feature into the injector in two phases. configure installs the modules
 * the feature depends on and registers generated bindings. It then binds its own types: database
 * pieces, the activity listener, two story caches, the queue's handler chain, set contributions
 * and TriState flags. Once the injector is built, onInjectorReady points six operation types at
 * NotificationsQueue, whose handler is the FilterChainLink bound here under that annotation. Only
 * the listener and queue-handler providers receive this module.
 */
package com.facebook.notifications.module;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.abtest.qe.bootstrap.registry.QuickExperimentSpecificationHolder;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.api.feed.FeedMemoryCacheModule;
import com.facebook.api.ufiservices.qe.UfiServiceQeModule;
import com.facebook.apptab.state.TabStateModule;
import com.facebook.auth.login.LoginModule;
import com.facebook.auth.module.LoggedInUserModule;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.backgroundtasks.BackgroundTaskModule;
import com.facebook.bugreporter.BugReportExtraDataMapProvider;
import com.facebook.bugreporter.BugReporterModule;
import com.facebook.cache.CacheModule;
import com.facebook.common.alarm.AlarmModule;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.appchoreographer.AppChoreographerModule;
import com.facebook.common.diagnostics.DiagnosticsModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.fragmentfactory.FragmentFactoryModule;
import com.facebook.common.fragmentfactory.IFragmentFactoryInitializer;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.init.AppInitModule;
import com.facebook.common.init.INeedInitForBroadcastReceiverRegistration;
import com.facebook.common.json.FbJsonModule;
import com.facebook.common.memory.MemoryModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.uri.UriHandlerModule;
import com.facebook.common.util.TriState;
import com.facebook.content.ContentModule;
import com.facebook.database.module.DatabaseModule;
import com.facebook.database.process.DatabaseProcessModule;
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.device.DeviceModule;
import com.facebook.fbservice.ops.BlueServiceOperationModule;
import com.facebook.fbservice.service.BlueServiceHandler;
import com.facebook.fbservice.service.BlueServiceRegistry;
import com.facebook.fbservice.service.BlueServiceServiceModule;
import com.facebook.feed.util.injection.FeedClientSideInjectionModule;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.gk.GkModule;
import com.facebook.graphql.linkutil.GraphQLLinkUtilModule;
import com.facebook.graphql.protocol.GraphQLProtocolModule;
import com.facebook.graphql.util.GraphQLUtilModule;
import com.facebook.http.common.FbHttpModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.inject.FbInjector;
import com.facebook.intent.feed.module.FeedIntentModule;
import com.facebook.ipc.feed.FeedIpcModule;
import com.facebook.ipc.notifications.NotificationsIpcModule;
import com.facebook.notifications.abtest.NotificationsQuickExperimentSpecificationHolder;
import com.facebook.notifications.annotations.IsApplicationNotificationImageEnabled;
import com.facebook.notifications.annotations.IsDropByReadStateEnabled;
import com.facebook.notifications.annotations.IsIgnoreSeenNotificationEnabled;
import com.facebook.notifications.annotations.IsInlineActionsEnabled;
import com.facebook.notifications.annotations.IsNotificationDeferredSyncEnabled;
import com.facebook.notifications.annotations.IsNotificationWithBigPictureEnabled;
import com.facebook.notifications.annotations.IsNotificationWithBigTextEnabled;
import com.facebook.notifications.annotations.IsProfilePicInSystemTrayEnabled;
import com.facebook.notifications.annotations.NotificationsCommunityFilter;
import com.facebook.notifications.annotations.NotificationsEnvironmentFilter;
import com.facebook.notifications.annotations.OverflowedNotificationCache;
import com.facebook.notifications.annotations.RegularNotificationCache;
import com.facebook.notifications.beeperservice.BeeperShowNotificationReceiverRegistration;
import com.facebook.notifications.bugreporter.NotificationsBugReportExtraDataMapProvider;
import com.facebook.notifications.cache.NotificationStoryCache;
import com.facebook.notifications.db.GraphQLNotificationsDatabaseSupplier;
import com.facebook.notifications.db.GraphQLNotificationsDatabaseSupplierAutoProvider;
import com.facebook.notifications.db.GraphQLNotificationsDbSchemaPart;
import com.facebook.notifications.db.GraphQLNotificationsDbSchemaPartAutoProvider;
import com.facebook.notifications.lockscreen.util.PushNotificationIntentHelper;
import com.facebook.notifications.logging.NotificationsLogger$NotificationsActivityListener;
import com.facebook.notifications.mqtt.NotificationsMqttPushHandler;
import com.facebook.notifications.mqtt.NotificationsMqttTopicsSet;
import com.facebook.notifications.protocol.NotificationsQueue;
import com.facebook.notifications.provider.GraphQLNotificationsContentProviderHelper;
import com.facebook.notifications.server.OperationTypes;
import com.facebook.notifications.util.NotificationsGatekeeperSetProvider;
import com.facebook.notifications.util.SystemTrayDisplayManager;
import com.facebook.notifications.util.SystemTrayNotificationManagerAutoProvider;
import com.facebook.notifications.widget.DefaultNotificationsRendererAutoProvider;
import com.facebook.notifications.widget.NotificationFragmentFactoryInitializer;
import com.facebook.notifications.widget.NotificationsRenderer;
import com.facebook.perf.PerfModule;
import com.facebook.performancelogger.PerformanceLoggerModule;
import com.facebook.photos.data.protocol.PhotosDataProtocolModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.push.mqtt.MqttPushClientModule;
import com.facebook.push.mqtt.receiver.MqttPushHandler;
import com.facebook.push.mqtt.service.IProvideSubscribeTopics;
import com.facebook.push.mqtt.service.MqttTopicList;
import com.facebook.sensor.SensorModule;
import com.facebook.story.StoryModule;
import com.facebook.text.TextModule;
import com.facebook.ui.images.fetch.FetchImageModule;
import com.facebook.ui.images.module.ImageModule;
import com.facebook.widget.images.ImagesModule;

import javax.inject.Provider;

public class NotificationsModule extends AbstractLibraryModule {
    // Routes all notifications operation types to the NotificationsQueue.
    @Override
    public void onInjectorReady(FbInjector fbInjector) {
        // The registry comes from the injector passed to this callback. Each register call maps
        // one operation type to the NotificationsQueue annotation. The handler bound under that
        // annotation in configure is the filter chain that serves them.
        BlueServiceRegistry blueServiceRegistry = fbInjector.getInstance(BlueServiceRegistry.class);
        // An operation type left out of this list gets no NotificationsQueue mapping from this
        // module.
        blueServiceRegistry.register(OperationTypes.FETCH_NOTIFICATION_SEEN_STATES, NotificationsQueue.class);
        blueServiceRegistry.register(OperationTypes.FETCH_GRAPHQL_NOTIFICATIONS, NotificationsQueue.class);
        blueServiceRegistry.register(OperationTypes.FETCH_JEWEL_COUNTS, NotificationsQueue.class);
        blueServiceRegistry.register(OperationTypes.GET_NOTIFICATIONS_SETTINGS, NotificationsQueue.class);
        blueServiceRegistry.register(OperationTypes.GRAPH_NOTIF_UPDATE_SEEN_STATE, NotificationsQueue.class);
        blueServiceRegistry.register(OperationTypes.NOTIF_CHANGE_SETTING, NotificationsQueue.class);
    }

    /**
     * The installed modules make other bindings available to the providers below. For example, the
     * story caches request AndroidThreadUtil, MemoryManager and FbErrorReporter from the injector.
     */
    protected void configure() {
        installModule(AlarmModule.class);
        installModule(AnalyticsClientModule.class);
        installModule(AndroidModule.class);
        installModule(AppChoreographerModule.class);
        installModule(AppInitModule.class);
        installModule(BackgroundTaskModule.class);
        installModule(BlueServiceOperationModule.class);
        installModule(BlueServiceServiceModule.class);
        installModule(BugReporterModule.class);
        installModule(CacheModule.class);
        installModule(ContentModule.class);
        installModule(DatabaseModule.class);
        installModule(DatabaseProcessModule.class);
        installModule(DbThreadCheckerModule.class);
        installModule(DeviceModule.class);
        installModule(ErrorReportingModule.class);
        installModule(ExecutorsModule.class);
        installModule(FbHttpModule.class);
        installModule(FbJsonModule.class);
        installModule(FbSharedPreferencesModule.class);
        installModule(FeedClientSideInjectionModule.class);
        installModule(FeedIntentModule.class);
        installModule(FeedIpcModule.class);
        installModule(FeedMemoryCacheModule.class);
        installModule(FetchImageModule.class);
        installModule(FragmentFactoryModule.class);
        installModule(GkModule.class);
        installModule(GraphQLProtocolModule.class);
        installModule(GraphQLLinkUtilModule.class);
        installModule(GraphQLUtilModule.class);
        installModule(HardwareModule.class);
        installModule(ImageModule.class);
        installModule(LoggedInUserModule.class);
        installModule(LoginModule.class);
        installModule(MemoryModule.class);
        installModule(MqttPushClientModule.class);
        installModule(NotificationsIpcModule.class);
        installModule(PerfModule.class);
        installModule(PerformanceLoggerModule.class);
        installModule(PhotosDataProtocolModule.class);
        installModule(QuickExperimentClientModule.class);
        installModule(SensorModule.class);
        installModule(StoryModule.class);
        installModule(TabStateModule.class);
        installModule(TextModule.class);
        installModule(TimeModule.class);
        installModule(UfiServiceQeModule.class);
        installModule(UriHandlerModule.class);
        installModule(DiagnosticsModule.class);
        installModule(ImagesModule.class);
        // Generated bindings are registered on the same binder, before the hand-written bindings
        // that follow.
        AutoGeneratedBindings.registerBindings(getBinder());
        // Both database bindings are singletons, so every injection point shares one supplier and
        // one schema part.
        bind(GraphQLNotificationsDatabaseSupplier.class).toProvider(new GraphQLNotificationsDatabaseSupplierAutoProvider()).asSingleton();
        bind(GraphQLNotificationsDbSchemaPart.class).toProvider(new GraphQLNotificationsDbSchemaPartAutoProvider()).asSingleton();
        // The provider gets this module and reads the listener from the injected
        // NotificationsLogger. Singleton scope means that lookup result is reused.
        bind(NotificationsLogger$NotificationsActivityListener.class).toProvider(new NotificationsModule$NotificationsLoggerActivityListenerProvider(this)).asSingleton();
        // bindMulti adds one member to a set binding. Here the content provider helper joins the
        // IHaveUserData set.
        bindMulti(IHaveUserData.class).add(GraphQLNotificationsContentProviderHelper.class);
        // The default instance is null, so code that injects PushNotificationIntentHelper must be
        // ready for null.
        bindDefault(PushNotificationIntentHelper.class).toInstance(null);
        // The renderer's default comes from the auto provider rather than from a fixed instance.
        bindDefault(NotificationsRenderer.class).toProvider(new DefaultNotificationsRendererAutoProvider());
        bindMulti(GatekeeperSetProvider.class).add(NotificationsGatekeeperSetProvider.class);
        // This binding is context scoped rather than singleton, so the provider builds a new
        // filter chain whenever that scope asks for one.
        bind(BlueServiceHandler.class).annotatedWith(NotificationsQueue.class).toProvider(new NotificationsModule$BlueServiceHandlerForNotificationsQueueProvider(this)).asContextScoped();
        // Both caches share one type and differ only by annotation. Each is marked singleton,
        // like the database bindings above.
        bind(NotificationStoryCache.class).annotatedWith(RegularNotificationCache.class).toProvider(new NotificationsModule$RegularNotificationStoryCacheProvider()).asSingleton();
        // Both caches use the NotificationStoryCache class and the same injected helpers. The only
        // differences are the name and entries key each provider passes.
        bind(NotificationStoryCache.class).annotatedWith(OverflowedNotificationCache.class).toProvider(new NotificationsModule$OverflowedNotificationStoryCacheProvider()).asSingleton();
        // SystemTrayDisplayManager is a singleton built by the system tray notification manager
        // auto provider. The same type also gets a null default at the end of this method.
        bind(SystemTrayDisplayManager.class).toProvider(new SystemTrayNotificationManagerAutoProvider()).asSingleton();
        // Each of the next five calls adds one class to another subsystem's set binding: bug
        // report extra data, quick experiment specifications, fragment factory initializers, MQTT
        // push handlers and broadcast receiver registrations.
        bindMulti(BugReportExtraDataMapProvider.class).add(NotificationsBugReportExtraDataMapProvider.class);
        bindMulti(QuickExperimentSpecificationHolder.class).add(NotificationsQuickExperimentSpecificationHolder.class);
        bindMulti(IFragmentFactoryInitializer.class).add(NotificationFragmentFactoryInitializer.class);
        bindMulti(MqttPushHandler.class).add(NotificationsMqttPushHandler.class);
        bindMulti(INeedInitForBroadcastReceiverRegistration.class).add(BeeperShowNotificationReceiverRegistration.class);
        // Adds the notifications topic set to the IProvideSubscribeTopics set keyed by the
        // MqttTopicList annotation. This set is separate from any unannotated
        // IProvideSubscribeTopics set.
        bindMultiWithAnnotation(IProvideSubscribeTopics.class, MqttTopicList.class).add(NotificationsMqttTopicsSet.class);
        // These five image, big-text and inline-action flags default to the fixed value
        // TriState.NO.
        bindDefault(TriState.class).annotatedWith(IsApplicationNotificationImageEnabled.class).toInstance(TriState.NO);
        bindDefault(TriState.class).annotatedWith(IsNotificationWithBigPictureEnabled.class).toInstance(TriState.NO);
        bindDefault(TriState.class).annotatedWith(IsProfilePicInSystemTrayEnabled.class).toInstance(TriState.NO);
        bindDefault(TriState.class).annotatedWith(IsNotificationWithBigTextEnabled.class).toInstance(TriState.NO);
        bindDefault(TriState.class).annotatedWith(IsInlineActionsEnabled.class).toInstance(TriState.NO);
        // Both filter strings default to null, so code that reads them must handle null.
        bindDefault(String.class).annotatedWith(NotificationsEnvironmentFilter.class).toInstance(null);
        bindDefault(String.class).annotatedWith(NotificationsCommunityFilter.class).toInstance(null);
        // These three flags are not fixed values. Each comes from a GatekeeperProvider keyed by
        // the quoted name, with no default set in this module. The raw Provider cast lets the
        // provider pass to a TriState binding without a generic type check.
        bind(TriState.class).annotatedWith(IsNotificationDeferredSyncEnabled.class).toProvider((Provider) new GatekeeperProvider("fb4a_notif_deferred_sync"));
        bind(TriState.class).annotatedWith(IsIgnoreSeenNotificationEnabled.class).toProvider((Provider) new GatekeeperProvider("android_ignore_seen_push_notification"));
        bind(TriState.class).annotatedWith(IsDropByReadStateEnabled.class).toProvider((Provider) new GatekeeperProvider("fb4a_drop_notif_by_read_state"));
        // A null default for SystemTrayDisplayManager, alongside the singleton binding declared
        // earlier in this method.
        bindDefault(SystemTrayDisplayManager.class).toInstance(null);
    }
}
