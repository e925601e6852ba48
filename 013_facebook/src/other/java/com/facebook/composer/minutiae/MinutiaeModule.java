/*
 * Dependency-injection module for the minutiae composer feature. configure first installs the
 * app-type module and declares the multi-bound types, then installs the library modules this
 * feature depends on, then applies the generated bindings, and finally adds hand-written bindings.
 * Those are six TriState values, each told apart by its own annotation and served by a
 * GatekeeperProvider for one named gate, plus a single MinutiaeXConfig instance. Code that injects
 * a TriState with one of these annotations gets the value from the matching provider, so adding a
 * gate means adding an annotation and one more bind call.
 */
package com.facebook.composer.minutiae;

import com.facebook.abtest.qe.QuickExperimentClientModule;
import com.facebook.abtest.qe.bootstrap.QuickExperimentBootstrapModule;
import com.facebook.accessibility.AccessibilityModule;
import com.facebook.analytics.AnalyticsClientModule;
import com.facebook.analytics.tagging.AnalyticsTagModule;
import com.facebook.audiofingerprinting.module.AudioFingerprintingModule;
import com.facebook.auth.privacy.IHaveUserData;
import com.facebook.common.android.AndroidModule;
import com.facebook.common.devicesegment.DeviceSegmentModule;
import com.facebook.common.errorreporting.ErrorReportingModule;
import com.facebook.common.executors.ExecutorsModule;
import com.facebook.common.hardware.HardwareModule;
import com.facebook.common.time.TimeModule;
import com.facebook.common.uri.UriHandlerModule;
import com.facebook.common.util.TriState;
import com.facebook.composer.intent.ComposerIntentModule;
import com.facebook.composer.metatext.ComposerMetaTextModule;
import com.facebook.composer.minutiae.abtest.MinutiaeAbTestModule;
import com.facebook.composer.minutiae.annotations.IsIconPickerNuxBubbleEnabled;
import com.facebook.composer.minutiae.annotations.IsMinutiaeNewIconPickerEnabled;
import com.facebook.composer.minutiae.config.MinutiaeXConfig;
import com.facebook.composer.minutiae.gating.AreLocalMusicPlayerSuggestionsEnabled;
import com.facebook.composer.minutiae.gating.IsMinutiaeOnGroupsAndEventsEnabled;
import com.facebook.composer.minutiae.gating.IsRidgeMegaphoneEnabled;
import com.facebook.composer.minutiae.gating.IsRidgeWidgetEnabled;
import com.facebook.composer.publish.abtest.ComposerQEModule;
import com.facebook.config.application.FbAppTypeModule;
import com.facebook.content.ContentModule;
import com.facebook.database.process.DatabaseProcessModule;
import com.facebook.database.threadchecker.DbThreadCheckerModule;
import com.facebook.drawablehierarchy.controller.DrawableHierarchyControllerModule;
import com.facebook.fbui.widget.megaphone.MegaphoneModule;
import com.facebook.gk.GatekeeperProvider;
import com.facebook.gk.GatekeeperSetProvider;
import com.facebook.graphql.executor.GraphQLQueryExecutorModule;
import com.facebook.graphql.linkutil.GraphQLLinkUtilModule;
import com.facebook.imagepipeline.module.ImagePipelineModule;
import com.facebook.inject.AbstractLibraryModule;
import com.facebook.interstitial.InterstitialModule;
import com.facebook.ipc.composer.intent.ComposerIpcIntentModule;
import com.facebook.maps.MapsModule;
import com.facebook.nux.NuxModule;
import com.facebook.performancelogger.PerformanceLoggerModule;
import com.facebook.prefs.shared.FbSharedPreferencesModule;
import com.facebook.ui.futures.FuturesModule;
import com.facebook.ui.images.abtest.module.ImagesAbTestModule;
import com.facebook.ui.search.UiSearchModule;
import com.facebook.ui.toaster.ToastModule;
import com.facebook.widget.images.ImagesModule;
import com.facebook.widget.refreshableview.RefreshableViewModule;
import com.facebook.widget.titlebar.TitlebarModule;
import com.facebook.xconfig.core.XConfigModule;

import javax.inject.Provider;

public class MinutiaeModule extends AbstractLibraryModule {
  @Override
  protected void configure() {
    installModule(FbAppTypeModule.class);

    // GatekeeperSetProvider and IHaveUserData go through bindMulti instead of bind, so this module
    // is not their only source of implementations.
    bindMulti(GatekeeperSetProvider.class);
    bindMulti(IHaveUserData.class);

    // Libraries
    installModule(AccessibilityModule.class);
    // Each installModule call pulls that module's bindings into this binder, and these bindings
    // are used by the minutiae code and by the generated bindings below.
    installModule(AnalyticsClientModule.class);
    installModule(AnalyticsTagModule.class);
    installModule(AndroidModule.class);
    installModule(ExecutorsModule.class);
    installModule(ComposerIntentModule.class);
    installModule(ComposerIpcIntentModule.class);
    installModule(ComposerMetaTextModule.class);
    installModule(ComposerQEModule.class);
    installModule(ContentModule.class);
    installModule(DeviceSegmentModule.class);
    installModule(DrawableHierarchyControllerModule.class);
    installModule(ErrorReportingModule.class);
    installModule(FbSharedPreferencesModule.class);
    installModule(FuturesModule.class);
    installModule(GraphQLQueryExecutorModule.class);
    installModule(HardwareModule.class);
    installModule(ImagesAbTestModule.class);
    installModule(ImagesModule.class);
    installModule(InterstitialModule.class);
    installModule(UiSearchModule.class);
    installModule(MapsModule.class);
    installModule(PerformanceLoggerModule.class);
    installModule(QuickExperimentClientModule.class);
    installModule(QuickExperimentBootstrapModule.class);
    installModule(RefreshableViewModule.class);
    installModule(ToastModule.class);
    installModule(TitlebarModule.class);
    installModule(NuxModule.class);
    installModule(TimeModule.class);

    // Minutiae-specific modules
    installModule(MinutiaeAbTestModule.class);

    installModule(ImagePipelineModule.class);

    installModule(DbThreadCheckerModule.class);
    installModule(UriHandlerModule.class);
    installModule(GraphQLLinkUtilModule.class);
    installModule(DatabaseProcessModule.class);
    installModule(MegaphoneModule.class);
    installModule(XConfigModule.class);
    installModule(AudioFingerprintingModule.class);

    //auto-generated bindings
    AutoGeneratedBindings.bind(getBinder());

    // All six gate bindings share the key type TriState, so each annotation is what keeps them
    // apart. Without the annotatedWith call, two of them would bind the same key. The cast to a
    // raw Provider lets a GatekeeperProvider be passed to toProvider for the TriState type.
    bind(TriState.class).annotatedWith(IsMinutiaeOnGroupsAndEventsEnabled.class)
        .toProvider((Provider) new GatekeeperProvider("fb4a_minutiae_on_groups_and_events"));

    bind(TriState.class).annotatedWith(AreLocalMusicPlayerSuggestionsEnabled.class)
        .toProvider((Provider) new GatekeeperProvider("fb4a_minutiae_local_music_suggestions"));

    // The gate name passed here does not follow the fb4a_ prefix used by most of the other gates,
    // so the annotation name cannot be used to predict the gate string.
    bind(TriState.class).annotatedWith(IsMinutiaeNewIconPickerEnabled.class)
        .toProvider((Provider) new GatekeeperProvider("new_icon_picker"));

    bind(TriState.class).annotatedWith(IsIconPickerNuxBubbleEnabled.class)
        .toProvider((Provider) new GatekeeperProvider("fb4a_minutiae_icon_picker_nux_bubble"));

    bind(TriState.class).annotatedWith(IsRidgeMegaphoneEnabled.class)
        .toProvider((Provider) new GatekeeperProvider("fb4a_ridge_megaphone"));

    // The widget gate and the megaphone gate above are separate gates, so either can be on without
    // the other.
    bind(TriState.class).annotatedWith(IsRidgeWidgetEnabled.class)
        .toProvider((Provider) new GatekeeperProvider("ridge_widget"));

    // toInstance builds one MinutiaeXConfig when configure runs and hands that same object to
    // every injection point.
    bind(MinutiaeXConfig.class).toInstance(new MinutiaeXConfig());
  }
}
