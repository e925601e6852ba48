/*
 * Shows a comment's first attachment as a sticker, photo or share view, chosen by the attachment
 * style, and hides the section when there is nothing to show. Each child view is inflated from its
 * stub on first use and reused afterwards. bind hides every child before revealing the one that
 * matches. Any other style leaves the section visible with all children hidden.
 */
package com.facebook.attachments.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewStub;

import com.facebook.R;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.fbui.widget.layout.ImageBlockLayout;
import com.facebook.graphql.enums.GraphQLStoryAttachmentStyle;
import com.facebook.graphql.model.GraphQLComment;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.FbInjector;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

/**
 * Represents view with several flavors: single photo, single sticker, single link attachments.
 */
public class AttachmentsSection extends CustomFrameLayout {

  @Inject DefaultShareAttachmentBinder shareAttachmentBinder;

  private GraphQLStoryAttachment attachment;
  private AttachmentViewPhoto photoView;
  private AttachmentViewSticker stickerView;
  private ImageBlockLayout shareView;

  public AttachmentsSection(Context context) {
    this(context, null);
  }

  public AttachmentsSection(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AttachmentsSection(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    inject(this);
    setContentView(R.layout.attachments_section);
  }

  public final void bind(final GraphQLComment comment, AttachmentStyleUtil styleUtil) {
    // A null comment, or one without attachments, collapses the whole section with GONE.
    if (comment == null || !comment.hasAttachments()) {
      setVisibility(GONE);
      return;
    }

    setVisibility(VISIBLE);
    // Hiding first ensures that a child shown for an earlier comment does not stay visible when
    // the style changes.
    hideAll();
    // Only the first attachment is shown, even when the comment has several.
    attachment = comment.getFirstAttachment();
    GraphQLStoryAttachmentStyle style = styleUtil.getStyle(attachment);

    switch (style) {
      case STICKER:
        showSticker();
        break;
      case PHOTO:
        showPhoto();
        break;
      case SHARE:
        showShare();
        break;
      default:
        // nothing to show
        break;
    }
  }

  private void hideAll() {
    if (photoView != null) {
      photoView.setVisibility(View.GONE);
    }
    if (stickerView != null) {
      stickerView.setVisibility(View.GONE);
    }
    if (shareView != null) {
      shareView.setVisibility(GONE);
    }
  }

  private void showSticker() {
    // ViewStub.inflate works only once, so the inflated view is kept and reused on later binds.
    if (stickerView == null) {
      ViewStub stub = getView(R.id.attachment_sticker_stub);
      stickerView = (AttachmentViewSticker) stub.inflate();
    }
    stickerView.setVisibility(VISIBLE);
    stickerView.bind(attachment);
  }

  private void showPhoto() {
    if (photoView == null) {
      ViewStub stub = getView(R.id.attachment_photo_stub);
      photoView = (AttachmentViewPhoto) stub.inflate();
    }
    photoView.setVisibility(VISIBLE);
    photoView.bind(attachment);
  }

  private void showShare() {
    if (shareView == null) {
      ViewStub stub = getView(R.id.attachment_share_stub);
      shareView = (ImageBlockLayout) stub.inflate();
    }
    shareView.setVisibility(VISIBLE);
    // Share content is bound through the injected binder rather than by the inflated layout
    // itself.
    shareAttachmentBinder.bind(shareView, attachment);
  }

  private static <T extends View> void inject(T view) {
    injectMe(view, view.getContext());
  }

  /**
   * Fills the single injected field from the context's injector. The constructor calls this before
   * inflating the layout.
   */
  private static void injectMe(Object view, Context context) {
    FbInjector injector = FbInjector.get(context);

    AttachmentsSection targetView = (AttachmentsSection) view;
    targetView.shareAttachmentBinder = DefaultShareAttachmentBinder.getInstance(injector);
  }
}
