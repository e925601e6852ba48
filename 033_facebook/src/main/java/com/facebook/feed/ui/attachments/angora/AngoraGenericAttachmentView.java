/*
 * Shows one story attachment by handing its views to a controller chosen from the attachment's
 * style. The constructor inflates a vertical layout, pulls its three dependencies from the
 * injector tied to the view's context, and wraps the image, play button and bottom view in an
 * AngoraAttachmentBodyContainer that is reused on every bind. bindAttachmentContent looks up a
 * controller for the attachment's style; with none, the whole view is hidden and nothing is bound.
 * Otherwise the controller fills the body container, the background is chosen by whether the
 * attachment wants a transparent one, and the outbound click event is set last.
 */
package com.facebook.feed.ui.attachments.angora;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.analytics.tagging.AnalyticsTagger;
import com.facebook.analytics.view.tracking.TrackingNodes;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.feed.annotations.ForNewsfeed;
import com.facebook.feed.module.AttachmentStyleUtil_ForNewsfeedMethodAutoProvider;
import com.facebook.feed.ui.DepthAwareView;
import com.facebook.feed.ui.attachments.StoryAttachmentView;
import com.facebook.feed.ui.attachments.angora.actionbutton.AngoraActionButtonContainer;
import com.facebook.feed.ui.attachments.angora.controllers.AngoraAttachmentControllerManager;
import com.facebook.feed.ui.attachments.angora.controllers.BaseAngoraAttachmentController;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.widget.images.AspectRatioAwareUrlImage;

import javax.inject.Inject;

public class AngoraGenericAttachmentView
    extends StoryAttachmentView
    implements DepthAwareView {

  /**
   * Maps an attachment style to the controller that knows how to bind it.
   */
  protected AngoraAttachmentControllerManager controllerManager;
  private AnalyticsTagger analyticsTagger;
  /**
   * Gives the style that bindAttachmentContent uses as the lookup key.
   */
  private AttachmentStyleUtil attachmentStyleUtil2;

  /**
   * Built once in initView and passed to the chosen controller on every bind.
   */
  protected AngoraAttachmentBodyContainer bodyContainer;

  public AngoraGenericAttachmentView(Context context) {
    super(context);
    initView();
  }

  @SuppressLint("setLayoutParams")
  private void initView() {
    // Inflates first, since the body container built below finds its views among these children.
    setContentView(R.layout.feed_angora_generic_attachment_view);
    setOrientation(VERTICAL);

    // Full width, height wrapping its content, and no bottom margin.
    LinearLayout.LayoutParams genericAttachmentViewParams =
      new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    genericAttachmentViewParams.bottomMargin = 0;
    setLayoutParams(genericAttachmentViewParams);
    // Must come before the analyticsTagger call below, which would otherwise read a field that is
    // still null.
    injectView(AngoraGenericAttachmentView.class, this);

    // Both arguments are this view: the owning attachment view, and the root searched for child
    // views.
    bodyContainer = new AngoraAttachmentBodyContainer(this, this);

    // Runs after the body container exists, because it reads the container's attachmentImage.
    configurePlaceholder();

    analyticsTagger.tagView(this, AnalyticsTag.NEWSFEED_ANGORA_ATTACHMENT_VIEW, getClass());
    TrackingNodes.setTrackingNode(this, TrackingNodes.TrackingNode.ATTACHMENT);
  }

  /**
   * Called once from injectFromContext during construction; final, so subclasses cannot change how
   * fields are set.
   */
  @Inject
  public final void injectDependencies(
    AngoraAttachmentControllerManager controllerManager,
    @ForNewsfeed AttachmentStyleUtil attachmentStyleUtil,
    AnalyticsTagger analyticsTagger) {

    this.controllerManager = controllerManager;
    this.attachmentStyleUtil2 = attachmentStyleUtil;
    this.analyticsTagger = analyticsTagger;
  }

  private void configurePlaceholder() {
    bodyContainer.attachmentImage.setPlaceHolderDrawable(null);
    bodyContainer.attachmentImage.setPlaceholderBackgroundResourceId(
      R.color.feed_story_photo_placeholder_color);
  }

  @Override
  public void bindAttachmentContent(final GraphQLStoryAttachment attachment) {
    BaseAngoraAttachmentController controller =
        controllerManager.getController(attachmentStyleUtil2.getStyle(attachment));
    // A style with no registered controller hides the whole attachment and skips every step below.
    if (controller == null) {
      setVisibility(View.GONE);
      return;
    }

    // Made visible again because an earlier bind with no controller may have left it GONE.
    setVisibility(View.VISIBLE);

    // feedUnitRenderer and feedStoryUtil are inherited from StoryAttachmentView.
    controller.bindAttachment(attachment, bodyContainer, feedUnitRenderer);
    if (feedStoryUtil.shouldUseTransparentBackground(attachment)) {
      setBackgroundResource(R.color.transparent);
      // Drops left and right padding while keeping top and bottom.
      setPadding(0, getPaddingTop(), 0, getPaddingBottom());
    } else {
      setBackgroundResource(R.drawable.feed_attachment_background);
    }
    
    // Runs after the controller has bound the views.
    setOutboundClickEvent(attachment);
  }
  
  @Override
  protected View getRootAttachmentView() {
    // This view is its own root.
    return this;
  }

/**
 * Injects using the view's own context.
 */
private static <T extends View> void injectView(Class<T> clazz, T instance) {
  injectFromContext(clazz, instance, instance.getContext());
}

private static void injectFromContext(
  Class<? extends View> clazz,
  Object instance,
  Context context) {
  // Resolves the controller manager, the newsfeed style util and the tagger from the injector for
  // this context; the cast holds because the only caller passes an AngoraGenericAttachmentView.
  FbInjector injector = FbInjector.get(context);
  ((AngoraGenericAttachmentView)instance).injectDependencies(
    AngoraAttachmentControllerManager.getInstance(injector),
    AttachmentStyleUtil_ForNewsfeedMethodAutoProvider.getInstance(injector),
    AnalyticsTagger.getInstance(injector));
}

  /**
   * The action button container of the attachment's bottom view.
   */
  public AngoraActionButtonContainer getActionButtonContainer() {
    // Reaches the bottom view through the body container.
    return bodyContainer.bodyView.getActionButtonContainer();
  }

  /**
   * The views a controller fills for one attachment: the media image and its play button, and
   * the bottom view with the title, context text, profile image and action button.
   */
  public static class AngoraAttachmentBodyContainer {
    public final AngoraGenericAttachmentView attachmentView;
    /**
     * Each lookup casts to the type the controller expects; a layout view of another type throws
     * ClassCastException here.
     */
    public final AspectRatioAwareUrlImage attachmentImage;
    public final View playButton;
    public final AngoraAttachmentBottomView bodyView;

    AngoraAttachmentBodyContainer(AngoraGenericAttachmentView attachmentView, View root) {
      this.attachmentView = attachmentView;
      this.attachmentImage = (AspectRatioAwareUrlImage) root.findViewById(R.id.attachment_image);
      this.playButton = root.findViewById(R.id.attachment_play_button);
      this.bodyView = (AngoraAttachmentBottomView) root.findViewById(R.id.attachment_bottom_view);
    }
  }
}
