/*
 * Holds the audience chosen for a story promotion: an audience type, locations, interests, gender
 * and an age range. The widgets hold most of the state, while the locations and interests lists
 * are kept in fields. applySpecification and onRestoreInstanceState fill everything through
 * setTargeting. Edits arrive from the age bar listener and from location and interest events on
 * the injected bus. Each edit is turned into a TargetingChangeEvent whose payload getTargetingData
 * builds from the current widgets. Dependencies are injected first in the constructor, because the
 * layout setup and subscriber registration use them.
 */
package com.facebook.pages.promotion.ui;

import android.animation.LayoutTransition;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.abtest.qe.bootstrap.framework.QuickExperimentController;
import com.facebook.base.fragment.FbFragment;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.fbui.glyph.GlyphColorizer;
import com.facebook.graphql.enums.GraphQLAdsTargetingGender;
import com.facebook.graphql.enums.GraphQLBoostedPostAudienceOption;
import com.facebook.graphql.model.GraphQLAdGeoLocation;
import com.facebook.graphql.model.GraphQLAdTargetSpecification;
import com.facebook.graphql.model.GraphQLAdsInterest;
import com.facebook.graphql.model.GraphQLStory$PageStoryType;
import com.facebook.graphql.model.GraphQLStoryInsights;
import com.facebook.inject.FbInjector;
import com.facebook.pages.promotion.event.PagesPromotionEventBus;
import com.facebook.pages.promotion.event.PagesPromotionEvents$TargetingChangeEvent;
import com.facebook.pages.promotion.gating.qe.PromotionTargetingQuickExperiment;
import com.facebook.pages.promotion.gating.qe.PromotionTargetingQuickExperiment$Config;
import com.facebook.pages.promotion.model.StoryPromotionTargeting;
import com.facebook.pages.promotion.model.StoryPromotionTargeting$Gender;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel$Builder;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel;
import com.facebook.pages.promotion.protocol.FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder;
import com.facebook.uicontrib.seekbar.RangeSeekBar;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.base.Function;
import com.google.common.base.Joiner;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Iterables;

import javax.annotation.Nullable;
import javax.inject.Inject;

/** View with radio buttons and a seek bar for choosing the audience targeted by a story promotion. */
public final class StoryPromotionTargetingView extends CustomLinearLayout {
  private PagesPromotionEventBus eventBus;
  SecureContextHelper secureContextHelper;
  private GlyphColorizer glyphColorizer;
  FbFragment parentFragment;

  private StoryPromotionTargetingView$LocationChangeEventSubscriber locationSubscriber;
  private StoryPromotionTargetingView$InterestChangeEventSubscriber interestSubscriber;

  private PromotionTargetingQuickExperiment targetingQuickExperiment;
  private QuickExperimentController quickExperimentController;

  private FbEventSubscriberListManager subscriberList;

  private final RadioGroup audienceRadioGroup;
  private final RadioButton fofAudienceButton;
  final RadioButton ncppAudienceButton;

  private final TextView locationText;
  /**
   * Null until a specification, a restore or a location event supplies a list. While it is null,
   * getTargetingData returns null.
   */
  ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locations;
  /**
   * Set together with locations in setTargeting, and left unchanged by location events.
   */
  ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> savedLocations;

  private final TextView interestText;
  /**
   * Never null after construction, so updateInterestText can call isEmpty directly.
   */
  ImmutableList<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interests;

  private final RadioGroup genderRadioGroup;
  private final RadioButton bothGenderButton;
  private final RadioButton femaleGenderButton;
  private final RadioButton maleGenderButton;

  private final RangeSeekBar ageRangeBar;
  final TextView ageMinText;
  final TextView ageMaxText;

  @Nullable private GraphQLStoryInsights storyInsights;

  public StoryPromotionTargetingView(Context context) {
    this(context, null);
  }

  public StoryPromotionTargetingView(Context context, AttributeSet attrs) {
    super(context, attrs);

    // Must run before anything else, since glyphColorizer is used for the edit icons and eventBus
    // in registerSubscribers.
    StoryPromotionTargetingView.injectView(StoryPromotionTargetingView.class, this);

    setContentView(R.layout.story_promotion_targeting_view);
    // LayoutTransition is only available from API level 11.
    if (Build.VERSION.SDK_INT >= 11) {
      setLayoutTransition(new LayoutTransition());
    }

    fofAudienceButton = (RadioButton) getView(R.id.promotion_audience_fof);
    ncppAudienceButton = (RadioButton) getView(R.id.promotion_audience_ncpp);
    audienceRadioGroup = (RadioGroup) getView(R.id.promotion_audience_radio_group);
    audienceRadioGroup.setOnCheckedChangeListener(new StoryPromotionTargetingView$1(this));

    View.OnClickListener clickListener = new StoryPromotionTargetingView$2(this);
    locationText = (TextView) getView(R.id.promotion_location);
    locationText.setOnClickListener(clickListener);

    ImageView editIcon = (ImageView) getView(R.id.promotion_location_edit);
    editIcon.setImageDrawable(
        glyphColorizer.getColorizedDrawable(R.drawable.edit_s, -9801344));
    editIcon.setOnClickListener(clickListener);

    interests = ImmutableList.of();
    View.OnClickListener interestClickListener = new StoryPromotionTargetingView$3(this);
    this.interestText = (TextView) getView(R.id.promotion_interest);
    this.interestText.setOnClickListener(interestClickListener);

    ImageView interestEditIcon = (ImageView) getView(R.id.promotion_interest_edit);
    interestEditIcon.setImageDrawable(
        glyphColorizer.getColorizedDrawable(R.drawable.edit_s, -9801344));
    interestEditIcon.setOnClickListener(interestClickListener);

    ageMinText = (TextView) getView(R.id.promotion_age_min);
    ageMaxText = (TextView) getView(R.id.promotion_age_max);

    ageRangeBar = (RangeSeekBar) getView(R.id.promotion_age);
    ageRangeBar.setRangeSeekBarChangeListener(new StoryPromotionTargetingView$4(this));
    // These bounds must match the 65 that the age listener uses to add the "+" suffix.
    ageRangeBar.setBounds(13.0F, 65.0F);
    // Prevent parent view from receiving touch events so the seek bar can be dragged
    ViewParent parent = ageRangeBar.getParent();
    parent.requestDisallowInterceptTouchEvent(true);

    genderRadioGroup = (RadioGroup) getView(R.id.promotion_gender_radio_group);
    bothGenderButton = (RadioButton) getView(R.id.promotion_gender_both);
    femaleGenderButton = (RadioButton) getView(R.id.promotion_gender_female);
    maleGenderButton = (RadioButton) getView(R.id.promotion_gender_male);
    genderRadioGroup.setOnCheckedChangeListener(new StoryPromotionTargetingView$5(this));

    subscriberList = new FbEventSubscriberListManager();
    // Registered last, so event handlers cannot run before all widget fields are assigned.
    registerSubscribers();
  }

  @Inject
  public final void injectDependencies(
      PagesPromotionEventBus eventBus,
      SecureContextHelper secureContextHelper,
      GlyphColorizer glyphColorizer,
      PromotionTargetingQuickExperiment targetingQuickExperiment,
      QuickExperimentController quickExperimentController) {
    this.eventBus = eventBus;
    this.secureContextHelper = secureContextHelper;
    this.glyphColorizer = glyphColorizer;
    this.targetingQuickExperiment = targetingQuickExperiment;
    this.quickExperimentController = quickExperimentController;
  }

  @Override
  protected Parcelable onSaveInstanceState() {
    Bundle bundle = new Bundle();
    bundle.putParcelable("super_state", super.onSaveInstanceState());
    // Targeting is saved only for the NCPP audience. Even then the value may be null if no
    // locations are set.
    if (ncppAudienceButton.isChecked()) {
      bundle.putParcelable("targeting_state", getTargetingData());
    }
    return bundle;
  }

  @Override
  protected void onRestoreInstanceState(Parcelable state) {
    if (state instanceof Bundle) {
      Bundle bundle = (Bundle) state;
      super.onRestoreInstanceState(bundle.getParcelable("super_state"));
      StoryPromotionTargeting targetingState = bundle.getParcelable("targeting_state");
      // With no saved targeting, the widgets keep what the superclass restored.
      if (targetingState != null) {
        setTargeting(targetingState);
      }
    } else {
      // State that is not a Bundle is passed on unchanged.
      super.onRestoreInstanceState(state);
    }
  }

  private void setTargeting(StoryPromotionTargeting targeting) {
    // A null location list keeps the current one. Interests, however, are always replaced.
    if (targeting.locations != null) {
      locations = targeting.locations;
      savedLocations = targeting.locations;
      updateLocationText();
    }
    this.interests = targeting.interests;
    updateInterestText();
    ageRangeBar.setRangeValues(targeting.minAge, targeting.maxAge);
    if (targeting.gender == StoryPromotionTargeting$Gender.FEMALE) {
      genderRadioGroup.check(femaleGenderButton.getId());
    } else if (targeting.gender == StoryPromotionTargeting$Gender.MALE) {
      genderRadioGroup.check(maleGenderButton.getId());
    } else {
      genderRadioGroup.check(bothGenderButton.getId());
    }
  }

  private void registerSubscribers() {
    // Subscribers are created once and reused if this method runs again.
    if (locationSubscriber == null) {
      locationSubscriber = new StoryPromotionTargetingView$LocationChangeEventSubscriber(this);
    }

    if (interestSubscriber == null) {
      interestSubscriber = new StoryPromotionTargetingView$InterestChangeEventSubscriber(this);
    }

    subscriberList.add(locationSubscriber);
    subscriberList.add(interestSubscriber);
    subscriberList.register(eventBus);
  }

  public void applySpecification(
      @Nullable GraphQLBoostedPostAudienceOption adminStorySuggestionType,
      @Nullable GraphQLAdTargetSpecification targetSpecification) {
    if (targetSpecification == null) {
      // A null specification leaves the whole view unchanged.
      return;
    }
    // An empty builder still yields an empty list rather than null, so getTargetingData can return
    // data afterwards even when the specification has no locations.
    ImmutableList.Builder<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel> locationsModelBuilder = ImmutableList.builder();
    if (targetSpecification.geoLocations != null && targetSpecification.geoLocations.getNodes() != null) {
      for (GraphQLAdGeoLocation geoLocation : targetSpecification.geoLocations.getNodes()) {
        FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder
            locationModelDataBuilder =
            new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadLocationQueryModel$AdsTargetingModel$LocationsModel$NodesModel$Builder();
        locationModelDataBuilder
            .setCountryCode(geoLocation.countryCode)
            .setKey(geoLocation.key)
            .setLocationType(geoLocation.locationType)
            .setName(geoLocation.name)
            .setRegionKey(geoLocation.regionKey);
        locationsModelBuilder.add(locationModelDataBuilder.build());
      }
    }

    // Create the interests data from the target specification
    ImmutableList.Builder<FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel> interestsModelBuilder = ImmutableList.builder();
    if (targetSpecification.interests != null) {
      // Interests are copied only when the experiment enables them. Each check also logs an
      // experiment exposure.
      if (isInterestTargetingEnabled() &&
          targetSpecification.interests != null &&
          targetSpecification.interests.getNodes() != null) {
        for (GraphQLAdsInterest adsInterest : targetSpecification.interests.getNodes()) {
          FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel$Builder
              interestModelDataBuilder =
              new FetchPageTargetingTypeaheadGraphQLModels$FetchPageTargetingTypeaheadInterestQueryModel$AdsTargetingModel$InterestsModel$NodesModel$Builder();
          interestModelDataBuilder
              .setId(adsInterest.getId())
              .setName(adsInterest.getName());
          interestsModelBuilder.add(interestModelDataBuilder.build());
        }
      }
    }

    // Defaults to BOTH when genders are missing or empty. A single MALE or FEMALE entry narrows
    // it, and more than one entry keeps BOTH. For example, [FEMALE] becomes FEMALE, while [MALE,
    // FEMALE] becomes BOTH. Single values other than the three handled also leave BOTH.
    StoryPromotionTargeting$Gender menGender = StoryPromotionTargeting$Gender.BOTH;
    if (targetSpecification.genders != null && !targetSpecification.genders.isEmpty()) {
      if (targetSpecification.genders.size() > 1) {
        menGender = StoryPromotionTargeting$Gender.BOTH;
      } else {
        GraphQLAdsTargetingGender genderSpec = targetSpecification.genders.get(0);
        switch (genderSpec) {
          case ALL:
            menGender = StoryPromotionTargeting$Gender.BOTH;
            break;
          case MALE:
            menGender = StoryPromotionTargeting$Gender.MALE;
            break;
          case FEMALE:
            menGender = StoryPromotionTargeting$Gender.FEMALE;
            break;
        }
      }
    }

    StoryPromotionTargeting targeting = new StoryPromotionTargeting(
        menGender,
        targetSpecification.minAge,
        targetSpecification.maxAge,
        locationsModelBuilder.build(),
        interestsModelBuilder.build()
    );
    setTargeting(targeting);

    // With no suggestion, or the GROUPER suggestion, the friends-of-fans option is checked. Any
    // other suggestion checks NCPP.
    boolean groupOptionSelected =
        (adminStorySuggestionType == null) ||
            (adminStorySuggestionType == GraphQLBoostedPostAudienceOption.GROUPER);
    audienceRadioGroup.check(groupOptionSelected ? fofAudienceButton.getId() : ncppAudienceButton.getId());
  }

  /**
   * Returns the data stored in this view, or null if the ncpp radio button is not checked or no
   * locations are set.
   */
  @Nullable
  public StoryPromotionTargeting getTargetingData() {
    StoryPromotionTargeting targeting = null;
    if (ncppAudienceButton.isChecked() && locations != null) {
      // The float positions are truncated, so a range of 18.0 to 35.6 yields 18 and 35.
      int ageMin = (int) ageRangeBar.getRangeStartValue();
      int ageMax = (int) ageRangeBar.getRangeEndValue();
      targeting = new StoryPromotionTargeting(getSelectedGender(), ageMin, ageMax, locations, interests);
    }
    return targeting;
  }

  private StoryPromotionTargeting$Gender getSelectedGender() {
    // With no gender button checked, the id matches neither comparison and BOTH is returned.
    int selectedId = genderRadioGroup.getCheckedRadioButtonId();
    return selectedId == femaleGenderButton.getId() ?
        StoryPromotionTargeting$Gender.FEMALE : selectedId == maleGenderButton.getId() ?
        StoryPromotionTargeting$Gender.MALE : StoryPromotionTargeting$Gender.BOTH;
  }

  public void showInterests() {
    // The section is only ever shown here, never hidden, and only if the experiment allows it.
    if (isInterestTargetingEnabled()) {
      View interestLayout = getView(R.id.promotion_interest_view);
      interestLayout.setVisibility(VISIBLE);
    }
  }

  public String getAudienceType() {
    // If neither audience button is checked, UNSET's name is returned.
    int selectedId = audienceRadioGroup.getCheckedRadioButtonId();
    return selectedId == fofAudienceButton.getId() ?
        GraphQLStory$PageStoryType.GROUPER.name() :
        selectedId == ncppAudienceButton.getId() ?
            GraphQLStory$PageStoryType.NCPP.name() : GraphQLStory$PageStoryType.UNSET.name();
  }

  @Override
  protected PagesPromotionEventBus getEventBus() {
    return eventBus;
  }

  final void updateLocationText() {
    // Names are joined with ", ", and an empty list gives an empty label.
    locationText.setText(joinNames(locations, new StoryPromotionTargetingView$6(this)));
  }

  final void updateInterestText() {
    // An empty list shows the placeholder string instead of a blank label.
    if (interests.isEmpty()) {
      interestText.setText(R.string.story_promotion_interest_empty);
    } else {
      interestText.setText(joinNames(interests, new StoryPromotionTargetingView$7(this)));
    }
  }

  private static <E> String joinNames(Iterable<E> items, Function<E, String> nameFunction) {
    // The transform is a lazy view consumed by the joiner. For example, "Paris", null and "Lyon"
    // join to "Paris, Lyon".
    return Joiner.on(", ").skipNulls().join(Iterables.transform(items, nameFunction));
  }

  final void notifyTargetingChanged() {
    // The payload is null when the friends-of-fans audience is chosen or no locations exist.
    getEventBus().post(new PagesPromotionEvents$TargetingChangeEvent(getTargetingData()));
  }

  /**
   * Only works as intended after setStoryInsights. Without insights, it forces the NCPP audience,
   * hides both the radio group and its label, and returns true. With insights, it changes nothing
   * and returns false.
   */
  public boolean hideAudienceOptions() {
    if (storyInsights != null) {
      return false;
    } else {
      audienceRadioGroup.check(ncppAudienceButton.getId());
      getView(R.id.promotion_audience_radio_group).setVisibility(View.GONE);
      getView(R.id.story_promotion_audience).setVisibility(View.GONE);
      return true;
    }
  }

  public void setStoryInsights(GraphQLStoryInsights storyInsights) {
    this.storyInsights = storyInsights;
  }

  private boolean isInterestTargetingEnabled() {
    // Exposure is logged on every call, including each one from applySpecification and
    // showInterests.
    quickExperimentController.logExposure(targetingQuickExperiment);
    PromotionTargetingQuickExperiment$Config experimentConfig =
        (PromotionTargetingQuickExperiment$Config) quickExperimentController.getConfig(
            targetingQuickExperiment);

    return experimentConfig.interestTargetingEnabled;
  }

  public void setParentFragment(FbFragment parentFragment) {
    this.parentFragment = parentFragment;
  }

  private static <T extends View> void injectView(Class<T> clazz, T instance) {
    injectFromContext(clazz, instance, instance.getContext());
  }

  /**
   * Resolves each dependency from the injector found through the view's context and hands them to
   * injectDependencies. The instance is always cast to this view class, whatever clazz is.
   */
  private static void injectFromContext(Class clazz, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    StoryPromotionTargetingView view = (StoryPromotionTargetingView) instance;
    view.injectDependencies(PagesPromotionEventBus.get(injector),
        DefaultSecureContextHelper.getInstance(injector),
        GlyphColorizer.getInstance(injector),
        PromotionTargetingQuickExperiment.get(injector),
        (QuickExperimentController) injector.getInstance(QuickExperimentController.class));
  }
}
