/*
 * Fills in the question-style attachment layout of BaseAngoraAttachmentController. The title is
 * the parent story's title in bold, and the context line is the title of the first subattachment.
 * The media image becomes the profile thumbnail only when it is too small for the layout's aspect
 * ratio. One application-wide instance is built by getInstance in the singleton scope.
 */
package com.facebook.feed.ui.attachments.angora.controllers;

import android.content.res.Resources;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableStringBuilder;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.feed.ui.attachments.angora.LegacyAngoraAttachmentUtil;
import com.facebook.graphql.model.GraphQLStory;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.text.CustomFontUtil;
import com.google.common.base.Strings;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AngoraQuestionAttachmentController extends BaseAngoraAttachmentController {

  /**
   * The single shared instance, guarded by the class lock in getInstance.
   */
  private static AngoraQuestionAttachmentController instance = null;

  private static AngoraQuestionAttachmentController newInstance(InjectorLike injector) {
    return new AngoraQuestionAttachmentController(ResourcesMethodAutoProvider.getInstance(injector), LegacyAngoraAttachmentUtil.getInstance(injector), CustomFontUtil.getInstance(injector));
  }

  @Inject
  public AngoraQuestionAttachmentController(
      Resources resources,
      LegacyAngoraAttachmentUtil attachmentUtil,
      CustomFontUtil fontUtil) {
    super(resources, attachmentUtil, fontUtil);
  }

  @Override
  protected Uri getProfileImageUri(GraphQLStoryAttachment attachment) {
    // Only an image that fails the size check becomes the thumbnail: an image too small for the
    // aspect ratio yields its URI, and a large enough image or no image yields null.
    return (attachment.hasImage() &&
            !attachmentUtil.isImageLargeEnough(
                attachment.getMediaImage(),
                getAspectRatio()) ?
        Uri.parse(attachment.getMedia().getImage().getUriString()) :
        null);
  }

  @Override
  protected Spannable getTitleText(GraphQLStoryAttachment attachment) {
    GraphQLStory storyOfAttachment = attachment.getParentStory();
    Spannable boldTitle = null;
    // The title comes from the parent story, not the attachment. The result is null when the
    // story, its title or the title text is missing or empty.
    if (storyOfAttachment != null &&
        storyOfAttachment.getTitle() != null &&
        !Strings.isNullOrEmpty(storyOfAttachment.getTitle().getText())) {
      boldTitle = SpannableStringBuilder
          .valueOf(storyOfAttachment.getTitle().getText());
      // The bold span runs over the full text, for example 0 to 12 for a twelve-character title.
      boldTitle.setSpan(
          fontUtil.getBoldSpan(),
          0,
          storyOfAttachment.getTitle().getText().length(),
          Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
    }
    return boldTitle;
  }

  @Override
  protected Spannable getContextText(GraphQLStoryAttachment attachment) {
    // With no subattachments the context line is null; otherwise it is the first subattachment's
    // title.
    return !attachment.hasSubattachments() ? null : SpannableStringBuilder
        .valueOf(attachment
            .getSubattachments()
            .get(0)
            .getTitle());
  }

  public static AngoraQuestionAttachmentController getInstance(@Nullable InjectorLike injector) {
    synchronized (AngoraQuestionAttachmentController.class) {
      // Check-and-create runs under the class lock; a null injector with no instance yet returns
      // null.
      if (instance == null && injector != null) {
        ScopeSet scopeSet = ScopeSet.get();
        byte previousScope = scopeSet.enterSingletonScope();
        try {
          SingletonScope scope = injector.getInstance(SingletonScope.class);
          InjectorThreadStack stack = scope.enterScope();
          try {
            // Built from the application injector inside both scopes; the nested finally blocks
            // exit them in reverse order.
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
