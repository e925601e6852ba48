/*
 * Builds PlacesFeatures for the injector. It takes the shared preferences as a direct instance,
 * the experiment controller and twelve experiments as lazies, and the last two experiments and the
 * perf-test config through those classes' own static getters, with this provider as the argument.
 * Arguments are positional and must follow the PlacesFeatures constructor's parameter order
 * exactly.
 */
package com.facebook.places.features;

import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.common.perftest.PerfTestConfig;
import com.facebook.inject.AbstractProvider;
import com.facebook.places.abtest.CityHintQE;
import com.facebook.places.abtest.ComposerPrefetchLocationTuningExperiment;
import com.facebook.places.abtest.LocationNetworkProviderOnly;
import com.facebook.places.abtest.NoCacheExperiment;
import com.facebook.places.abtest.NoImplicitLocationExperiment;
import com.facebook.places.abtest.NoProfilePictureExperiment;
import com.facebook.places.abtest.NonintrusiveErrorsExperiment;
import com.facebook.places.abtest.OfflineResultScreenExperiment;
import com.facebook.places.abtest.SearchBarStyleExperiment;
import com.facebook.places.abtest.ShowKeyboardExperiment;
import com.facebook.places.abtest.TagPeopleLinkedToTagPlaceExperiment;
import com.facebook.places.abtest.TagPlaceAnimationExperiment;
import com.facebook.places.abtest.TagPlaceLinkedToTagPeopleExperiment;
import com.facebook.prefs.shared.FbSharedPreferences;

public final class PlacesFeaturesAutoProvider extends AbstractProvider<PlacesFeatures> {

  @Override
  public PlacesFeatures get() {
    // Only FbSharedPreferences and PerfTestConfig are resolved at construction; every
    // experiment-related dependency stays behind a Lazy until a check calls get().
    return new PlacesFeatures(
        getInstance(FbSharedPreferences.class),

        getLazy(QuickExperimentController.class),
        getLazy(TagPlaceAnimationExperiment.class),
        getLazy(NoImplicitLocationExperiment.class),
        getLazy(NoProfilePictureExperiment.class),
        getLazy(TagPlaceLinkedToTagPeopleExperiment.class),
        getLazy(TagPeopleLinkedToTagPlaceExperiment.class),
        getLazy(NoCacheExperiment.class),
        getLazy(ShowKeyboardExperiment.class),
        getLazy(LocationNetworkProviderOnly.class),
        getLazy(OfflineResultScreenExperiment.class),
        getLazy(SearchBarStyleExperiment.class),
        getLazy(ComposerPrefetchLocationTuningExperiment.class),
        NonintrusiveErrorsExperiment.getLazy(this),
        CityHintQE.getLazy(this),
        PerfTestConfig.getInstance(this));
  }

}
