/*
 * Fills in the avatar-style attachment layout of BaseAngoraAttachmentController: which images to
 * load, a bold title with an optional second line, the context line, and whether the action button
 * shows. Each override reads the attachment, its target or its parent story. Page-like stories
 * take priority and use the page's extra info and like count. getInstance builds the single
 * application-wide instance inside the singleton scope with the application injector.
 */
package com.facebook.feed.ui.attachments.angora.controllers;

import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.feed.renderer.IFeedUnitRenderer;
import com.facebook.feed.ui.attachments.angora.AngoraGenericAttachmentView.AngoraAttachmentBodyContainer;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.resources.ResourceUtils;
import com.facebook.text.CustomFontUtil;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;
import com.facebook.graphql.model.GraphQLStory$PageStoryType;

@Singleton
public class AngoraAvatarAttachmentController extends BaseAngoraAttachmentController {

  /**
   * The single shared instance, read and written only under the class lock in getInstance.
   */
  private static AngoraAvatarAttachmentController instance = null;

  /**
   * Built once from the request_sent string; every friend-request attachment gets this same object
   * back.
   */
  private final Spannable requestSentText;

  private static AngoraAvatarAttachmentController newInstance(InjectorLike injector) {
    return new AngoraAvatarAttachmentController(ResourcesMethodAutoProvider.getInstance(injector), LegacyAngoraAttachmentUtil.getInstance(injector), CustomFontUtil.getInstance(injector));
  }

  @Inject
  public AngoraAvatarAttachmentController(
      Resources resources,
      LegacyAngoraAttachmentUtil attachmentUtil,
      CustomFontUtil fontUtil) {
    super(resources, attachmentUtil, fontUtil);

    // Reads the string once at construction, so later calls to getContextText do no resource
    // lookup for this case.
    requestSentText = SpannableStringBuilder.valueOf(resources.getString(R.string.request_sent));
  }

  @Override
  protected Uri getMediaUri(GraphQLStoryAttachment attachment) {
    // The target's avatar image counts as media only when it is large enough for this layout's
    // aspect ratio; otherwise the result is null.
    if (attachment.hasTarget() &&
        attachment.getTarget().hasAvatarImage() &&
        attachmentUtil.isImageLargeEnough(
            attachment.getTarget().getAvatarImage(),
            getAspectRatio())) {
      return attachment.getTarget().getAvatarImage().getUri();
    }
    return null;
  }

  @Override
  protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
    // The profile picture comes from the target, parsed from its URI string; the result is null
    // when there is no target or no picture.
    return (attachment.hasTarget() && attachment.getTarget().hasProfilePicture() ?
            Uri.parse(attachment.getTarget().getProfilePicture().getUriString()) :
            null);
  }

  @Override
  protected Spannable getTitleText(GraphQLStoryAttachment attachment) {
    // nullToEmpty keeps valueOf from receiving null. With no title the builder starts empty and
    // gets no bold span.
    SpannableStringBuilder titleBuilder =
        SpannableStringBuilder.valueOf(Strings.nullToEmpty(attachment.getTitle()));
    if (!Strings.isNullOrEmpty(attachment.getTitle())) {
      // The bold span covers the whole title, for example 0 to 4 for a four-letter title. With
      // SPAN_INCLUSIVE_EXCLUSIVE, text appended at the end is not bolded, so the second line stays
      // in regular weight.
      titleBuilder.setSpan(
          fontUtil.getBoldSpan(),
          0,
          attachment.getTitle().length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }

    GraphQLStory storyOfAttachment = attachment.getParentStory();
    // A page-like story with page extra info takes the second line. Otherwise the target's
    // secondary text is used, and with neither the title stands alone. A line break goes before
    // whichever second line is appended.
    if (isPageLike(storyOfAttachment) && storyOfAttachment.getPrimaryTarget().getPage() != null && storyOfAttachment
        .getPrimaryTarget().getPage().hasExtraInfo()) {
      appendLineBreak(titleBuilder);
      titleBuilder.append(storyOfAttachment.getPrimaryTarget().getPage().getExtraInfo());
    } else if (attachment.hasTarget() && attachment.getTarget().hasSecondaryText()) {
      appendLineBreak(titleBuilder);
      titleBuilder.append(attachment.getTarget().getSecondaryText().getText());
    }
    return titleBuilder;
  }

  @Override
  protected Spannable getContextText(GraphQLStoryAttachment attachment) {
    GraphQLStory storyOfAttachment = attachment.getParentStory();
    // Order of choice: a positive page like count, then a sent friend request, then the
    // description, else null. A like count of 0 falls through to the later cases.
    if (isPageLike(storyOfAttachment) && storyOfAttachment.getPrimaryTarget().getPage() != null &&
        storyOfAttachment.getPrimaryTarget().getPage().getLikeCount() > 0) {
      int likes = storyOfAttachment.getPrimaryTarget().getPage().getLikeCount();
      // Passes both the one and many string ids with the count, so a single like and several likes
      // get different wording.
      return SpannableStringBuilder.valueOf(
          ResourceUtils.getQuantityString(
              resources,
              R.string.feed_feedback_likes_one,
              R.string.feed_feedback_likes_many,
              likes));
    } else if (attachment.isFriendRequestSent()) {
      return requestSentText;
    } else if (attachment.getDescription() != null) {
      return SpannableStringBuilder.valueOf(attachment.getDescription().getText());
    }
    return null;
  }

  @Override
  protected void bindActionButton(
      AngoraAttachmentBodyContainer bodyContainer,
      GraphQLStoryAttachment attachment,
      IFeedUnitRenderer renderer) {
    // The base binding runs first; this class then only decides whether the button is bound or
    // hidden.
    super.bindActionButton(bodyContainer, attachment, renderer);

    // The button is bound only when its container says the action is available for this
    // attachment; otherwise it is hidden explicitly.
    if (bodyContainer.attachmentView.getActionButtonContainer().isActionAvailable(attachment)) {
      bodyContainer.attachmentView.getActionButtonContainer().bindAttachment(attachment);
    } else {
      bodyContainer.attachmentView.getActionButtonContainer().hideButton();
    }
  }

  private boolean isPageLike(GraphQLStory storyOfAttachment) {
    // A null parent story counts as not page-like, so callers can pass getParentStory straight in.
    return storyOfAttachment != null && storyOfAttachment.getPageStoryType() ==
        GraphQLStory$PageStoryType.PAGE_LIKE;
  }

  public static AngoraAvatarAttachmentController getInstance(@Nullable InjectorLike injector) {
    // The whole check-and-create runs under the class lock. With a null injector and no instance
    // yet, the method returns null.
    synchronized (AngoraAvatarAttachmentController.class) {
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        // Two scopes are entered here and left in reverse order by the nested finally blocks, even
        // if construction throws.
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Built from the application injector, so its dependencies are application-wide and
            // not tied to the caller's context.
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
