/*
 * Renders a feed story's place attachment. It shows the place name and first category, then either
 * a star rating or a visit count, then a profile picture or an add-photo button, and finally an
 * auxiliary icon. The place-tips explore flag decides whether that icon is a save toggle or an
 * explore entry point. Construction inflates the layout, injects dependencies and builds the click
 * listeners for the flagged mode. `bind` then fills the views for one story and place and logs
 * matching impressions. The `story` and `place` fields written by `bind` are read later by the
 * click listeners, so a tap acts on the most recently bound pair. The view's event subscriptions
 * follow its window attachment.
 */
package com.facebook.feed.ui.location;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.analytics.view.tracking.TrackingNodes.TrackingNode;
import com.facebook.api.feed.mutators.FeedStoryMutator;
import com.facebook.feed.ui.attachments.SaveButtonUtils;
import com.facebook.base.fragment.ContentFragmentContainer;
import com.facebook.base.fragment.FbFragment;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.common.i18n.PluralUtil;
import com.facebook.common.identifiers.SafeUUIDGenerator;
import com.facebook.common.locale.Locales;
import com.facebook.common.uri.DefaultUriIntentMapper;
import com.facebook.common.uri.UriIntentMapper;
import com.facebook.common.util.ContextUtils;
import com.facebook.common.util.StringUtil;
import com.facebook.composer.publish.PendingStoryStore;
import com.facebook.composer.publish.common.PendingStory;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.content.event.FbEventBus;
import com.facebook.content.event.FbEventSubscriberListManager;
import com.facebook.crowdsourcing.logging.CrowdEntryPoint;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.feed.nux.FeedNuxBubbleManager;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.ui.attachments.SaveNuxPlaceInfo;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData.Surface;
import com.facebook.graphql.enums.GraphQLFeedOptimisticPublishState;
import com.facebook.graphql.enums.GraphQLSavedState;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStorySaveInfo;
import com.facebook.graphql.model.StorylizableUnit;
import com.facebook.graphql.story.util.GraphQLStoryUtil;
import com.facebook.inject.FbInjector;
import com.facebook.linkify.LinkifyTarget;
import com.facebook.nux.NuxBubbleManager.Nux;
import com.facebook.nux.interstitial.PlaceTipsExploreNuxDelegate;
import com.facebook.nux.interstitial.SaveNuxBubbleDelegate;
import com.facebook.places.checkin.analytics.CheckinStoryAnalyticsLogger;
import com.facebook.places.features.PlacesFeatures;
import com.facebook.reaction.ReactionQueryParams;
import com.facebook.reaction.ReactionSessionManager;
import com.facebook.reaction.ReactionUtil;
import com.facebook.widget.CustomLinearLayout;
import com.google.common.base.Optional;

import java.text.NumberFormat;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Horizontal row whose child views come from `R.layout.feed_story_location_place_info`; must be
 * bound before any of its listeners can act.
 */
public class StoryLocationPlaceInfoView extends CustomLinearLayout {
  private Locales locales;
  CheckinStoryAnalyticsLogger checkinStoryAnalyticsLogger;
  private PlacesFeatures placesFeatures;
  ReactionSessionManager reactionSessionManager;
  private ReactionUtil reactionUtil;
  UriIntentMapper uriIntentMapper;
  SecureContextHelper secureContextHelper;
  /**
   * Second error reporter, used only for save-toggle failures in `toggleSave`; `injectMembers`
   * fills it from the same `FbErrorReporterImpl.getInstance` call as `errorReporter`.
   */
  private FbErrorReporter checkinErrorReporter;

  private Resources resources;

  private TextView placeName;
  private RatingBar ratingBar;
  private TextView ratingContentDesc;
  private TextView category;
  private TextView visits;
  private ImageView auxIcon;
  private View auxView;
  private SimpleDrawableHierarchyView profilePic;
  private View placeDetails;

  /**
   * Package-private and reassigned on each `bind`, so listeners created once at construction read
   * the current story and place.
   */
  GraphQLStory story;
  GraphQLPlace place;
  private OnClickListener saveClickListener;
  private OnClickListener unsaveClickListener;
  private OnClickListener exploreClickListener;
  /**
   * Created fresh per view by `injectMembers`, so each view registers and unregisters only its own
   * subscribers.
   */
  private FbEventSubscriberListManager subscriberListManager;
  private FeedEventBus eventBus;

  private DefaultFeedUnitRenderer feedUnitRenderer;
  private FeedStoryMutator storyMutator;
  FeedNuxBubbleManager nuxBubbleManager;
  private Provider<SaveNuxBubbleDelegate> saveNuxDelegateProvider;
  private Provider<PlaceTipsExploreNuxDelegate> exploreNuxDelegateProvider;
  SaveButtonUtils saveButtonUtils;
  FbErrorReporter errorReporter;
  private PluralUtil pluralUtil;
  private GraphQLStoryUtil storyUtil;
  private PendingStoryStore pendingStoryStore;

  public StoryLocationPlaceInfoView(Context context) {
    super(context);
    initViews();
  }

  public StoryLocationPlaceInfoView(Context context, AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  /**
   * Shared by both constructors: looks up child views first, then injects, then picks listeners
   * from a feature flag.
   */
  private void initViews() {
    setContentView(R.layout.feed_story_location_place_info);
    placeName = (TextView) getView(R.id.feed_story_location_place_name);
    ratingBar = (RatingBar) getView(R.id.feed_story_location_place_rating_bar);
    ratingContentDesc = (TextView) getView(R.id.feed_story_location_place_rating_bar_content_desc);
    category = (TextView) getView(R.id.feed_story_location_place_category);
    visits = (TextView) getView(R.id.feed_story_location_place_visits);
    auxView = getView(R.id.feed_story_location_aux_view);
    auxIcon = (ImageView) getView(R.id.feed_story_location_aux_icon);
    profilePic = (SimpleDrawableHierarchyView) getView(R.id.feed_story_location_profile_pic);
    placeDetails = getView(R.id.feed_story_location_place_details);

    // Injection must come before the flag check below, because `placesFeatures` is null until
    // `inject` runs.
    injectView(this);

    resources = getResources();
    setOrientation(HORIZONTAL);

    // The flag is read once here to build listeners. In explore mode the save and unsave listeners
    // stay null, and otherwise the explore listener does; `bind` checks the same flag to decide
    // which of them to attach.
    if (placesFeatures.isPlaceTipsExploreEnabled()) {
      initExploreListener();
      TrackingNodes.setTrackingNode(auxView, TrackingNode.PLACE_MORE_INFO_ACTION);
    } else {
      initUnsaveListener();
      initSaveListener();
      TrackingNodes.setTrackingNode(auxView, TrackingNode.SAVE_ACTION);
    }
    TrackingNodes.setTrackingNode(profilePic, TrackingNode.ACTOR_PHOTO);
    TrackingNodes.setTrackingNode(placeDetails, TrackingNode.STORY_LOCATION);

  }

  /**
   * Only reached through `injectMembers`, which resolves every argument from the context's
   * injector.
   */
  @SuppressWarnings("deprecation")
  @Inject
  private void inject(
      Locales locales, DefaultFeedUnitRenderer feedUnitRenderer,
      PluralUtil pluralUtil, FeedEventBus eventBus, GraphQLStoryUtil storyUtil,
      FbErrorReporter errorReporter, SaveButtonUtils saveButtonUtils,
      FeedStoryMutator storyMutator, FeedNuxBubbleManager nuxBubbleManager,
      Provider<SaveNuxBubbleDelegate> saveNuxDelegateProvider,
      Provider<PlaceTipsExploreNuxDelegate> exploreNuxDelegateProvider,
      PendingStoryStore pendingStoryStore,
      FbEventSubscriberListManager subscriberListManager,
      CheckinStoryAnalyticsLogger checkinStoryAnalyticsLogger,
      PlacesFeatures placesFeatures, ReactionSessionManager reactionSessionManager,
      ReactionUtil reactionUtil, UriIntentMapper uriIntentMapper,
      SecureContextHelper secureContextHelper, FbErrorReporter checkinErrorReporter) {
    this.locales = locales;
    this.pluralUtil = pluralUtil;
    this.feedUnitRenderer = feedUnitRenderer;
    this.eventBus = eventBus;
    this.storyUtil = storyUtil;
    this.errorReporter = errorReporter;
    this.saveButtonUtils = saveButtonUtils;
    this.storyMutator = storyMutator;
    this.nuxBubbleManager = nuxBubbleManager;
    this.saveNuxDelegateProvider = saveNuxDelegateProvider;
    this.exploreNuxDelegateProvider = exploreNuxDelegateProvider;
    this.pendingStoryStore = pendingStoryStore;
    this.subscriberListManager = subscriberListManager;
    this.checkinStoryAnalyticsLogger = checkinStoryAnalyticsLogger;
    this.placesFeatures = placesFeatures;
    this.reactionSessionManager = reactionSessionManager;
    this.reactionUtil = reactionUtil;
    this.uriIntentMapper = uriIntentMapper;
    this.secureContextHelper = secureContextHelper;
    this.checkinErrorReporter = checkinErrorReporter;
  }

  /**
   * Requires a non-null place and a story from `storyProps`, since the name, tracking codes and
   * ids are read without null checks.
   */
  public final void bind(
      StorylizableUnit storyProps,
      GraphQLPlace place,
      HoneyClientEvent loggingEvent) {
    this.story = storyProps.getStory();

    this.place = place;
    placeName.setText(place.getName());

    // Shows only the first category name; a null or empty list hides the category line.
    if (place.getCategoryNames() != null && !place.getCategoryNames().isEmpty()) {
      category.setVisibility(VISIBLE);
      category.setText(place.getCategoryNames().get(0));
    } else {
      category.setVisibility(GONE);
    }

    // Rating and visit count are mutually exclusive: when reviews qualify the visits line is
    // hidden, otherwise the rating bar and its description are.
    if (shouldShowReviews(place)) {
      visits.setVisibility(GONE);
      ratingBar.setVisibility(VISIBLE);
      // The rating's scale sets the star count and its value the fill, e.g. scale 5 with value 4.3
      // gives five stars with 4.3 filled.
      ratingBar.setNumStars(place.getOverallStarRating().getScale());
      float rating = (float)place.getOverallStarRating().getValue();
      ratingBar.setRating(rating);
      ratingContentDesc.setVisibility(VISIBLE);
      // Spoken text for the rating, since the bar itself is graphical.
      ratingContentDesc.setText(pluralUtil.formatQuantity(R.plurals.rating_decimal_number, rating));
    } else {
      ratingBar.setVisibility(GONE);
      ratingContentDesc.setVisibility(GONE);
      // A null visits object counts as zero, which hides the line.
      int visitsCount = (place.getPageVisits() == null) ? 0 : place.getPageVisits().getCount();
      if (visitsCount > 0) {
        // Formats in the app's locale and picks the plural form by count, e.g. 1234 in an English
        // locale becomes "1,234" with the plural string.
        NumberFormat numberFormatter = NumberFormat.getInstance(locales.getLocale());
        visits.setText(
            getResources().getQuantityString(
                        R.plurals.place_visits,
                        visitsCount,
                        numberFormatter.format(visitsCount)));
        visits.setVisibility(VISIBLE);
      } else {
        visits.setVisibility(GONE);
      }
    }

    // Details area and picture share one target, so both open the same place with the same logging
    // event.
    LinkifyTarget target = LinkifyTarget.from(place);
    feedUnitRenderer.bindClickToTarget(placeDetails, target, loggingEvent,
        "tap_story_attachment", story.getTrackingCodesToString());
    feedUnitRenderer.bindClickToTarget(profilePic, target, loggingEvent,
        "tap_story_attachment", story.getTrackingCodesToString());

    // Priority: the add-photo button wins for a silhouette picture on an unowned place the viewer
    // can edit. Otherwise a real picture is shown only if it is not a silhouette and has a
    // non-empty URI, and failing both the picture is hidden.
    if (canAddPhoto(place)) {
      showAddPhotoButton(place);
    } else if (!place.getProfilePictureIsSilhouette() &&
        place.getProfilePicture() != null &&
        !StringUtil.isEmpty(place.getProfilePicture().getUriString())) {
      profilePic.setVisibility(VISIBLE);
      profilePic.setImageURI(Uri.parse(place.getProfilePicture().getUriString()));
    } else {
      profilePic.setVisibility(GONE);
    }

    // Same flag as in `initViews`, so the listener attached here is the one that was built there.
    if (placesFeatures.isPlaceTipsExploreEnabled()) {
      bindExploreIcon();
      showExploreNux();
    } else {
      updateSavedState();
      updateSaveIcon();
    }
    // Logs after all views are set, using the same conditions as the display branches above.
    logPlaceImpressions(this.place);
  }

  /**
   * Reads the `story` field, so it is only meaningful after `bind` has set it.
   */
  private boolean canAddPhoto(GraphQLPlace place) {
    return place.getProfilePictureIsSilhouette() &&
        !place.getIsOwned() &&
        story.getCanViewerEdit();
  }

  private void showAddPhotoButton(final GraphQLPlace place) {
    profilePic.setVisibility(VISIBLE);
    profilePic.setImageDrawable(getResources().getDrawable(R.drawable.add_image));
    profilePic.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        checkinStoryAnalyticsLogger.logAddPhotoClick(story.getId(), StoryLocationPlaceInfoView.this.place.getId());
        // Builds a suggest-edits link from the place id and the feed add-photo entry point name,
        // then maps it to an intent.
        Intent i = uriIntentMapper.getIntentForUri(
            getContext(),
            StringUtil.format(FBLinks.SUGGEST_EDITS_FORMAT, new Object[] { place.getId(),
                CrowdEntryPoint.FEED_ADD_PHOTO_BUTTON.getFullName() }));

        // An unmappable link is soft-reported instead of crashing the tap.
        if (i != null) {
          i.putExtra("profile_name", place.getName());
          secureContextHelper.startFacebookActivity(i, getContext());
        } else {
          errorReporter.softReport(getClass().getSimpleName(),
              "Could not create Suggest Edits intent for Add Photo button in News Feed");
        }
      }
    });
  }

  /**
   * Mirrors the display decisions in `bind`, so an impression is logged only for an element that
   * was actually shown, and only one of rating or visits.
   */
  private void logPlaceImpressions(GraphQLPlace place) {
    if (canAddPhoto(place)) {
      checkinStoryAnalyticsLogger.logAddPhotoImpression(story.getId(), StoryLocationPlaceInfoView.this.place.getId());
    }

    if (placesFeatures.isPlaceTipsExploreEnabled()) {
      checkinStoryAnalyticsLogger.logExploreImpression(story.getId(), StoryLocationPlaceInfoView.this.place.getId());
    }

    if (shouldShowReviews(place)) {
      checkinStoryAnalyticsLogger.logRatingImpression(story.getId(), StoryLocationPlaceInfoView.this.place.getId());
    } else if (place.getPageVisits() != null && place.getPageVisits().getCount() > 0) {
      checkinStoryAnalyticsLogger.logVisitsImpression(story.getId(), StoryLocationPlaceInfoView.this.place.getId());
    }
  }

  /**
   * Public and static so callers can make the same rating-versus-visits decision; needs both a
   * rating and the place's show-reviews flag.
   */
  public static boolean shouldShowReviews(GraphQLPlace place) {
    return place.getOverallStarRating() != null && place.getShouldShowReviewsOnProfile();
  }

  @Override
  public void onAttachedToWindow() {
    super.onAttachedToWindow();
    // Paired with the unregister in `onDetachedFromWindow`, so subscriptions live only while the
    // view is on screen.
    subscriberListManager.register((FbEventBus)eventBus);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    subscriberListManager.unregister((FbEventBus)eventBus);
  }

  /**
   * Shows the save nux depending on the story publish state and the pending story for the
   * composer session; otherwise hides the nux at the aux icon.
   */
  private void updateSaveIcon() {
    Optional<PendingStory> pendingStoryOptional = pendingStoryStore.getPendingStory(story.getComposerSessionId());
    // A null or unrecognized publish state is treated like a settled story. A successful
    // optimistic publish also shows the nux, unless the pending story for its composer session is
    // still in progress. Any other state hides a nux anchored at the aux icon.
    if (story.getOptimisticPublishState() == null ||
        story.getOptimisticPublishState() == GraphQLFeedOptimisticPublishState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE) {
      showSaveNux();
    } else if (story.getOptimisticPublishState() == GraphQLFeedOptimisticPublishState.SUCCESS &&
        (!pendingStoryOptional.isPresent() || !pendingStoryOptional.get().isInProgress())) {
      showSaveNux();
    } else {
      nuxBubbleManager.hideNuxAt(auxIcon);
    }
  }

  private void bindExploreIcon() {
    // The compass variant is tinted gray; the other variant uses its own grey drawable untinted.
    if (placesFeatures.isCompassIconEnabled()) {
      auxIcon.setImageResource(R.drawable.placetips_compass_icon);
      auxIcon.setColorFilter(Color.GRAY);
    } else {
      auxIcon.setImageResource(R.drawable.placetips_i_grey);
    }
    // `exploreClickListener` exists only when the explore flag was on at construction.
    auxView.setOnClickListener(exploreClickListener);
  }

  private void showSaveNux() {
    // No saved collection means no save nux, since its message comes from that collection.
    if (place.getSavedCollection() != null) {
      // A new delegate is taken from the provider for each nux, and it carries this place's info.
      SaveNuxBubbleDelegate saveNuxBubbleDelegate = saveNuxDelegateProvider.get();
      saveNuxBubbleDelegate.setPlaceInfo(new SaveNuxPlaceInfo(place));
      nuxBubbleManager.showNux(new Nux(
              R.layout.feed_story_angora_share_save_nux,
              place.getSavedCollection().getCurationNuxMessage(),
              auxIcon,
              saveNuxBubbleDelegate,
              true,
              35));
    }
  }

  /**
   * Shown on every bind in explore mode, anchored at the aux icon.
   */
  private void showExploreNux() {
    nuxBubbleManager.showNux(new Nux(
            R.layout.place_tips_explore_nux,
            resources.getString(R.string.place_tips_explore_nux_text),
            auxIcon,
            exploreNuxDelegateProvider.get(),
            true,
            35));
  }

  private void updateSavedState() {
    // Without a saved collection, the icon, listener and description are left as they were.
    if (place.getSavedCollection() != null) {
      setSaveState(place.getViewerSavedState() == GraphQLSavedState.SAVED);
    }
  }

  /**
   * Switches icon, click listener and accessibility text together, so the next tap always does the
   * opposite action.
   */
  private void setSaveState(boolean isSaved) {
    if (isSaved) {
      auxIcon.setImageResource(R.drawable.save_sash_flat_on);
      auxView.setOnClickListener(unsaveClickListener);
      auxView.setContentDescription(
          resources.getString(R.string.accessibility_feed_app_collection_remove));
    } else {
      auxIcon.setImageResource(R.drawable.save_sash_flat_off);
      auxView.setOnClickListener(saveClickListener);
      auxView.setContentDescription(
          resources.getString(R.string.accessibility_feed_app_collection_add));
    }
  }

  private void initUnsaveListener() {
    unsaveClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Updates the icon before the save request so the change appears at once; `toggleSave`
        // picks the direction from the story's save info, not from this icon.
        setSaveState(false);
        saveButtonUtils.onUnsaveClicked();
        nuxBubbleManager.dismissNux();
        toggleSave(story);
      }
    };
  }

  private void initSaveListener() {
    saveClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // Same ordering as the unsave listener, plus a saved notification and a click log entry.
        setSaveState(true);
        saveButtonUtils.onSaveClicked();
        saveButtonUtils.notifySaved(getContext());
        nuxBubbleManager.dismissNux();
        toggleSave(story);
        checkinStoryAnalyticsLogger.logSaveClick(story.getId(), StoryLocationPlaceInfoView.this.place.getId());
      }
    };
  }


  /**
   * Listener that retrieves information about places when tapped
   */
  private void initExploreListener() {
    exploreClickListener = new OnClickListener() {
      @Override
      public void onClick(View v) {
        // The tap does nothing, including logging, when no content fragment can be found from the
        // view's context.
        FbFragment fbFragment = findContentFragment(v);
        if (fbFragment != null) {
          // Each tap opens a new reaction session under a fresh UUID.
          final String sessionId = SafeUUIDGenerator.generateUuid().toString();
          reactionSessionManager.createSession(sessionId, Surface.ANDROID_STORY);
          // The first query starts before the session is marked requested and the fragment is
          // shown.
          fetchReactions(sessionId);
          reactionSessionManager.markSessionRequested(sessionId);
          // The runnable re-runs the query with the same session id whenever the reaction fragment
          // calls it.
          reactionSessionManager.showReactionFragment(sessionId, findContentFragment(v), new Runnable() {
            @Override
            public void run() {
              fetchReactions(sessionId);
            }
          });
          checkinStoryAnalyticsLogger.logExploreClick(story.getId(), StoryLocationPlaceInfoView.this.place.getId());
        }
      }
    };
  }

  @Nullable
  private static FbFragment findContentFragment(View v) {
    // Searches the view's context for a `ContentFragmentContainer`; returns null when none is
    // found or when the container has no content fragment.
    ContentFragmentContainer container = ContextUtils.findContextOfType(
        v.getContext(), ContentFragmentContainer.class);
    return container == null ? null : container.getContentFragment();
  }

  private void fetchReactions(String sessionId) {
    // The place id must be numeric, otherwise `Long.parseLong` throws `NumberFormatException`.
    ReactionQueryParams reactionQueryParams = new ReactionQueryParams()
        .setPlaceId(Long.parseLong(place.getId()))
        .setStoryId(story.getId());
    reactionUtil.startReactionQuery(reactionQueryParams, sessionId, Surface.ANDROID_STORY);
  }

  /**
   * Saves or unsaves the story based on its current save state.
   */
  public final void toggleSave(final GraphQLStory story) {
    GraphQLStorySaveInfo saveInfo = story.getSaveInfo();
    // SAVED unsaves, and NOT_SAVED or ARCHIVED saves. A null save info or any other state only
    // soft-reports "Unsupported action" and changes nothing.
    if (saveInfo != null && saveInfo.getViewerSaveState() == GraphQLSavedState.SAVED) {
      saveButtonUtils.unsaveStory(
          story,
          CurationMechanism.TOGGLE_BUTTON,
          CurationSurface.NATIVE_STORY);
    } else if (saveInfo != null
        && (saveInfo.getViewerSaveState() == GraphQLSavedState.NOT_SAVED ||
            saveInfo.getViewerSaveState() == GraphQLSavedState.ARCHIVED)) {
      saveButtonUtils.saveStory(
          story,
          CurationMechanism.TOGGLE_BUTTON,
          CurationSurface.NATIVE_STORY);
    } else {
      checkinErrorReporter.softReport("feed_checkin_story_save_place_fail",
          "Unsupported action");
    }
  }

  /**
   * Resolves each dependency from the context's injector in the exact parameter order of `inject`;
   * the subscriber list manager is new per call instead of shared.
   */
  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((StoryLocationPlaceInfoView) instance).inject(
        Locales.getInstance(injector),
        DefaultFeedUnitRenderer.getInstance(injector),
        PluralUtil.getInstance(injector),
        FeedEventBus.getInstance(injector),
        GraphQLStoryUtil.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector),
        SaveButtonUtils.getInstance(injector),
        FeedStoryMutator.getInstance(injector),
        FeedNuxBubbleManager.getInstance(injector),
        SaveNuxBubbleDelegate.getProvider(injector),
        PlaceTipsExploreNuxDelegate.getProvider(injector),
        PendingStoryStore.getInstance(injector),
        FbEventSubscriberListManager.newInstance(),
        CheckinStoryAnalyticsLogger.getInstance(injector),
        PlacesFeatures.getInstance(injector),
        ReactionSessionManager.getInstance(injector),
        ReactionUtil.getInstance(injector),
        DefaultUriIntentMapper.getInstance(injector),
        DefaultSecureContextHelper.getInstance(injector),
        FbErrorReporterImpl.getInstance(injector));
  }

  /**
   * Thin generic entry used by `initViews` that injects with the view's own context.
   */
  @SuppressWarnings("unchecked")
  private static <T extends View> void injectView(T view) {
    injectMembers(view, view.getContext());
  }
}
