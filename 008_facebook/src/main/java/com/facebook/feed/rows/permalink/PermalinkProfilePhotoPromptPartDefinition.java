/*
 * Decides whether a permalink story gets a row prompting the viewer to make its photo their
 * profile picture, and wires that row's clicks. isNeeded asks for both the experiment being
 * enabled and a story with exactly one attachment whose photo carries the upsell flag. getBinder
 * composes a prompt binder with a divider binder; the first call starts a logging waterfall whose
 * id this instance reuses for every later story. A profile-button click logs and then opens the
 * profile picture editor on the attachment's media id, while a dismiss click only logs.
 * getInstance keeps one instance per Android context.
 */
package com.facebook.feed.rows.permalink;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.propertybag.PropertyBag;
import com.facebook.common.util.ContextUtils;
import com.facebook.feed.rows.abtest.AutoQESpecForMultipleRowsStoriesAbtestModule;
import com.facebook.feed.rows.core.binding.BaseBinder;
import com.facebook.feed.rows.core.binding.Binder;
import com.facebook.feed.rows.core.binding.Binders;
import com.facebook.feed.rows.core.parts.SinglePartDefinition;
import com.facebook.feed.rows.styling.BackgroundStyler;
import com.facebook.feed.rows.styling.DefaultBackgroundStyler;
import com.facebook.feed.rows.styling.PaddingStyle;
import com.facebook.feed.ui.rowtype.FeedRowType;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.ContextScope;
import com.facebook.inject.ContextScoped;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ProvisioningException;
import com.facebook.inject.ScopeSet;
import com.facebook.photos.albums.ProfilePicCoverPhotoEditHelper;
import com.facebook.photos.base.analytics.ProfilePhotoPromptLogger;
import com.facebook.photos.base.photos.PhotoFetchInfo;

import javax.inject.Inject;

@ContextScoped
public class PermalinkProfilePhotoPromptPartDefinition implements
    SinglePartDefinition<GraphQLStory, PermalinkProfilePhotoPromptView> {

  /**
   * Fallback instance for contexts without a property bag; INSTANCE_KEY is the bag key and the
   * creation lock.
   */
  private static PermalinkProfilePhotoPromptPartDefinition INSTANCE;
  private static volatile Object INSTANCE_KEY;
  /**
   * Shared row type whose views are built from the parent's context.
   */
  public static final FeedRowType rowType = new FeedRowType() {
    @Override
    public final View createView(ViewGroup parent) {
      return new PermalinkProfilePhotoPromptView(parent.getContext());
    }
  };

  /**
   * One fetch descriptor, marked user-initiated, is passed to the editor on every click.
   */
  private static final PhotoFetchInfo fetchInfo = new PhotoFetchInfo(
      PhotoFetchInfo.FetchCause.USER_INITIATED,
      new CallerContext(PermalinkProfilePhotoPromptPartDefinition.class));

  /**
   * Package-private so the inner binder's listeners can reach it through the definition reference.
   */
  final ProfilePicCoverPhotoEditHelper editHelper;
  private final BackgroundStyler backgroundStyler;
  /**
   * Set once, on the first getBinder call, then shared by all binders this instance creates.
   */
  private String waterfallId;
  private final AutoQESpecForMultipleRowsStoriesAbtestModule abtestModule;
  final ProfilePhotoPromptLogger logger;

  @Inject
  public PermalinkProfilePhotoPromptPartDefinition(
      AutoQESpecForMultipleRowsStoriesAbtestModule abtestModule,
      ProfilePicCoverPhotoEditHelper editHelper,
      BackgroundStyler backgroundStyler,
      ProfilePhotoPromptLogger logger) {
    this.editHelper = editHelper;
    this.backgroundStyler = backgroundStyler;
    this.abtestModule = abtestModule;
    this.logger = logger;
  }

  @Override
  public final FeedRowType getRowType() {
    return rowType;
  }

  /**
   * Trace: no attachments gives false; two attachments give false; one attachment with two
   * sub-attachments gives false; one attachment, no sub-attachments, and a photo with the upsell
   * flag set gives true.
   */
  private static boolean shouldUpsellProfilePicture(GraphQLStory story) {
    if (!story.hasAttachments()
        || (story.hasAttachments() && story.getAttachments().size() != 1)
        || (story.hasSubAttachments() && story.getSubAttachments().size() != 1)) {
      return false;
    }
    GraphQLStoryAttachment attachment = story.getFirstAttachment();
    // Media may have no photo, so the null check comes before reading the flag.
    if (attachment.hasMedia() && attachment.getMedia().getPhoto() != null
        && attachment.getMedia().getPhoto().getShouldUpsellAsViewerProfilePicture()) {
      return true;
    }
    return false;
  }

  @Override
  public final Binder<PermalinkProfilePhotoPromptView> getBinder(GraphQLStory story) {
    return createBinder(story);
  }

  private Binder<PermalinkProfilePhotoPromptView> createBinder(GraphQLStory story) {
    // Starts the waterfall lazily, recording whether the dismissible variant is on; since the
    // instance lives per context, stories in one context share one waterfall id.
    if (waterfallId == null) {
      waterfallId = logger.startWaterfall(abtestModule.getProfilePhotoPromptConfig().isDismissible());
    }
    // Composes the prompt binder with the story's default-padding divider so both bind and unbind
    // together.
    return Binders.compose(new ProfilePhotoPromptBinder(this, story, fetchInfo, waterfallId),
      backgroundStyler.getDividerBinder(story, PaddingStyle.DEFAULT));
  }

  @Override
  public final boolean isNeeded(GraphQLStory story) {
    return shouldShow(story);
  }

  private boolean shouldShow(GraphQLStory story) {
    // The experiment check runs first, so the story is not examined when the prompt is disabled.
    return abtestModule.getProfilePhotoPromptConfig().isEnabled() && shouldUpsellProfilePicture(story);
  }

  /**
   * Listeners are built once per binder and reattached on each bind, each capturing this binder's
   * story and waterfall id.
   */
  private class ProfilePhotoPromptBinder extends BaseBinder<PermalinkProfilePhotoPromptView> {

    private final View.OnClickListener profileButtonListener;
    private final View.OnClickListener dismissListener;
    private final GraphQLStory story;
    private final PermalinkProfilePhotoPromptPartDefinition definition;
    private final String waterfallId;

    public ProfilePhotoPromptBinder(final PermalinkProfilePhotoPromptPartDefinition definition,
        final GraphQLStory story, final PhotoFetchInfo fetchInfo, String waterfallId) {
      this.definition = definition;
      this.story = story;
      this.waterfallId = waterfallId;
      // Logs the click with the story's like and comment counts and the media id, then opens the
      // editor.
      profileButtonListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          definition.logger.logProfilePictureClicked(
              waterfallId,
              story.getLikeCount(),
              story.getCommentCount(),
              story.getFirstAttachment().getMedia().getId());
          // The waterfall id rides along in the extras under the key waterfall_id.
          Bundle extras = new Bundle();
          extras.putString("waterfall_id", waterfallId);
          Activity activity = ContextUtils.findContextOfType(view.getContext(), Activity.class);
          // The media id string is parsed as a long, so an id that is not a decimal number throws
          // NumberFormatException.
          definition.editHelper.launchProfilePictureEditor(
              Long.parseLong(story.getFirstAttachment().getMedia().getId()),
              activity,
              fetchInfo,
              extras);
        }
      };

      // The dismiss handler only logs, passing the same values as the profile click.
      dismissListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
          definition.logger.logPromptDismissed(
              waterfallId,
              story.getLikeCount(),
              story.getCommentCount(),
              story.getFirstAttachment().getMedia().getId());
        }
      };
    }

    @Override
    public final void bind(PermalinkProfilePhotoPromptView view) {
      view.setClickListeners(profileButtonListener, dismissListener);
    }

    @Override
    public final void unbind(PermalinkProfilePhotoPromptView view) {
      // Clearing both listeners keeps a recycled view from acting on the previous story.
      view.setClickListeners(null, null);
    }

  }

  /**
   * DefaultBackgroundStyler is the BackgroundStyler used when built through the injector.
   */
  private static PermalinkProfilePhotoPromptPartDefinition createInstance(InjectorLike injector) {
    return new PermalinkProfilePhotoPromptPartDefinition(
        AutoQESpecForMultipleRowsStoriesAbtestModule.getInstance(injector),
        ProfilePicCoverPhotoEditHelper.getInstance(injector),
        DefaultBackgroundStyler.getInstance(injector),
        ProfilePhotoPromptLogger.getInstance(injector));
  }

  // One instance per context, kept in the context's property bag; the static field
  // holds the instance for contexts that have no bag.
  public static PermalinkProfilePhotoPromptPartDefinition getInstance(InjectorLike injector) {
    // Same per-context creation as in the other context-scoped parts: a lazy key, scope 8 entered
    // and restored, then lookup or creation under the key's lock.
    if (INSTANCE_KEY == null) {
      synchronized (PermalinkProfilePhotoPromptPartDefinition.class) {
        if (INSTANCE_KEY == null) {
          INSTANCE_KEY = new Object();
        }
      }
    }
    ScopeSet scopeSet = ScopeSet.get();
    byte previousScope = scopeSet.enterScope((byte) 8);
    PermalinkProfilePhotoPromptPartDefinition instance;
    try {
      Context context = injector.getInjector().getInjectorThreadStack().getContext();
      if (context == null) {
        throw new ProvisioningException("Called context scoped provider outside of context scope");
      }
      ContextScope contextScope = injector.getInstance(ContextScope.class);
      PropertyBag bag = ContextScope.getPropertyBag(context);
      synchronized (INSTANCE_KEY) {
        if (bag != null) {
          instance = (PermalinkProfilePhotoPromptPartDefinition) bag.getProperty(INSTANCE_KEY);
        } else {
          instance = INSTANCE;
        }
        // Built inside the context scope so its dependencies bind to this context, then stored in
        // the bag or the static fallback.
        if (instance == null) {
          InjectorThreadStack stack = injector.getInjector().getInjectorThreadStack();
          contextScope.enterScope(context, stack);
          try {
            instance = createInstance(stack.getCurrentInjector());
          } finally {
            ContextScope.exitScope(stack);
          }
          if (bag != null) {
            bag.setProperty(INSTANCE_KEY, instance);
          } else {
            INSTANCE = instance;
          }
        }
      }
    } finally {
      scopeSet.exitScope(previousScope);
    }
    return instance;
  }
}
