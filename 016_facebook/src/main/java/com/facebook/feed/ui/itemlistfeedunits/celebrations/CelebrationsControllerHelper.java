/*
 * Builds the click behaviour and analytics events for celebrations tiles. attachLogging wires a
 * click on the profile area together with a profile event. createMessageClickListener returns a
 * URI listener that opens message compose for the profile id. createPostClickListener logs a post
 * event on each click and, when the view's context is an Activity, launches the composer aimed at
 * the profile's timeline with the profile's privacy scope. getInstance builds a new helper on
 * every call.
 */
package com.facebook.feed.ui.itemlistfeedunits.celebrations;

import android.app.Activity;
import android.view.View;

import com.facebook.analytics.DefaultAnalyticsLogger;
import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.composer.activity.ComposerLauncherImpl;
import com.facebook.ipc.composer.launch.ComposerLauncher;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.renderer.DefaultFeedUnitRenderer;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLCelebrationsFeedUnitItem;
import com.facebook.inject.InjectorLike;
import com.facebook.ipc.composer.intent.ComposerIntentBuilder;
import com.facebook.ipc.composer.intent.ComposerTargetData;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder;
import com.facebook.ipc.composer.model.ComposerSourceType;
import com.facebook.ipc.composer.model.TargetType;
import com.facebook.pages.composer.ipc.PagesManagerComposerIntentBuilder;

import javax.inject.Inject;

/**
 * Manages the attaching of click listeners to celebrations views.
 */
public class CelebrationsControllerHelper {

  /**
   * Left package-private and final because the anonymous listener in createPostClickListener reads
   * analyticsEventBuilder, analyticsLogger, composerIntentBuilder and composerLauncher when a
   * click happens.
   */
  final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  final AnalyticsLogger analyticsLogger;
  final ComposerIntentBuilder composerIntentBuilder;
  final ComposerLauncher composerLauncher;

  private final IFeedUnitRenderer feedUnitRenderer;

  private static CelebrationsControllerHelper createInstance(InjectorLike injector) {
    return new CelebrationsControllerHelper(
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        DefaultAnalyticsLogger.getInstance(injector),
        PagesManagerComposerIntentBuilder.getInstance(injector),
        ComposerLauncherImpl.getInstance(injector),
        DefaultFeedUnitRenderer.getInstance(injector));
  }

  /**
   * Returns a new helper each time; there is no caching, so each CelebrationsController holds its
   * own helper.
   */
  public static CelebrationsControllerHelper getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  @Inject
  public CelebrationsControllerHelper(
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder,
      AnalyticsLogger analyticsLogger,
      ComposerIntentBuilder composerIntentBuilder,
      ComposerLauncher composerLauncher,
      IFeedUnitRenderer feedUnitRenderer) {
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.analyticsLogger = analyticsLogger;
    this.composerIntentBuilder = composerIntentBuilder;
    this.composerLauncher = composerLauncher;
    this.feedUnitRenderer = feedUnitRenderer;
  }

  /**
   * The event is built from the item's tracking codes, and the renderer attaches a listener that
   * pairs the profile with that event.
   */
  public void attachLogging(View view, GraphQLCelebrationsFeedUnitItem item) {
    GraphQLCatchallNode profile = item.getProfile().getCatchallNode();
    HoneyClientEvent logEvent =
        analyticsEventBuilder.getCelebrationsProfileEvent(item.getTrackingCodes());
    feedUnitRenderer.attachClickListener(view, profile, logEvent);
  }

  public View.OnClickListener createMessageClickListener(final GraphQLCelebrationsFeedUnitItem item) {
    final GraphQLCatchallNode profile = item.getProfile().getCatchallNode();
    // The message event is built once, at bind time, while the post event in
    // createPostClickListener is built fresh on each click.
    HoneyClientEvent messageEvent = analyticsEventBuilder.getCelebrationsMessageEvent(item.getTrackingCodes());

    String messageUri = StringLocaleUtil.format("fb://messaging/compose/%s", profile.id);
    return feedUnitRenderer.createUriClickListener(messageUri, messageEvent);
  }

  public View.OnClickListener createPostClickListener(final GraphQLCelebrationsFeedUnitItem item) {
    final GraphQLCatchallNode profile = item.getProfile().getCatchallNode();

    // The listener captures the final item and profile, so it keeps acting on this tile's data
    // until it is rebound.
    return new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        analyticsLogger.reportEvent(analyticsEventBuilder.getCelebrationsPostEvent(item.getTrackingCodes()));

        // With a non-Activity context the post event is still reported, but no composer is
        // launched. The privacy model copies the label and icon name from postedItemPrivacyScope,
        // so that scope and its icon image must not be null.
        if (view.getContext() instanceof Activity) {
          FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel privacyModel =
              new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$Builder()
                  .setLabel(profile.postedItemPrivacyScope.getLabel())
                  .setIconImage(new FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel$IconImageModel$Builder()
                      .setName(profile.postedItemPrivacyScope.getIconImage().name).build())
                  .build();

          // profile.id must parse as a long, or NumberFormatException is thrown. profilePicture
          // may be missing, as bindItem allows, in which case no picture url is passed.
          composerLauncher.launchComposer(
              composerIntentBuilder.createIntent(
                  null,
                  ComposerSourceType.FEED_UNIT_CELEBRATIONS,
                  new ComposerTargetData.Builder(Long.parseLong(profile.id), TargetType.USER)
                      .setTargetName(profile.name)
                      .setTargetProfilePicUrl(
                          profile.profilePicture == null ? null : profile.profilePicture.uriString)
                      .setTargetPrivacy(privacyModel)
                      .build()),
              1756,
              (Activity) view.getContext());
        }
      }
    };
  }
}
