/*
 * Fills in the event-style attachment layout of BaseAngoraAttachmentController. The event image is
 * used as media when it is large enough, and the container has full width and an event-specific
 * height. The title and context text come from the shared attachment utility, and no profile image
 * is shown. One application-wide instance is built by getInstance in the singleton scope.
 */
package com.facebook.feed.ui.attachments.angora.controllers;

import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.attachments.angora.AngoraGenericAttachmentView.AngoraAttachmentBodyContainer;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.text.CustomFontUtil;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AngoraEventAttachmentController extends BaseAngoraAttachmentController {

  /**
   * The single shared instance, guarded by the class lock in getInstance.
   */
  private static AngoraEventAttachmentController instance = null;

  private static AngoraEventAttachmentController newInstance(InjectorLike injector) {
    return new AngoraEventAttachmentController(ResourcesMethodAutoProvider.getInstance(injector), LegacyAngoraAttachmentUtil.getInstance(injector), CustomFontUtil.getInstance(injector));
  }

  @Inject
  public AngoraEventAttachmentController(
      Resources resources,
      LegacyAngoraAttachmentUtil attachmentUtil,
      CustomFontUtil fontUtil) {
    super(resources, attachmentUtil, fontUtil);
  }

  @Override
  protected int getDefaultMaxLines() {
    // Event attachments default to at most two lines.
    return 2;
  }

  @Override
  protected Uri getMediaUri(GraphQLStoryAttachment attachment) {
    // The event image counts as media only if it is large enough for this layout's aspect ratio;
    // otherwise the result is null.
    if (attachment.hasTarget() &&
        attachment.getTarget().hasEventImage() &&
        attachmentUtil.isImageLargeEnough(
            attachment.getTarget().getEventImage(),
            getAspectRatio())) {
      return attachment.getTarget().getEventImage().getUri();
    }
    return null;
  }

  @Override
  protected ViewGroup.LayoutParams createLayoutParams(boolean isThreeLine) {
    // isThreeLine is ignored: every event attachment fills the parent's width and takes the
    // utility's fixed event height.
    return new LinearLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        attachmentUtil.getEventHeight());
  }

  @Override
  protected int getTitleMaxLines(boolean isThreeLine) {
    // The title is capped at two lines whether or not the layout is three-line.
    return 2;
  }

  @Override
  protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
    // Events never show a profile image.
    return null;
  }

  @Override
  protected Spannable getTitleText(GraphQLStoryAttachment attachment) {
    // The title and context text are built by the shared attachment utility rather than from the
    // target here.
    return attachmentUtil.buildTitle(attachment);
  }

  @Override
  protected Spannable getContextText(GraphQLStoryAttachment attachment) {
    return attachmentUtil.buildContextText(attachment);
  }

  @Override
  protected void bindActionButton(
      AngoraAttachmentBodyContainer bodyContainer,
      GraphQLStoryAttachment attachment,
      IFeedUnitRenderer renderer) {
    // The base binding runs first; the button is then bound when the container reports an action
    // for this attachment, or hidden otherwise.
    super.bindActionButton(bodyContainer, attachment, renderer);

    if (bodyContainer.attachmentView.getActionButtonContainer().isActionAvailable(attachment)) {
      bodyContainer.attachmentView.getActionButtonContainer().bindAttachment(attachment);
    } else {
      bodyContainer.attachmentView.getActionButtonContainer().hideButton();
    }
  }

  public static AngoraEventAttachmentController getInstance(@Nullable InjectorLike injector) {
    // Check-and-create runs under the class lock; a null injector with no instance yet yields
    // null.
    synchronized (AngoraEventAttachmentController.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Built from the application injector inside both scopes; each scope is exited in its
            // own finally block.
            instance = newInstance(injector.getApplicationInjector());
          }
          finally {
            scope.exitScope(stack);
          }
        }
        finally {
          scopeSet.exitScope(previousScope);
        }
      }
    }
    return instance;
  }
}
