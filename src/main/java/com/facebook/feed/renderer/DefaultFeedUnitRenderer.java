/*
 * Profile, link and attachment clicks build their listener through createUriClickListener, which
 * logs the optional event and hands the uri to the feed intent builder at click time. Profile uris
 * come from FBLinks.PROFILE_FORMAT and the profile id. Feedback and story clicks instead build an
 * intent and start it through the secure context helper. When there is nothing to open, the
 * guarded binders set a null listener, so a view drops any listener an earlier bind left on it.
 */
package com.facebook.feed.renderer;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.analytics.logger.AnalyticsLogger;
import com.facebook.analytics.logger.HoneyClientEvent;
import com.facebook.api.ufiservices.common.FeedbackLoggingParams;
import com.facebook.common.fblinks.FBLinks;
import com.facebook.content.SecureContextHelper;
import com.facebook.feed.ui.BindableFeedUnitView;
import com.facebook.graphql.model.FeedUnit;
import com.facebook.graphql.model.GraphQLCatchallNode;
import com.facebook.graphql.model.GraphQLFeedback;
import com.facebook.graphql.model.GraphQLProfile;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.intent.feed.IFeedIntentBuilder;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

/**
 * The renderer the app binds: hands each unit to its BindableFeedUnitView, and opens profiles,
 * links, permalinks and comments through the feed intent builder, logging the click's event
 * first.
 */
public class DefaultFeedUnitRenderer implements IFeedUnitRenderer {

  public static final String EXTRA_FEEDBACK_LOGGING_PARAMS = "feedback_logging_params";

  private final IFeedIntentBuilder feedIntentBuilder;
  private final SecureContextHelper secureContextHelper;
  private final AnalyticsLogger analyticsLogger;

  @Inject
  public DefaultFeedUnitRenderer(
      IFeedIntentBuilder feedIntentBuilder,
      SecureContextHelper secureContextHelper,
      AnalyticsLogger analyticsLogger) {
    this.feedIntentBuilder = feedIntentBuilder;
    this.secureContextHelper = secureContextHelper;
    this.analyticsLogger = analyticsLogger;
  }

  /**
   * Builds a new renderer on every call, with nothing cached.
   */
  public static DefaultFeedUnitRenderer getInstance(InjectorLike injector) {
    return new DefaultFeedUnitRenderer(
        injector.getInstance(IFeedIntentBuilder.class),
        injector.getInstance(SecureContextHelper.class),
        injector.getInstance(AnalyticsLogger.class));
  }

  /**
   * Each get() makes a fresh renderer through getInstance, using the injector captured here.
   */
  public static Provider<DefaultFeedUnitRenderer> getProvider(final InjectorLike injector) {
    return new Provider<DefaultFeedUnitRenderer>() {
      @Override
      public DefaultFeedUnitRenderer get() {
        return getInstance(injector);
      }
    };
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean render(
      FeedUnit feedUnit,
      View view,
      ViewGroup parent,
      FeedUnitViewStyle viewStyle,
      boolean showMenuButton,
      boolean isInlineStyle,
      StoryRenderContext storyRenderContext) {
    // A null unit, or a view that can't bind units, is reported as not rendered instead of
    // throwing.
    if (feedUnit == null || !(view instanceof BindableFeedUnitView)) {
      return false;
    }
    // The generic type can't be checked at run time, so a view that binds only one unit type fails
    // inside bindFeedUnit rather than here; its bind result becomes the return value.
    return ((BindableFeedUnitView<FeedUnit>) view)
        .bindFeedUnit(feedUnit, viewStyle, showMenuButton, isInlineStyle, storyRenderContext);
  }

  /**
   * Renders without the menu button, in the feed's own (not inline) style.
   */
  public boolean render(
      FeedUnit feedUnit,
      View view,
      ViewGroup parent,
      FeedUnitViewStyle viewStyle,
      StoryRenderContext storyRenderContext) {
    return render(feedUnit, view, parent, viewStyle, false, false, storyRenderContext);
  }

  /**
   * Clicks on the actor's view log the event and open the actor's profile.
   */
  public void renderActorProfile(
      View actorView, @Nullable GraphQLProfile profile, @Nullable HoneyClientEvent event) {
    // Without an id there is no profile to open, so the listener is cleared and the view made
    // unclickable, dropping any click an earlier bind set.
    if (profile == null || profile.getId() == null) {
      actorView.setOnClickListener(null);
      actorView.setClickable(false);
      return;
    }
    actorView.setOnClickListener(
        createUriClickListener(String.format(FBLinks.PROFILE_FORMAT, profile.getId()), event));
  }

  /**
   * The text of the story's message; empty when it has none.
   */
  public CharSequence getStoryText(GraphQLStory story, boolean includeSubstories) {
    if (story.getMessage() != null && story.getMessage().getText() != null) {
      return story.getMessage().getText();
    }
    // The recursive call passes false, so only one level is read: a share without text whose
    // attached story says "hi" gives "hi", and a story attached to that one is never read.
    if (includeSubstories && story.getAttachedStory() != null) {
      return getStoryText(story.getAttachedStory(), false);
    }
    return "";
  }

  @Override
  public boolean bindActionLink(
      View view, GraphQLStoryAttachment attachment, @Nullable GraphQLStoryActionLink actionLink) {
    String url = getLinkUrl(attachment, actionLink);
    // getLinkUrl may return the attachment's url as it is, so null and empty both mean nothing to
    // open.
    if (url == null || url.isEmpty()) {
      view.setOnClickListener(null);
      view.setClickable(false);
      return false;
    }
    view.setOnClickListener(createUriClickListener(url, null));
    return true;
  }

  @Override
  @Nullable
  public String getLinkUrl(
      GraphQLStoryAttachment attachment, @Nullable GraphQLStoryActionLink actionLink) {
    // A link with a null or empty url falls back to the attachment: an action link with url "" on
    // an attachment with a url opens the attachment's url.
    if (actionLink != null && actionLink.getUrl() != null && !actionLink.getUrl().isEmpty()) {
      return actionLink.getUrl();
    }
    return attachment == null ? null : attachment.getUrlString();
  }

  @Override
  public void bindAttachmentView(View view, GraphQLStoryAttachment attachment) {
    // With no action link only the attachment's url counts; the boolean result is dropped, and no
    // event is logged.
    bindActionLink(view, attachment, null);
  }

  @Override
  public void attachClickListener(
      View view, GraphQLCatchallNode profile, @Nullable HoneyClientEvent event) {
    // Unlike renderActorProfile, only the listener is cleared; the view's clickable flag is left
    // as it was.
    if (profile == null || profile.getId() == null) {
      view.setOnClickListener(null);
      return;
    }
    view.setOnClickListener(
        createUriClickListener(String.format(FBLinks.PROFILE_FORMAT, profile.getId()), event));
  }

  @Override
  public View.OnClickListener createUriClickListener(
      final String uri, @Nullable final HoneyClientEvent event) {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The same event object is reported on every click, before the url is handled.
        logEvent(event);
        // The context comes from the clicked view at click time, not from binding.
        feedIntentBuilder.handleUrl(v.getContext(), uri);
      }
    };
  }

  @Override
  public void bindFeedbackClick(
      View view,
      final GraphQLFeedback feedback,
      @Nullable final FeedbackLoggingParams loggingParams,
      @Nullable final HoneyClientEvent event,
      String clickTag) {
    // Without a feedback id there is no comment permalink to open.
    if (feedback == null || feedback.getId() == null) {
      view.setOnClickListener(null);
      return;
    }
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        logEvent(event);
        Intent intent = feedIntentBuilder.getCommentPermalinkIntent(null, feedback.getId());
        if (loggingParams != null) {
          intent.putExtra(EXTRA_FEEDBACK_LOGGING_PARAMS, loggingParams);
        }
        // Comment screens start through the secure context helper rather than through handleUrl.
        secureContextHelper.startFacebookActivity(intent, v.getContext());
      }
    });
  }

  /**
   * Opens the profile's page now; a profile without an id opens nothing.
   */
  public void launchProfile(View view, @Nullable GraphQLProfile profile) {
    // Unlike the binders, this navigates at once and logs nothing.
    if (profile == null || profile.getId() == null) {
      return;
    }
    feedIntentBuilder.handleUrl(
        view.getContext(), String.format(FBLinks.PROFILE_FORMAT, profile.getId()));
  }

  @Override
  public void bindStoryClick(View view, final GraphQLStory story) {
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The intent is built when the click comes; a null intent leaves the click without effect.
        Intent intent = feedIntentBuilder.buildPermalinkIntent(story);
        if (intent != null) {
          secureContextHelper.startFacebookActivity(intent, v.getContext());
        }
      }
    });
  }

  /**
   * The shared logging step of the click listeners; a null event lets callers bind clicks without
   * analytics.
   */
  private void logEvent(@Nullable HoneyClientEvent event) {
    if (event != null) {
      analyticsLogger.reportEvent(event);
    }
  }
}
