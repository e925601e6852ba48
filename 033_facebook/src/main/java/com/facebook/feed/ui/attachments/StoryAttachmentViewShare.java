/*
 * Renders a link-style story attachment: an optional image with a play overlay, a title, a
 * subtitle, and on the right either a save button or a collection plus button. The constructor
 * inflates the layout, builds the save button, plus button and confirmation view in code, then
 * pulls services from the context's injector and tags views for tracking. bindAttachmentContent
 * sets each part's visibility from the attachment and hides the whole view when it would be empty.
 * Collection add and remove requests from the plus button come back through the listener methods,
 * get stamped with surface and mechanism, are posted to the server, and are confirmed or reverted
 * on the UI thread.
 */
package com.facebook.feed.ui.attachments;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.common.executors.DefaultAndroidThreadUtil;
import com.facebook.common.util.StringLocaleUtil;
import com.facebook.common.util.StringUtil;
import com.facebook.fbservice.ops.OperationResultFutureCallback;
import com.facebook.fbservice.service.OperationResult;
import com.facebook.fbservice.service.ServiceException;
import com.facebook.feed.server.TimelineGraphPostService;
import com.facebook.feed.ui.DepthAwareView;
import com.facebook.feed.ui.imageloader.FeedImageLoader;
import com.facebook.feed.ui.imageloader.FeedImageLoader.FeedImageType;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLStoryActionLink;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.graphql.model.GraphQLTimelineAppCollection;
import com.facebook.inject.FbInjector;
import com.facebook.story.UpdateTimelineAppCollectionParams;
import com.facebook.widget.images.UrlImage;
import com.google.common.util.concurrent.ListenableFuture;

import javax.inject.Inject;
import com.facebook.story.UpdateTimelineAppCollectionParams$Action;

/**
 * Implements CollectionUpdateRequestListener so the plus button, bound with this view as its
 * listener, routes collection updates back here for submission.
 */
public class StoryAttachmentViewShare extends StoryAttachmentView
    implements DepthAwareView, CollectionUpdateRequestListener {

  /* package access */ FbErrorReporter errorReporter;
  private AndroidThreadUtil threadUtil;
  private FeedImageLoader feedImageLoader;
  private SaveButtonUtils saveButtonUtils;
  private TimelineGraphPostService postService;
  private final UrlImage imageView;
  private final TextView titleView;
  private final TextView subtitleView;
  /**
   * Null when the chosen layout has no share_story_play_button; every use checks for null first.
   */
  private final View playButton;
  /**
   * Divider next to the action icons; it is shown only together with the save button.
   */
  private final View actionIconDivider;
  /**
   * Holds both the save button and the plus button, which are added to it in code; at most one of
   * them is visible after a bind.
   */
  private final ViewGroup rightSection;
  private final SaveButton saveButton;
  protected final TimelineCollectionPlusButtonView plusButtonView;

  /**
   * Added below the text in the text container; it temporarily replaces the subtitle while a
   * non-toggle collection change is shown.
   */
  private final UpdateTimelineCollectionConfirmationView confirmationView;

  public StoryAttachmentViewShare(Context context) {
    this(context, null);
  }

  public StoryAttachmentViewShare(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public StoryAttachmentViewShare(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, R.layout.feed_story_attachment_style_base);
  }

  /**
   * attachmentLayoutId lets callers swap the layout, but it must contain the image, title,
   * subtitle, divider, right section and text container ids used below; only the play button is
   * optional.
   */
  public StoryAttachmentViewShare(
      Context context, AttributeSet attrs, int defStyle, int attachmentLayoutId) {
    super(context, attrs);

    setContentView(attachmentLayoutId);

    imageView = (UrlImage) getView(R.id.story_attachment_image);
    // No placeholder drawable is used; only the placeholder background colour shows while the
    // image loads.
    imageView.setPlaceHolderDrawable(null);
    imageView.setPlaceholderBackgroundResourceId(R.color.feed_story_photo_placeholder_color);

    titleView = (TextView) getView(R.id.story_attachment_title);
    subtitleView = (TextView) getView(R.id.story_attachment_subtitle);
    playButton = getOptionalView(R.id.share_story_play_button).orNull();
    actionIconDivider = getView(R.id.attachment_action_icon_divider);
    rightSection = (ViewGroup) getView(R.id.story_attachment_right_section);

    this.saveButton = new SaveButton(getContext());

    Resources resources = getResources();
    // The dimensions named as margins are applied as padding, so the space around the icon is part
    // of the button's own bounds and touch area.
    saveButton.setPadding(
        resources.getDimensionPixelSize(R.dimen.feed_legacy_attachment_save_button_left_margin),
        resources.getDimensionPixelSize(R.dimen.feed_legacy_attachment_save_button_top_margin),
        resources.getDimensionPixelSize(R.dimen.feed_legacy_attachment_save_button_right_margin),
        resources.getDimensionPixelSize(R.dimen.feed_legacy_attachment_save_button_bottom_margin));

    rightSection.addView(saveButton);

    int mediumSpace = resources.getDimensionPixelSize(R.dimen.feed_timeline_app_collection_button_margin);

    plusButtonView = new TimelineCollectionPlusButtonView(getContext());
    // No left padding, so the plus button sits tight against whatever precedes it in the right
    // section.
    plusButtonView.setPadding(0, mediumSpace, mediumSpace, mediumSpace);
    rightSection.addView(plusButtonView);

    confirmationView = new UpdateTimelineCollectionConfirmationView(getContext());
    LinearLayout textContainer = (LinearLayout) getView(R.id.story_attachment_text_container);
    textContainer.addView(confirmationView);

    confirmationView.setLayoutParams(new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

    // Must run before any bind, because bindAttachmentContent and updateActionButtons use the
    // image loader and save-button utilities that this call sets.
    injectView(StoryAttachmentViewShare.class, this);

    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
    TrackingNodes.setTrackingNode(imageView, TrackingNodes.TrackingNode.PHOTO);
    TrackingNodes.setTrackingNode(titleView, TrackingNodes.TrackingNode.TITLE);
    TrackingNodes.setTrackingNode(subtitleView, TrackingNodes.TrackingNode.SUBTITLE);
    TrackingNodes.setTrackingNode(plusButtonView, TrackingNodes.TrackingNode.COLLECTION_ADD_BUTTON);
    TrackingNodes.setTrackingNode(saveButton, TrackingNodes.TrackingNode.SAVE_BUTTON);
  }

  /**
   * Receives the services resolved by injectFromContext; all five fields stay null until this has
   * run.
   */
  @Inject
  public final void injectDependencies(
      FeedImageLoader feedImageLoader,
      FbErrorReporter errorReporter,
      SaveButtonUtils saveButtonUtils,
      TimelineGraphPostService postService,
      AndroidThreadUtil threadUtil){
    this.feedImageLoader = feedImageLoader;
    this.errorReporter = errorReporter;
    this.saveButtonUtils = saveButtonUtils;
    this.postService = postService;
    this.threadUtil = threadUtil;
  }

  @Override
  public void bindAttachmentContent(GraphQLStoryAttachment storyAttachment) {
    // An image is shown only when both the media and its image exist; media without an image
    // counts as no image.
    boolean hasImage = storyAttachment.getMedia() != null && storyAttachment.getMedia().getImage() != null;
    if (hasImage) {
      imageView.setVisibility(View.VISIBLE);
      imageView.setImageParams(
          feedImageLoader.getImageParams(storyAttachment.getMedia(), FeedImageType.Share));
      if (playButton != null) {
        if (storyAttachment.getMedia().getIsPlayable()) {
          playButton.setVisibility(View.VISIBLE);
          // bringToFront moves the play button to the top of its parent's drawing order so it is
          // drawn over the image.
          playButton.bringToFront();
        } else {
          playButton.setVisibility(View.GONE);
        }
      }
    } else {
      imageView.setVisibility(View.GONE);
      if (playButton != null) {
        playButton.setVisibility(View.GONE);
      }
    }

    updateActionButtons(storyAttachment);
    // Hidden on every bind so a confirmation shown for an earlier attachment does not carry over
    // to this one.
    confirmationView.setVisibility(View.GONE);

    String title = getAttachmentText(storyAttachment);
    String subtitle = getAttachmentCaption(storyAttachment);

    titleView.setText(title);
    setSubTitleText(subtitle);
    setOutboundClickEvent(storyAttachment);
    // For example, no media, an empty title and an empty caption hide the whole attachment; any
    // one of the three keeps it visible.
    if (!hasImage && StringUtil.isEmpty(title) && StringUtil.isEmpty(subtitle)) {
      setVisibility(View.GONE);
    } else {
      setVisibility(View.VISIBLE);
    }
  }

  /**
   * Protected so subclasses can change how the subtitle is shown; an empty subtitle hides the view
   * instead of leaving a blank line.
   */
  protected void setSubTitleText(String subtitle) {
    if (StringUtil.isEmpty(subtitle)) {
      subtitleView.setVisibility(View.GONE);
    } else {
      subtitleView.setText(subtitle);
      subtitleView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * All three action views are reset to GONE first, then at most one button is shown: a saveable
   * attachment gets the save button and divider, otherwise a collection-capable one gets the plus
   * button.
   */
  private void updateActionButtons(GraphQLStoryAttachment storyAttachment) {
    saveButton.setVisibility(View.GONE);
    plusButtonView.setVisibility(View.GONE);
    actionIconDivider.setVisibility(View.GONE);
    if (saveButtonUtils.isSaveable(storyAttachment)) {
      GraphQLStoryActionLink link =
              storyAttachment.getActionLink(GraphQLObjectType.ObjectType.SaveActionLink);
      // The save target and context come from the attachment's SaveActionLink; this branch relies
      // on that link being present whenever isSaveable is true.
      saveButton.bind(link.getSaveTarget(), CurationSurface.NATIVE_STORY,
          storyAttachment.getParentStory(), link.getSaveContext(), null);
      saveButton.setVisibility(View.VISIBLE);
      actionIconDivider.setVisibility(View.VISIBLE);
    } else if (canAddToCollection(storyAttachment)) {
      plusButtonView.bind(storyAttachment, this, CurationSurface.NATIVE_STORY);
      plusButtonView.setVisibility(View.VISIBLE);
    }
  }

  /**
   * Copies the incoming request with its action forced to ADD and hands it to
   * submitCollectionUpdate.
   */
  @Override  // CollectionUpdateRequestListener
  public void addToCollection(
      CollectionUpdateResultListener listener,
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams request) {
      submitCollectionUpdate(
          collection,
          new UpdateTimelineAppCollectionParams.Builder(request)
              .setAction(UpdateTimelineAppCollectionParams$Action.ADD)
              .build());
  }

  /**
   * Same as addToCollection but forces the action to REMOVE.
   */
  @Override  // CollectionUpdateRequestListener
  public void removeFromCollection(
      CollectionUpdateResultListener listener,
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams request) {
      submitCollectionUpdate(
          collection,
          new UpdateTimelineAppCollectionParams.Builder(request)
              .setAction(UpdateTimelineAppCollectionParams$Action.REMOVE)
              .build());
  }

  /**
   * Rebuilds the request with surface NATIVE_STORY and a mechanism taken from isToggle, e.g. a
   * toggle request gets TOGGLE_BUTTON and any other gets ADD_BUTTON. Non-toggle requests show the
   * confirmation at once, before the server replies. The server call's result is delivered on the
   * UI thread, where success confirms the plus button's state and a service exception reverts both
   * views and reports the error.
   */
  private void submitCollectionUpdate(
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams request) {
    request = new UpdateTimelineAppCollectionParams.Builder(request)
        .setCurationSurface(CurationSurface.NATIVE_STORY)
        .setCurationMechanism(
            request.isToggle() ? CurationMechanism.TOGGLE_BUTTON : CurationMechanism.ADD_BUTTON)
        .build();

    // Toggle-button updates skip the confirmation.
    if (!request.isToggle()) {
      showCollectionAction(collection, request.getAction());
    }

    ListenableFuture<OperationResult> future = postService.updateAppCollection(request);

    // The request variable is reassigned above, so a separate final copy is needed for the
    // anonymous callback to capture.
    final UpdateTimelineAppCollectionParams finalizedRequest = request;
    threadUtil.addUiThreadCallback(future, new OperationResultFutureCallback() {
      @Override
      protected void onSuccessfulResult(OperationResult result) {
        plusButtonView.confirmUpdate();
      }

      @Override
      protected void onServiceException(ServiceException error) {
        // Reverts the plus button first, then the confirmation view, both keyed on the same action
        // as the request that failed.
        plusButtonView.revertUpdate(collection, finalizedRequest.getAction());
        applyConfirmationAction(finalizedRequest.getAction());
        errorReporter.reportError(
            "StoryAttachmentViewShare_TimelineAppCollection_update",
            StringLocaleUtil.format(
                "Failed to add item to Timeline Collection due to server exception %s.",
                error.toString()));
      }
    });
  }

  /**
   * Hides the subtitle so the confirmation takes its place in the text container; the next bind
   * hides the confirmation again.
   */
  private void showCollectionAction(
      GraphQLTimelineAppCollection collection,
      UpdateTimelineAppCollectionParams$Action action) {
    if (confirmationView != null) {
      confirmationView.showConfirmation(collection, action);
      subtitleView.setVisibility(View.GONE);
    }
  }

  /**
   * Runs on every failure, including toggle requests for which no confirmation was shown.
   */
  private void applyConfirmationAction(UpdateTimelineAppCollectionParams$Action action) {
    confirmationView.revertAction(action);
  }

  /**
   * True only when the attachment has an add or remove collection action link, has a target, and
   * is not saveable, so saving always takes precedence.
   */
  private boolean canAddToCollection(GraphQLStoryAttachment storyAttachment) {
    return storyAttachment.hasActionLinkOfTypes(
        GraphQLObjectType.ObjectType.AddToTimelineAppCollectionActionLink,
        GraphQLObjectType.ObjectType.RemoveFromTimelineAppCollectionActionLink) &&
        storyAttachment.getTarget() != null && !saveButtonUtils.isSaveable(storyAttachment);
  }

  private static <T extends View> void injectView(Class<T> clazz, T instance) {
    injectFromContext(clazz, instance, instance.getContext());
  }

  /**
   * Resolves each dependency from the context's FbInjector and passes them to injectDependencies;
   * the cast means instance must be a StoryAttachmentViewShare.
   */
  private static void injectFromContext(Class class_, Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    ((StoryAttachmentViewShare) instance).injectDependencies(
        FeedImageLoader.getInstance(injector),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector),
        SaveButtonUtils.getInstance(injector),
        TimelineGraphPostService.getInstance(injector),
        (AndroidThreadUtil) DefaultAndroidThreadUtil.getInstance(injector));
  }
}
