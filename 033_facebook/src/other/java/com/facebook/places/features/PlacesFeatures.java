/*
 * Answers feature questions for the places code from two sources: gatekeeper booleans kept in
 * shared preferences, and experiment configs read through QuickExperimentController. getInstance
 * hands out one object per context, built by createInstance and cached either in the context's
 * property bag or in a static field. Every dependency except the preferences is held as a Lazy, so
 * an experiment object is obtained only when a query method calls get() on it. Most experiment
 * queries both read the config and call logExposure, so calling one has a logging side effect as
 * well as returning a value. A few int getters only read.
 */
package com.facebook.places.features;

import android.content.Context;

import com.facebook.abtest.qe.bootstrap.framework.BaseQuickExperiment;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.gk.GkPrefKeys;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.places.abtest.AddPhotoLinkedToTagPlaceExperiment;
import com.facebook.places.abtest.BellerophonExperiment;
import com.facebook.places.abtest.CheckinButtonLinkedToTagPeopleExperiment;
import com.facebook.places.abtest.CityHintQE;
import com.facebook.places.abtest.FirstTimeUserExperiment;
import com.facebook.places.abtest.ForegroundPlacePickerFetchExperiment;
import com.facebook.places.abtest.FriendSuggestionsCacheExperiment;
import com.facebook.places.abtest.NoAutocorrectExperiment;
import com.facebook.places.abtest.NoImplicitLocationExperiment;
import com.facebook.places.abtest.NonintrusiveErrorsExperiment;
import com.facebook.places.abtest.OxygenMapsPlaceCreationExperiment;
import com.facebook.places.abtest.PastPlacesHappyExperiment;
import com.facebook.places.abtest.PlacePickerKeyboardPopupExperiment;
import com.facebook.places.abtest.PlacePickerNiemExperiment;
import com.facebook.places.abtest.PlacePickerPhotoLocationButtonExperiment;
import com.facebook.places.abtest.PlacePickerStatusButtonExperiment;
import com.facebook.places.abtest.SuspendidleQueueExperiment;
import com.facebook.places.abtest.TagPeopleLinkedToTagPlaceExperiment;
import com.facebook.places.abtest.TagPlaceLinkedToTagPeopleExperiment;
import com.facebook.places.abtest.WrapLongNamesExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.google.common.collect.ImmutableSet;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The context scoping is enforced by getInstance, which refuses to build without a thread context
 * and keys its cache by the context's property bag.
 */
@ContextScoped
public class PlacesFeatures {
    /**
     * Source of the gatekeeper flags, and the only dependency that createInstance resolves eagerly
     * instead of as a Lazy.
     */
    private FbSharedPreferences prefs;
    /**
     * Fallback shared by every context whose ContextScope returns no property bag; it is read and
     * written only while holding lock.
     */
    private static PlacesFeatures instance;
    /**
     * Created once, by double-checked locking in getInstance, and volatile so that a thread seeing
     * it non-null sees the built object. It is both the monitor guarding the cache and the key
     * under which each property bag stores its PlacesFeatures.
     */
    private static volatile Object lock;

    /**
     * Experiment handles: each is resolved with get() inside the query method that uses it, then
     * handed to QuickExperimentController for its config and exposure logging.
     */
    private Lazy<AddPhotoLinkedToTagPlaceExperiment> addPhotoLinkedToTagPlaceExperiment;
    private Lazy<BellerophonExperiment> bellerophonExperiment;
    private Lazy<CheckinButtonLinkedToTagPeopleExperiment> checkinButtonLinkedToTagPeopleExperiment;
    private Lazy<CityHintQE> cityHintExperiment;
    private Lazy<FirstTimeUserExperiment> firstTimeUserExperiment;
    private Lazy<ForegroundPlacePickerFetchExperiment> foregroundPlacePickerFetchExperiment;
    private Lazy<FriendSuggestionsCacheExperiment> friendSuggestionsCacheExperiment;
    private Lazy<NoAutocorrectExperiment> noAutocorrectExperiment;
    private Lazy<NoImplicitLocationExperiment> noImplicitLocationExperiment;
    private Lazy<NonintrusiveErrorsExperiment> nonintrusiveErrorsExperiment;
    private Lazy<OxygenMapsPlaceCreationExperiment> oxygenMapsPlaceCreationExperiment;
    private Lazy<PastPlacesHappyExperiment> pastPlacesHappyExperiment;
    /**
     * Used to force the first-time-user query to false during a perf test run, and to pass through
     * two perf test flags.
     */
    private Lazy<PerfTestConfig> perfTestConfig;
    private Lazy<PlacePickerKeyboardPopupExperiment> placePickerKeyboardPopupExperiment;
    private Lazy<PlacePickerNiemExperiment> placePickerNiemExperiment;
    private Lazy<PlacePickerPhotoLocationButtonExperiment> placePickerPhotoLocationButtonExperiment;
    private Lazy<PlacePickerStatusButtonExperiment> placePickerStatusButtonExperiment;
    /**
     * Shared by every experiment query. getConfig returns the experiment's config, which the
     * caller casts to that experiment's nested Config type, and logExposure is called with the
     * same experiment object.
     */
    private Lazy<QuickExperimentController> quickExperimentController;
    private Lazy<SuspendidleQueueExperiment> suspendidleQueueExperiment;
    private Lazy<TagPeopleLinkedToTagPlaceExperiment> tagPeopleLinkedToTagPlaceExperiment;
    private Lazy<TagPlaceLinkedToTagPeopleExperiment> tagPlaceLinkedToTagPeopleExperiment;
    private Lazy<WrapLongNamesExperiment> wrapLongNamesExperiment;

    /**
     * Arguments are positional and must follow the constructor's parameter order exactly, since
     * that order is the only link between each injector lookup and the field it fills.
     */
    private static PlacesFeatures createInstance(InjectorLike injector) {
        return new PlacesFeatures((FbSharedPreferences) injector.getInstance(FbSharedPreferences.class), PerfTestConfig.getLazy(injector), injector.getLazy(QuickExperimentController.class), NoImplicitLocationExperiment.getLazyInstance(injector), TagPlaceLinkedToTagPeopleExperiment.getLazyInstance(injector), TagPeopleLinkedToTagPlaceExperiment.getLazyInstance(injector), CheckinButtonLinkedToTagPeopleExperiment.getLazyInstance(injector), AddPhotoLinkedToTagPlaceExperiment.getLazyInstance(injector), WrapLongNamesExperiment.getLazy(injector), NoAutocorrectExperiment.getLazyInstance(injector), FirstTimeUserExperiment.getLazyInstance(injector), NonintrusiveErrorsExperiment.getLazy(injector), CityHintQE.getLazyInstance(injector), PastPlacesHappyExperiment.getLazy(injector), BellerophonExperiment.getLazyInstance(injector), OxygenMapsPlaceCreationExperiment.getLazy(injector), FriendSuggestionsCacheExperiment.getLazyInstance(injector), PlacePickerPhotoLocationButtonExperiment.getLazy(injector), ForegroundPlacePickerFetchExperiment.getLazyInstance(injector), PlacePickerStatusButtonExperiment.getLazy(injector), PlacePickerKeyboardPopupExperiment.getLazy(injector), PlacePickerNiemExperiment.getLazy(injector), SuspendidleQueueExperiment.getLazy(injector));
    }

    // One instance per context property bag; falls back to a static instance when the context has none.
    public static PlacesFeatures getInstance(InjectorLike injector) {
        // The first caller creates the lock. The second null check, inside the class monitor,
        // stops two racing threads from each installing a lock, which would let them cache under
        // different keys.
        if (lock == null) {
            synchronized (PlacesFeatures.class) {
                if (lock == null) {
                    lock = new Object();
                }
            }
        }
        ScopeSet scopeSet = ScopeSet.get();
        // Enters the scope named by the byte constant and keeps the previous one, so the finally
        // block can restore it even when provisioning throws.
        byte previousScope = scopeSet.enterScope((byte) 8);
        PlacesFeatures placesFeatures;
        try {
            // The context comes from the scope-aware injector's thread binding. Without one there
            // is nothing to key the cache by, so provisioning fails rather than creating an
            // unscoped object.
            Context threadContext = injector.getInjector().getScopeAwareInjector().getContext();
            if (threadContext == null) {
                throw new ProvisioningException("Called context scoped provider outside of context scope");
            }
            // A null property bag selects the static fallback field below.
            PropertyBag propBag = ((ContextScope) injector.getInstance(ContextScope.class)).getPropertyBag(threadContext);
            // Lookup and creation run under one lock, so two threads asking for the same context
            // get the same object. createInstance runs while the lock is held, so concurrent calls
            // from other contexts wait until it returns.
            synchronized (lock) {
                if (propBag != null) {
                    placesFeatures = (PlacesFeatures) propBag.getValue(lock);
                } else {
                    placesFeatures = instance;
                }
                // Example: the first call for a context whose bag has no value under lock builds
                // an object and stores it in the bag, and the next call for that context returns
                // the stored one. With no bag, the first call fills instance and later bagless
                // calls reuse it.
                if (placesFeatures == null) {
                    placesFeatures = createInstance(injector);
                    if (propBag != null) {
                        propBag.putValue(lock, placesFeatures);
                    } else {
                        instance = placesFeatures;
                    }
                }
            }
        } finally {
            scopeSet.exitScope(previousScope);
        }
        return placesFeatures;
    }

    /**
     * Returns a new provider on every call. Each get() on it goes back through getInstance, so it
     * yields the cached object for the context current at that time rather than holding one.
     */
    public static Provider<PlacesFeatures> getProvider(InjectorLike injector) {
        return new Provider_PlacesFeatures__com_facebook_places_features_PlacesFeatures__INJECTED_BY_TemplateInjector(injector);
    }

    /**
     * Stores handles only: no experiment is resolved and no exposure is logged during
     * construction.
     */
    @Inject
    public PlacesFeatures(FbSharedPreferences prefs, Lazy<PerfTestConfig> perfTestConfig, Lazy<QuickExperimentController> quickExperimentController, Lazy<NoImplicitLocationExperiment> noImplicitLocationExperiment, Lazy<TagPlaceLinkedToTagPeopleExperiment> tagPlaceLinkedToTagPeopleExperiment, Lazy<TagPeopleLinkedToTagPlaceExperiment> tagPeopleLinkedToTagPlaceExperiment, Lazy<CheckinButtonLinkedToTagPeopleExperiment> checkinButtonLinkedToTagPeopleExperiment, Lazy<AddPhotoLinkedToTagPlaceExperiment> addPhotoLinkedToTagPlaceExperiment, Lazy<WrapLongNamesExperiment> wrapLongNamesExperiment, Lazy<NoAutocorrectExperiment> noAutocorrectExperiment, Lazy<FirstTimeUserExperiment> firstTimeUserExperiment, Lazy<NonintrusiveErrorsExperiment> nonintrusiveErrorsExperiment, Lazy<CityHintQE> cityHintExperiment, Lazy<PastPlacesHappyExperiment> pastPlacesHappyExperiment, Lazy<BellerophonExperiment> bellerophonExperiment, Lazy<OxygenMapsPlaceCreationExperiment> oxygenMapsPlaceCreationExperiment, Lazy<FriendSuggestionsCacheExperiment> friendSuggestionsCacheExperiment, Lazy<PlacePickerPhotoLocationButtonExperiment> placePickerPhotoLocationButtonExperiment, Lazy<ForegroundPlacePickerFetchExperiment> foregroundPlacePickerFetchExperiment, Lazy<PlacePickerStatusButtonExperiment> placePickerStatusButtonExperiment, Lazy<PlacePickerKeyboardPopupExperiment> placePickerKeyboardPopupExperiment, Lazy<PlacePickerNiemExperiment> placePickerNiemExperiment, Lazy<SuspendidleQueueExperiment> suspendidleQueueExperiment) {
        this.prefs = prefs;
        this.quickExperimentController = quickExperimentController;
        this.noImplicitLocationExperiment = noImplicitLocationExperiment;
        this.tagPlaceLinkedToTagPeopleExperiment = tagPlaceLinkedToTagPeopleExperiment;
        this.tagPeopleLinkedToTagPlaceExperiment = tagPeopleLinkedToTagPlaceExperiment;
        this.addPhotoLinkedToTagPlaceExperiment = addPhotoLinkedToTagPlaceExperiment;
        this.wrapLongNamesExperiment = wrapLongNamesExperiment;
        this.noAutocorrectExperiment = noAutocorrectExperiment;
        this.firstTimeUserExperiment = firstTimeUserExperiment;
        this.nonintrusiveErrorsExperiment = nonintrusiveErrorsExperiment;
        this.cityHintExperiment = cityHintExperiment;
        this.pastPlacesHappyExperiment = pastPlacesHappyExperiment;
        this.bellerophonExperiment = bellerophonExperiment;
        this.checkinButtonLinkedToTagPeopleExperiment = checkinButtonLinkedToTagPeopleExperiment;
        this.oxygenMapsPlaceCreationExperiment = oxygenMapsPlaceCreationExperiment;
        this.friendSuggestionsCacheExperiment = friendSuggestionsCacheExperiment;
        this.perfTestConfig = perfTestConfig;
        this.placePickerPhotoLocationButtonExperiment = placePickerPhotoLocationButtonExperiment;
        this.foregroundPlacePickerFetchExperiment = foregroundPlacePickerFetchExperiment;
        this.placePickerStatusButtonExperiment = placePickerStatusButtonExperiment;
        this.placePickerKeyboardPopupExperiment = placePickerKeyboardPopupExperiment;
        this.placePickerNiemExperiment = placePickerNiemExperiment;
        this.suspendidleQueueExperiment = suspendidleQueueExperiment;
    }

    /**
     * A pure gatekeeper check with no experiment involved; an unset key reads as false.
     */
    public boolean isCheckinLogWifiEnabled() {
        return getGatekeeperFlag("android_checkin_log_wifi", false);
    }

    public boolean isNoImplicitLocationEnabled() {
        // The gatekeeper guards the experiment. When it is off, the method returns false before
        // resolving the experiment, so no exposure is logged. When it is on, the method returns
        // the config's enabled field and logs exposure.
        if (!getGatekeeperFlag("android_composer_no_implicit_location", false)) {
            return false;
        }
        // Reads the config before logging exposure, the same order the tag-people flag getters
        // below use.
        boolean enabled = ((NoImplicitLocationExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.noImplicitLocationExperiment.get())).enabled;
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.noImplicitLocationExperiment.get());
        return enabled;
    }

    public boolean isFirstTimeUserEnabled() {
        // During a perf test run the answer is forced to false, and the experiment is neither
        // resolved nor logged.
        if (((PerfTestConfig) this.perfTestConfig.get()).isRunningPerfTest()) {
            return false;
        }
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.firstTimeUserExperiment.get());
        // Unlike the gatekeeper-guarded query above, this one logs exposure before reading the
        // config. Both steps go through the same controller and experiment.
        return ((FirstTimeUserExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.firstTimeUserExperiment.get())).enabled;
    }

    /**
     * Flags A through E each read one field of the same TagPeopleLinkedToTagPlaceExperiment
     * config, and each logs exposure. A caller checking all five therefore logs five exposures for
     * that one experiment.
     */
    public boolean isTagPeopleLinkedToTagPlaceFlagA() {
        boolean flagA = ((TagPeopleLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get())).flagA;
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get());
        return flagA;
    }

    public boolean isTagPeopleLinkedToTagPlaceFlagE() {
        boolean flagE = ((TagPeopleLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get())).flagE;
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get());
        return flagE;
    }

    public boolean isTagPeopleLinkedToTagPlaceFlagB() {
        boolean flagB = ((TagPeopleLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get())).flagB;
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get());
        return flagB;
    }

    public boolean isTagPeopleLinkedToTagPlaceFlagC() {
        boolean flagC = ((TagPeopleLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get())).flagC;
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get());
        return flagC;
    }

    public boolean isTagPeopleLinkedToTagPlaceFlagD() {
        boolean flagD = ((TagPeopleLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get())).flagD;
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get());
        return flagD;
    }

    /**
     * ValueF and ValueG read ints from the same config without calling logExposure; only the flag
     * getters do.
     */
    public int getTagPeopleLinkedToTagPlaceValueF() {
        return ((TagPeopleLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get())).valueF;
    }

    public int getTagPeopleLinkedToTagPlaceValueG() {
        return ((TagPeopleLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPeopleLinkedToTagPlaceExperiment.get())).valueG;
    }

    /**
     * The enabled state comes from the config's isEnabled() method rather than a field, and
     * exposure is logged after the read.
     */
    public boolean isTagPlaceLinkedToTagPeopleEnabled() {
        boolean isEnabled = ((TagPlaceLinkedToTagPeopleExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPlaceLinkedToTagPeopleExperiment.get())).isEnabled();
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.tagPlaceLinkedToTagPeopleExperiment.get());
        return isEnabled;
    }

    /**
     * Reads the config's int through getValue() without logging exposure.
     */
    public int getTagPlaceLinkedToTagPeopleValue() {
        return ((TagPlaceLinkedToTagPeopleExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.tagPlaceLinkedToTagPeopleExperiment.get())).getValue();
    }

    /**
     * Gatekeeper only, defaulting to false when the preference is missing.
     */
    public boolean isFeedPlaceEditingEnabled() {
        return getGatekeeperFlag("android_feed_place_editing", false);
    }

    /**
     * From here on, each query logs exposure first and then returns one field or getter of its
     * experiment's config. The controller and experiment are fetched through their Lazy handles
     * twice per call, once for each step.
     */
    public boolean isAddPhotoLinkedToTagPlaceEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.addPhotoLinkedToTagPlaceExperiment.get());
        return ((AddPhotoLinkedToTagPlaceExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.addPhotoLinkedToTagPlaceExperiment.get())).enabled;
    }

    public boolean isWrapLongNamesEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.wrapLongNamesExperiment.get());
        return ((WrapLongNamesExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.wrapLongNamesExperiment.get())).enabled;
    }

    public boolean isNoAutocorrectEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.noAutocorrectExperiment.get());
        return ((NoAutocorrectExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.noAutocorrectExperiment.get())).enabled;
    }

    public boolean isNonintrusiveErrorsEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.nonintrusiveErrorsExperiment.get());
        return ((NonintrusiveErrorsExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.nonintrusiveErrorsExperiment.get())).enabled;
    }

    public boolean isCityHintEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.cityHintExperiment.get());
        return ((CityHintQE.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.cityHintExperiment.get())).enabled;
    }

    /**
     * Returns an int rather than a boolean, but logs exposure in the same way as the boolean
     * queries.
     */
    public int getPastPlacesHappyValue() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.pastPlacesHappyExperiment.get());
        return ((PastPlacesHappyExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.pastPlacesHappyExperiment.get())).value;
    }

    public boolean isBellerophonEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.bellerophonExperiment.get());
        return ((BellerophonExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.bellerophonExperiment.get())).enabled;
    }

    public boolean isOxygenMapsPlaceCreationEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.oxygenMapsPlaceCreationExperiment.get());
        // The answer is the config's shouldShowOxygenMaps field rather than an enabled field.
        return ((OxygenMapsPlaceCreationExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.oxygenMapsPlaceCreationExperiment.get())).shouldShowOxygenMaps;
    }

    public boolean isFriendSuggestionsCacheEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.friendSuggestionsCacheExperiment.get());
        return ((FriendSuggestionsCacheExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.friendSuggestionsCacheExperiment.get())).enabled;
    }

    /**
     * Passes straight through to PerfTestConfig, with no experiment or exposure involved;
     * isPerfTestFlagC below does the same.
     */
    public boolean isPerfTestFlagD() {
        return ((PerfTestConfig) this.perfTestConfig.get()).isPerfTestFlagD();
    }

    public boolean isPerfTestFlagC() {
        return ((PerfTestConfig) this.perfTestConfig.get()).isPerfTestFlagC();
    }

    public boolean isPlacePickerPhotoLocationButtonEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.placePickerPhotoLocationButtonExperiment.get());
        // This config exposes its state through getEnabled() instead of a field, as do the status
        // button and keyboard popup configs.
        return ((PlacePickerPhotoLocationButtonExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.placePickerPhotoLocationButtonExperiment.get())).getEnabled();
    }

    public boolean isPlacePickerStatusButtonEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.placePickerStatusButtonExperiment.get());
        return ((PlacePickerStatusButtonExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.placePickerStatusButtonExperiment.get())).getEnabled();
    }

    public boolean isForegroundPlacePickerFetchEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.foregroundPlacePickerFetchExperiment.get());
        return ((ForegroundPlacePickerFetchExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.foregroundPlacePickerFetchExperiment.get())).enabled;
    }

    public boolean isSuspendidleQueueEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.suspendidleQueueExperiment.get());
        return ((SuspendidleQueueExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.suspendidleQueueExperiment.get())).enabled;
    }

    public boolean isPlacePickerKeyboardPopupEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.placePickerKeyboardPopupExperiment.get());
        return ((PlacePickerKeyboardPopupExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.placePickerKeyboardPopupExperiment.get())).getEnabled();
    }

    public boolean isPlacePickerNiemEnabled() {
        ((QuickExperimentController) this.quickExperimentController.get()).logExposure((BaseQuickExperiment) this.placePickerNiemExperiment.get());
        return ((PlacePickerNiemExperiment.Config) ((QuickExperimentController) this.quickExperimentController.get()).getConfig((BaseQuickExperiment) this.placePickerNiemExperiment.get())).enabled;
    }

    /**
     * Reads the boolean stored under the key that GkPrefKeys derives from the project name.
     * defaultValue is returned when nothing is stored, and every caller here passes false.
     */
    private boolean getGatekeeperFlag(String projectName, boolean defaultValue) {
        return this.prefs.getBoolean(GkPrefKeys.getGatekeeperKey(projectName), defaultValue);
    }

    /**
     * PlacesFeaturesGatekeeperSetProvider.getGatekeepers returns this set unchanged. A new name
     * passed to getGatekeeperFlag must also be added here for that provider to report it.
     */
    public static ImmutableSet<String> getGatekeeperNames() {
        return ImmutableSet.of("android_checkin_log_wifi", "android_composer_no_implicit_location", "android_feed_place_editing", "android_checkin_emily_cards");
    }
}
