/*
 * Answers place feature questions, plus one tuning config, from two sources: gatekeeper booleans
 * stored in FbSharedPreferences, and quick-experiment configs fetched through one shared
 * QuickExperimentController. Plain gatekeeper checks go through readGatekeeper. Most experiment
 * checks log an exposure with the controller and return one field of the experiment's config. Four
 * of them first require their gatekeeper to be on, so users outside it get false and are never
 * logged as exposed. Two checks pass flags straight through from PerfTestConfig. The static
 * getGatekeeperNames feeds PlacesFeaturesGatekeeperSetProvider.
 */
package com.facebook.places.features;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.places.abtest.ComposerPrefetchLocationTuningExperiment;
import com.facebook.places.abtest.ComposerPrefetchLocationTuningExperiment$Config;
import com.facebook.places.abtest.CityHintQE;
import com.facebook.places.abtest.CityHintQE$Config;
import com.facebook.places.abtest.LocationNetworkProviderOnly;
import com.facebook.places.abtest.LocationNetworkProviderOnly$Config;
import com.facebook.places.abtest.NoCacheExperiment;
import com.facebook.places.abtest.NoCacheExperiment$Config;
import com.facebook.places.abtest.NoImplicitLocationExperiment;
import com.facebook.places.abtest.NoImplicitLocationExperiment$Config;
import com.facebook.places.abtest.NoProfilePictureExperiment;
import com.facebook.places.abtest.NoProfilePictureExperiment$Config;
import com.facebook.places.abtest.NonintrusiveErrorsExperiment;
import com.facebook.places.abtest.NonintrusiveErrorsExperiment$Config;
import com.facebook.places.abtest.OfflineResultScreenExperiment;
import com.facebook.places.abtest.OfflineResultScreenExperiment$Config;
import com.facebook.places.abtest.SearchBarStyleExperiment;
import com.facebook.places.abtest.SearchBarStyleExperiment$Config;
import com.facebook.places.abtest.ShowKeyboardExperiment;
import com.facebook.places.abtest.ShowKeyboardExperiment$Config;
import com.facebook.places.abtest.TagPeopleLinkedToTagPlaceExperiment;
import com.facebook.places.abtest.TagPeopleLinkedToTagPlaceExperiment$Config;
import com.facebook.places.abtest.TagPlaceAnimationExperiment;
import com.facebook.places.abtest.TagPlaceAnimationExperiment$Config;
import com.facebook.places.abtest.TagPlaceLinkedToTagPeopleExperiment;
import com.facebook.places.abtest.TagPlaceLinkedToTagPeopleExperiment$Config;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Answers feature checks for places, backed by gatekeepers and quick experiments.
 */
@ContextScoped
public class PlacesFeatures {

  /**
   * Read only by readGatekeeper; every gatekeeper check in this class resolves through this one
   * preferences object.
   */
  private FbSharedPreferences prefs;
  /**
   * Shared by every experiment check: each call fetches the controller with get(), then asks it
   * for a config and, in most checks, logs an exposure.
   */
  private Lazy<QuickExperimentController> quickExperimentController;
  /**
   * Each experiment object is fetched with get() only inside the check that uses it, and is then
   * handed to the controller as the key for its config and exposure.
   */
  private Lazy<TagPlaceAnimationExperiment> tagPlaceAnimationExperiment;
  private Lazy<NoImplicitLocationExperiment> noImplicitLocationExperiment;
  private Lazy<NoProfilePictureExperiment> noProfilePictureExperiment;
  private Lazy<TagPlaceLinkedToTagPeopleExperiment> tagPlaceLinkedToTagPeopleExperiment;
  private Lazy<TagPeopleLinkedToTagPlaceExperiment> tagPeopleLinkedToTagPlaceExperiment;
  private Lazy<NoCacheExperiment> noCacheExperiment;
  private Lazy<ShowKeyboardExperiment> showKeyboardExperiment;
  private Lazy<LocationNetworkProviderOnly> locationNetworkProviderOnlyExperiment;
  private Lazy<OfflineResultScreenExperiment> offlineResultScreenExperiment;
  private Lazy<SearchBarStyleExperiment> searchBarStyleExperiment;
  private Lazy<ComposerPrefetchLocationTuningExperiment> prefetchLocationTuningExperiment;
  private Lazy<NonintrusiveErrorsExperiment> nonintrusiveErrorsExperiment;
  private Lazy<CityHintQE> cityHintExperiment;
  /**
   * Used only by the two perf-test flag checks, which forward its answers unchanged.
   */
  private PerfTestConfig perfTestConfig;

  /**
   * Hands back a Lazy from the injector, so callers can hold PlacesFeatures without building it
   * and its dependencies until get() is called.
   */
  public static Lazy<PlacesFeatures> getLazy(InjectorLike injector) {
    return injector.getLazy(PlacesFeatures.class);
  }

  /**
   * Wraps the injector in a generated Provider, so each get() on it goes back to the injector.
   */
  public static Provider<PlacesFeatures> getProvider(InjectorLike injector) {
    return new Provider_PlacesFeatures__com_facebook_places_features_PlacesFeatures__INJECTED_BY_TemplateInjector(injector);
  }

  /**
   * Arguments are matched by position in PlacesFeaturesAutoProvider.get(), so adding or reordering
   * a parameter must be mirrored there.
   */
  @Inject
  public PlacesFeatures(FbSharedPreferences prefs,
      Lazy<QuickExperimentController> quickExperimentController,
      Lazy<TagPlaceAnimationExperiment> tagPlaceAnimationExperiment,
      Lazy<NoImplicitLocationExperiment> noImplicitLocationExperiment,
      Lazy<NoProfilePictureExperiment> noProfilePictureExperiment,
      Lazy<TagPlaceLinkedToTagPeopleExperiment> tagPlaceLinkedToTagPeopleExperiment,
      Lazy<TagPeopleLinkedToTagPlaceExperiment> tagPeopleLinkedToTagPlaceExperiment,
      Lazy<NoCacheExperiment> noCacheExperiment,
      Lazy<ShowKeyboardExperiment> showKeyboardExperiment,
      Lazy<LocationNetworkProviderOnly> locationNetworkProviderOnlyExperiment,
      Lazy<OfflineResultScreenExperiment> offlineResultScreenExperiment,
      Lazy<SearchBarStyleExperiment> searchBarStyleExperiment,
      Lazy<ComposerPrefetchLocationTuningExperiment> prefetchLocationTuningExperiment,
      Lazy<NonintrusiveErrorsExperiment> nonintrusiveErrorsExperiment,
      Lazy<CityHintQE> cityHintExperiment,
      PerfTestConfig perfTestConfig) {
    this.prefs = prefs;
    this.quickExperimentController = quickExperimentController;
    this.tagPlaceAnimationExperiment = tagPlaceAnimationExperiment;
    this.noImplicitLocationExperiment = noImplicitLocationExperiment;
    this.noProfilePictureExperiment = noProfilePictureExperiment;
    this.tagPlaceLinkedToTagPeopleExperiment = tagPlaceLinkedToTagPeopleExperiment;
    this.tagPeopleLinkedToTagPlaceExperiment = tagPeopleLinkedToTagPlaceExperiment;
    this.noCacheExperiment = noCacheExperiment;
    this.showKeyboardExperiment = showKeyboardExperiment;
    this.locationNetworkProviderOnlyExperiment = locationNetworkProviderOnlyExperiment;
    this.offlineResultScreenExperiment = offlineResultScreenExperiment;
    this.searchBarStyleExperiment = searchBarStyleExperiment;
    this.prefetchLocationTuningExperiment = prefetchLocationTuningExperiment;
    this.nonintrusiveErrorsExperiment = nonintrusiveErrorsExperiment;
    this.cityHintExperiment = cityHintExperiment;
    this.perfTestConfig = perfTestConfig;
  }
  
  /** Whether the device's Wi-Fi access points are logged at checkin */
  public boolean isCheckinLogWifiEnabled() {
    return readGatekeeper("android_checkin_log_wifi", false);
  }
  
  /** Whether the device location is logged at checkin */
  public boolean isCheckinLogLocationEnabled() {
    return readGatekeeper("android_checkin_log_location", false);
  }

  /**
   * Off unless the gatekeeper is stored as true.
   */
  public boolean isCheckinPhotoCrowdsourceEnabled() {
    return readGatekeeper("android_checkin_photo_crowdsource", false);
  }

  /**
   * The only gatekeeper check here that defaults to true, so preloading stays on when nothing has
   * been stored for this key.
   */
  public boolean isComposerPlacesPreloadEnabled() {
    return readGatekeeper("fb4a_composer_places_preload", true);
  }

  /**
   * Ignores all gatekeepers and experiments, so a feature wired to this check is always on.
   */
  public boolean isAlwaysEnabled() {
    return true;
  }

  /**
   * Unlike the other experiment checks, this one has no gatekeeper and logs no exposure; it only
   * reads the config.
   */
  public boolean isTagPlaceAnimationEnabled() {
    QuickExperimentController controller = quickExperimentController.get();
    TagPlaceAnimationExperiment$Config config = controller.getConfig(tagPlaceAnimationExperiment.get());
    return config.enabled;
  }

  public boolean isCheckinLoggingRemoveListEnabled() {
    return readGatekeeper("checkin_logging_remove_list", false);
  }

  /**
   * Gated experiment: while the gatekeeper is off, the controller is never touched, nothing is
   * logged and the result is false. When it is on, the config is read before the exposure is
   * logged, and stopImplicit becomes the answer.
   */
  public boolean isNoImplicitLocationEnabled() {
    boolean noImplicitLocationEnabled = false;
    if (readGatekeeper("android_composer_no_implicit_location", false)) {
      QuickExperimentController controller = quickExperimentController.get();
      NoImplicitLocationExperiment$Config config = controller.getConfig(noImplicitLocationExperiment.get());
      noImplicitLocationEnabled = config.stopImplicit;
      controller.logExposure(noImplicitLocationExperiment.get());
    }
    return noImplicitLocationEnabled;
  }

  /**
   * Same gated shape as isNoImplicitLocationEnabled; returns config.shouldLink only when the
   * gatekeeper is on, logging exposure after the read.
   */
  public boolean isTagPlaceLinkedToTagPeopleEnabled() {
    boolean tagPlaceLinkedToTagPeopleEnabled = false;
    if (readGatekeeper("android_tag_place_linked_to_tag_people", false)) {
      QuickExperimentController controller = quickExperimentController.get();
      TagPlaceLinkedToTagPeopleExperiment$Config config =
          controller.getConfig(tagPlaceLinkedToTagPeopleExperiment.get());
      tagPlaceLinkedToTagPeopleEnabled = config.shouldLink;
      controller.logExposure(tagPlaceLinkedToTagPeopleExperiment.get());
    }
    return tagPlaceLinkedToTagPeopleEnabled;
  }

  /**
   * Mirror of isTagPlaceLinkedToTagPeopleEnabled for the opposite link direction, with its own
   * gatekeeper and experiment.
   */
  public boolean isTagPeopleLinkedToTagPlaceEnabled() {
    boolean tagPeopleLinkedToTagPlaceEnabled = false;
    if (readGatekeeper("android_tag_people_linked_to_tag_place", false)) {
      QuickExperimentController controller = quickExperimentController.get();
      TagPeopleLinkedToTagPlaceExperiment$Config config =
          controller.getConfig(tagPeopleLinkedToTagPlaceExperiment.get());
      tagPeopleLinkedToTagPlaceEnabled = config.shouldLink;
      controller.logExposure(tagPeopleLinkedToTagPlaceExperiment.get());
    }
    return tagPeopleLinkedToTagPlaceEnabled;
  }

  /**
   * Gated like the checks above; true only when the gatekeeper is on and the config's disableCache
   * is true.
   */
  public boolean isNoCacheEnabled() {
    boolean noCacheEnabled = false;
    if (readGatekeeper("android_checkin_no_cache", false)) {
      QuickExperimentController controller = quickExperimentController.get();
      NoCacheExperiment$Config config = controller.getConfig(noCacheExperiment.get());
      noCacheEnabled = config.disableCache;
      controller.logExposure(noCacheExperiment.get());
    }
    return noCacheEnabled;
  }

  /**
   * How the composer's location prefetch is tuned. Exposure is logged on every call, before the
   * config is read.
   */
  public ComposerPrefetchLocationTuningExperiment$Config getPrefetchLocationConfig() {
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(prefetchLocationTuningExperiment.get());
    return controller.getConfig(prefetchLocationTuningExperiment.get());
  }

  /**
   * Whether the place picker shows location errors in its own row instead of warnings and
   * dialogs. Exposure is logged on every call, before the config is read.
   */
  public boolean isNonintrusiveErrorsEnabled() {
    // Controller fetched once per call and used for both the exposure log and the config read.
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(nonintrusiveErrorsExperiment.get());
    NonintrusiveErrorsExperiment$Config config =
        controller.getConfig(nonintrusiveErrorsExperiment.get());
    return config.enabled;
  }

  /**
   * Whether the place picker shows the address of the location it found.
   */
  public boolean isCityHintEnabled() {
    // Ungated; every call logs an exposure, even when the caller ignores the answer.
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(cityHintExperiment.get());
    CityHintQE$Config config = controller.getConfig(cityHintExperiment.get());
    return config.enabled;
  }

  /**
   * Perf-test flags, passed through from PerfTestConfig; no gatekeeper, no exposure.
   */
  public boolean isPerfTestFlagC() {
    return perfTestConfig.isPerfTestFlagC();
  }

  /**
   * Forwards the perf-test config's answer with no gatekeeper or experiment in between.
   */
  public boolean isPerfTestFlagD() {
    return perfTestConfig.isPerfTestFlagD();
  }

  /**
   * Whether a place search may run with the params of a past search from the same spot, so that
   * it can be answered by what was fetched for that one.
   */
  public boolean isPastParamsStoreEnabled() {
    return readGatekeeper("android_checkin_past_params_store", false);
  }

  /**
   * Off unless the gatekeeper is stored as true.
   */
  public boolean isCheckinCancelSurveyEnabled() {
    return readGatekeeper("fb4a_checkin_cancel_survey", false);
  }

  /**
   * Ungated, unlike the gatekeeper-backed checks: every call logs an exposure and returns
   * shouldPopKeyboard.
   */
  public boolean isShowKeyboardEnabled() {
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(showKeyboardExperiment.get());
    ShowKeyboardExperiment$Config config = controller.getConfig(showKeyboardExperiment.get());
    return config.shouldPopKeyboard;
  }

  /**
   * Off unless the gatekeeper is stored as true.
   */
  public boolean isFeedPlaceEditingEnabled() {
    return readGatekeeper("android_feed_place_editing", false);
  }

  /**
   * Every call logs an exposure, then returns the config's networkProviderOnly field.
   */
  public boolean isLocationNetworkProviderOnly() {
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(locationNetworkProviderOnlyExperiment.get());
    LocationNetworkProviderOnly$Config config =
        controller.getConfig(locationNetworkProviderOnlyExperiment.get());
    return config.networkProviderOnly;
  }

  /**
   * Every call logs an exposure, then returns the config's resultList field.
   */
  public boolean isOfflineResultScreenEnabled() {
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(offlineResultScreenExperiment.get());
    OfflineResultScreenExperiment$Config config =
        controller.getConfig(offlineResultScreenExperiment.get());
    return config.resultList;
  }

  /**
   * Every call logs an exposure, then returns showExperimentalStyle.
   */
  public boolean isSearchBarStyleEnabled() {
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(searchBarStyleExperiment.get());
    SearchBarStyleExperiment$Config config =
        controller.getConfig(searchBarStyleExperiment.get());
    return config.showExperimentalStyle;
  }

  /**
   * Inverts the config: when the experiment's enabled is true the picture is hidden, so true here
   * means enabled is false.
   */
  public boolean isProfilePictureShown() {
    QuickExperimentController controller = quickExperimentController.get();
    controller.logExposure(noProfilePictureExperiment.get());
    NoProfilePictureExperiment$Config config =
        controller.getConfig(noProfilePictureExperiment.get());
    return !config.enabled;
  }

  /**
   * Turns a gatekeeper name into its preference key with GkPrefKeys.forGatekeeper and reads a
   * boolean there, handing defaultValue to getBoolean along with the key.
   */
  private boolean readGatekeeper(String gatekeeperName, boolean defaultValue) {
    return prefs.getBoolean(GkPrefKeys.forGatekeeper(gatekeeperName), defaultValue);
  }

  /**
   * The instance of the current context scope, through the binding the module installs.
   */
  public static PlacesFeatures getInstance(InjectorLike injector) {
    return injector.getInstance(PlacesFeatures.class);
  }

  /**
   * Returned through PlacesFeaturesGatekeeperSetProvider.getGatekeepers. ImmutableSet keeps the
   * listed order and collapses any duplicate name, so it holds 14 entries.
   */
  public static ImmutableSet<String> getGatekeeperNames() {
    return ImmutableSet.of(
      "android_checkin_log_wifi",
      "android_checkin_log_location",
      "fb4a_composer_places_preload",
      "android_checkin_photo_crowdsource",
      "checkin_logging_remove_list",
      "android_checkin_feed_upsell",
      "android_composer_no_implicit_location",
      "android_tag_place_linked_to_tag_people",
      "android_tag_people_linked_to_tag_place",
      "android_checkin_no_cache",
      "android_checkin_past_params_store",
      "fb4a_checkin_cancel_survey",
      "android_checkin_show_keyboard",
      "android_feed_place_editing");
  }
}
