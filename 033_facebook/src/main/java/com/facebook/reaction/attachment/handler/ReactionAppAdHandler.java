/*
 * Renders an app-install ad attachment as a content view with an icon, name, body text, a
 * sponsored label, an optional star rating and an install button, and opens the app's native URL
 * on click. bindAttachments stores the reaction id and unit type in fields before delegating, and
 * createView reads those fields for logging and for the click listener, so binding has to come
 * before view creation. Items that fail validation, or that the invalidator reports as
 * invalidated, get no view and an analytics log entry instead. handleIntentClick reads the item
 * back out of the intent and opens its URL with click parameters.
 */
package com.facebook.reaction.attachment.handler;

import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.facebook.R;
import com.facebook.common.uri.FbUriIntentHandler;
import com.facebook.common.util.StringUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.fbui.widget.contentview.ContentViewWithButton;
import com.facebook.feed.analytics.NewsFeedAnalyticsEventBuilder;
import com.facebook.feed.logging.FeedUnitImpressionType;
import com.facebook.feed.logging.FeedUnitSponsoredImpressionLogger;
import com.facebook.feed.platformads.AppAdsInvalidator;
import com.facebook.graphql.calls.ReactionTriggerInputTriggerData;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLReactionUnitType;
import com.facebook.graphql.model.GraphQLDigitalGoodFeedUnitItem;
import com.facebook.inject.InjectorLike;
import com.facebook.reaction.ReactionIntentFactory;
import com.facebook.reaction.analytics.ReactionAnalyticsLogger;
import com.facebook.reaction.analytics.ReactionAppAdUnitImpression;
import com.facebook.reaction.attachment.ReactionAttachmentIntent;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment;
import com.facebook.reaction.protocol.graphql.FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments;
import com.facebook.reaction.ui.HighlightViewOnTouchListener;
import com.google.common.collect.Maps;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

public class ReactionAppAdHandler extends ReactionAttachmentHandler {
  private final AppAdsInvalidator appAdsInvalidator;
  private final FbUriIntentHandler uriIntentHandler;
  private final FeedUnitSponsoredImpressionLogger sponsoredImpressionLogger;
  private final NewsFeedAnalyticsEventBuilder analyticsEventBuilder;
  private final ReactionAnalyticsLogger analyticsLogger;
  private final ReactionIntentFactory intentFactory;
  /**
   * Set by bindAttachments and read by createView. It is null until the first bind and is
   * overwritten by each later bind.
   */
  private String reactionId;
  private GraphQLReactionUnitType unitType;

  @Inject
  public ReactionAppAdHandler(AppAdsInvalidator appAdsInvalidator,
      FbUriIntentHandler uriIntentHandler, FeedUnitSponsoredImpressionLogger sponsoredImpressionLogger,
      NewsFeedAnalyticsEventBuilder analyticsEventBuilder, ReactionAnalyticsLogger analyticsLogger,
      ReactionIntentFactory intentFactory,
      SecureContextHelper secureContextHelper) {
    super(secureContextHelper);
    this.appAdsInvalidator = appAdsInvalidator;
    this.uriIntentHandler = uriIntentHandler;
    this.sponsoredImpressionLogger = sponsoredImpressionLogger;
    this.analyticsEventBuilder = analyticsEventBuilder;
    this.intentFactory = intentFactory;
    this.analyticsLogger = analyticsLogger;
  }

  @Override
  public boolean bindAttachments(@Nonnull String reactionId, @Nonnull GraphQLReactionUnitType unitType,
      @Nonnull FetchReactionGraphQLInterfaces$ReactionStoryFragment$ReactionAttachments attachment) {
    this.reactionId = reactionId;
    this.unitType = unitType;
    // The fields are stored before delegating, so they are already set if the base binding goes on
    // to create views.
    return super.bindAttachments(this.reactionId, this.unitType, attachment);
  }

  @Override
  protected View createView(@Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment) {
    // Both rejection branches return this null, so no view is built for that attachment.
    ContentViewWithButton contentView = null;
    GraphQLDigitalGoodFeedUnitItem item = attachment.getDigitalGood();
    // Validation runs first because the invalidator check below dereferences the item's URL,
    // tracking and model type, and those calls would fail on a null item.
    if (!isValidItem(item)) {
      analyticsLogger.logInvalidAttachment(getStoryId(),
          ReactionTriggerInputTriggerData.Surface.ANDROID_APP_INSTALL,
          reactionId,
          unitType);
      return contentView;
    } else if (appAdsInvalidator.isInvalidated(item.getNativeUrlString(), item.getTracking(),
        new GraphQLObjectType(item.getModelObjectType()))) {
      analyticsLogger.logInvalidatedAppAd(getStoryId(),
          ReactionTriggerInputTriggerData.Surface.ANDROID_APP_INSTALL,
          reactionId,
          unitType);
      return contentView;
    }
    // The star rating is optional because isValidItem doesn't check it, so the rating bar is added
    // only when a rating is present.
    boolean hasRating = item.getStarRating() != null;

    contentView = (ContentViewWithButton) inflate(R.layout.reaction_attachment_app_ad);
    // isValidItem has already guaranteed a non-null icon, icon URI and body, so these chained
    // getters cannot hit null here.
    contentView.setThumbnailUri(item.getIcon().getUri());
    contentView.setTitleText(item.getName());
    contentView.setSubtitleText(item.getBody().getText());
    contentView.setMetaText(R.string.feed_sponsored);

    if (hasRating) {
      RatingBar ratingBar = (RatingBar) inflate(R.layout.reaction_app_ad_rating_bar);
      // The rating value is narrowed to float for RatingBar, so 4.5 becomes 4.5f.
      ratingBar.setRating((float) item.getStarRating().getValue());
      ContentView.LayoutParams layoutParams = new ContentView.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      layoutParams.useViewAs = ContentView.LayoutParams.UseViewAs.SUBTITLE;
      contentView.addView(ratingBar, layoutParams);
    }

    contentView.setActionButtonText(R.string.generic_install);
    contentView.setActionButtonTheme(ContentViewWithButton.Theme.BLUE);
    // The listener receives the current reactionId and unitType values, so a later bind doesn't
    // change what this view reports.
    contentView.setActionButtonOnClickListener(
        new ReactionAttachmentHandler$AttachmentClickListener(this, reactionId, unitType, attachment));
    contentView.setOnTouchListener(new HighlightViewOnTouchListener());
    // A sponsored impression is logged each time a view is built, and only for items that passed
    // both checks above.
    sponsoredImpressionLogger.logImpression(new ReactionAppAdUnitImpression(
        FeedUnitImpressionType.SPONSORED_IMPRESSION, item));
    return contentView;
  }

  @Override
  protected ReactionAttachmentIntent createIntent(@Nonnull FetchReactionGraphQLInterfaces$ReactionStoryAttachmentFragment attachment, View view) {
    return intentFactory.createAttachmentIntent(attachment);
  }

  @Override
  protected boolean isClickable() {
    // Always true, so every app ad attachment is treated as clickable.
    return true;
  }

  @Override
  protected void handleIntentClick(@Nonnull ReactionAttachmentIntent intent, View view) {
    // When the wrapped Android intent is null there is nothing to open, and the click is ignored.
    if (intent.intent == null) {
      return;
    }
    // Reads the ad item back from the digital_feed_unit_item extra of the intent.
    final GraphQLDigitalGoodFeedUnitItem item =
        (GraphQLDigitalGoodFeedUnitItem) intent.intent.getParcelableExtra("digital_feed_unit_item");

    // The first argument is whether the item carries sponsored data. Its tracking data is passed
    // alongside, and the returned map is then extended in place.
    final Map<String, Object> extras = analyticsEventBuilder.buildClickParameters(item.getSponsoredData() != null,
        item.getTracking());
    // Nests a map with neko_native_app_feed set to true under the temporary_parameters key of the
    // click extras.
    Map<String, Boolean> flags = Maps.newHashMap();
    flags.put("neko_native_app_feed", true);
    extras.put("temporary_parameters", flags);
    // Opens the item's native URL with the assembled extras and a null third argument.
    uriIntentHandler.open(getContext(), item.getNativeUrlString(), null, extras);
  }

  /**
   * Requires a non-null item with a non-empty name, an icon with a URI, a body with non-empty
   * text, and a non-empty native URL. The star rating is not checked.
   */
  private static boolean isValidItem(@Nullable GraphQLDigitalGoodFeedUnitItem item) {
    return item != null
          && item.getName() != null
          && !StringUtil.isEmpty(item.getName())
          && item.getIcon() != null
          && item.getIcon().getUri() != null
          && item.getBody() != null
          && !StringUtil.isEmpty(item.getBody().getText())
          && !StringUtil.isEmpty(item.getNativeUrlString());
  }

  /**
   * Resolves all seven dependencies from the injector. The secure context helper goes to the base
   * class constructor.
   */
  private static ReactionAppAdHandler createInstance(InjectorLike injector) {
    return new ReactionAppAdHandler(
        AppAdsInvalidator.getInstance(injector),
        FbUriIntentHandler.getInstance(injector),
        FeedUnitSponsoredImpressionLogger.getInstance(injector),
        NewsFeedAnalyticsEventBuilder.getInstance(injector),
        ReactionAnalyticsLogger.getInstance(injector),
        ReactionIntentFactory.getInstance(injector),
        (SecureContextHelper) DefaultSecureContextHelper.getInstance(injector));
  }

  /**
   * Builds a new handler on every call, since no instance is cached here.
   */
  public static ReactionAppAdHandler getInstance(InjectorLike injector) {
    return createInstance(injector);
  }

  /**
   * The provider is created with the scope-aware flag set to false, so handlers it supplies are
   * built without entering a scope.
   */
  public static Provider<ReactionAppAdHandler> getProvider(InjectorLike injector) {
    return new Provider_ReactionAppAdHandler__com_facebook_reaction_attachment_handler_ReactionAppAdHandler__INJECTED_BY_TemplateInjector(injector, false);
  }
}
