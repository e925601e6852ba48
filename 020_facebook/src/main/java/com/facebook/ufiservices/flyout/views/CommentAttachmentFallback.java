/*
 * Renders a comment's attachment in one of two layouts chosen by the injected AttachmentStyleUtil.
 * One is a share card with an optional image, title and subtitle; the other is a single photo fed
 * by several image sizes. The constructor inflates the layout, finds the child views and gets its
 * helpers from the injector. bindAttachment sets visibilities for the style and, for those two
 * styles, calls bindClickAction, which installs a listener that opens the attachment's link stored
 * in the view's tag.
 */
package com.facebook.ufiservices.flyout.views;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.attachments.AttachmentStyleUtil;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.linkutil.GraphQLLinkExtractor;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.ufiservices.module.AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider;
import com.facebook.ufiservices.ui.CommentAttachmentView;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.images.base.MultiSizeImageUris$Builder;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Strings;

/**
 * Fallback view for a comment's attachment, rendering shares and photos.
 */
public class CommentAttachmentFallback extends CustomFrameLayout
    implements CommentAttachmentView {
  private int displayWidth;

  private View basicShareLayout;
  private UrlImage shareImage;
  private TextView shareTitle;
  private TextView shareSubtitle;
  private UrlImage sharePhotoImage;

  private GraphQLLinkExtractor linkExtractor;
  /**
   * Package-private and read from the click listener when a link is opened.
   */
  SecureContextHelper secureContextHelper;

  private AttachmentStyleUtil attachmentStyleUtil;

  public CommentAttachmentFallback(Context context) {
    super(context);
    initViews(context);
  }

  /**
   * setContentView must run before the getView lookups, since those child ids exist only in the
   * inflated layout.
   */
  private void initViews(Context context) {
    setContentView(R.layout.flyout_comment_attachment_fallback);
    setBackgroundResource(R.drawable.feed_attachment_background);

    basicShareLayout = getView(R.id.basic_share_layout);
    shareImage = (UrlImage) getView(R.id.share_attachment_image);
    shareTitle = (TextView) getView(R.id.share_attachment_title);
    shareSubtitle = (TextView) getView(R.id.share_attachment_subtitle);
    sharePhotoImage = (UrlImage) getView(R.id.share_photo_image);

    linkExtractor = GraphQLLinkExtractor.getInstance(getInjector());
    secureContextHelper = (SecureContextHelper) DefaultSecureContextHelper.getInstance(getInjector());

    displayWidth = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getWidth();
    attachmentStyleUtil = AttachmentStyleUtil_UfiSupportedAttachmentStyleMethodAutoProvider
        .getInstance(getInjector());
  }

  @Override
  public void bindAttachment(GraphQLStoryAttachment storyAttachment) {
    // A null attachment returns at once and leaves the views as the previous bind left them.
    if (storyAttachment == null) {
      return;
    }
    // Any style other than SHARE or PHOTO hides this whole view and returns before click binding.
    // SHARE and PHOTO set this view visible again before click binding.
    switch (attachmentStyleUtil.getStyle(storyAttachment)) {
      // Each of the image, title and subtitle is shown only when present; a title or subtitle is
      // hidden when it is null or empty.
      case SHARE:
        basicShareLayout.setVisibility(VISIBLE);
        sharePhotoImage.setVisibility(GONE);

        if (storyAttachment.hasImage()) {
          shareImage.setImageParams(storyAttachment.getMediaImage().getUri());
          shareImage.setVisibility(View.VISIBLE);
        } else {
          shareImage.setVisibility(View.GONE);
        }

        if (!Strings.isNullOrEmpty(storyAttachment.getTitle())) {
          shareTitle.setText(storyAttachment.getTitle());
          shareTitle.setVisibility(View.VISIBLE);
        } else {
          shareTitle.setVisibility(View.GONE);
        }

        if (!Strings.isNullOrEmpty(storyAttachment.getSubtitle())) {
          shareSubtitle.setText(storyAttachment.getSubtitle());
          shareSubtitle.setVisibility(View.VISIBLE);
        } else {
          shareSubtitle.setVisibility(View.GONE);
        }

        break;
      case PHOTO:
        sharePhotoImage.setVisibility(View.VISIBLE);
        basicShareLayout.setVisibility(View.GONE);

        // Sizes are added from high to thumbnail, and addImageUri skips any size that is null or
        // has no URI string.
        if (storyAttachment.hasImage()) {
          MultiSizeImageUris$Builder uris = new MultiSizeImageUris$Builder();
          addImageUri(storyAttachment.getMedia().getImageHigh(), uris);
          addImageUri(storyAttachment.getMedia().getImageMedium(), uris);
          addImageUri(storyAttachment.getMedia().getImageLow(), uris);
          addImageUri(storyAttachment.getMedia().getImageThumbnail(), uris);
          // Auto-sizing with MinScaleNonPowerOfTwo downscaling is applied when the image is
          // fetched from the collected URIs.
          ImageCacheKey.Options options = ImageCacheKey.Options.newBuilder()
              .setAutoSize(true).setDownscalingMethod(ImageCacheKey.Options.DownscalingMethod.MinScaleNonPowerOfTwo).build();

          sharePhotoImage.setImageParams(
              FetchImageParams.newBuilder(storyAttachment.getMediaImage().getUri(), uris.build())
                  .setOptions(options)
                  .build()
          );
          sharePhotoImage.setVisibility(View.VISIBLE);

        } else {
          sharePhotoImage.setVisibility(View.GONE);
        }
        break;
      default:
        setVisibility(View.GONE);
        return;
    }

    setVisibility(View.VISIBLE);
    bindClickAction(storyAttachment);
  }

  /**
   * Keys each URI by the image's width. Example: if the medium image is null, only three of the
   * four sizes reach the builder.
   */
  private static void addImageUri(GraphQLImage image, MultiSizeImageUris$Builder uris) {
    if (image == null || image.getUriString() == null) {
      return;
    }
    uris.addUri(
        image.getWidth(),
        image.getUri()
    );
  }

  private void bindClickAction(final GraphQLStoryAttachment storyAttachment) {
    // The click listener and tag from an earlier bind are cleared first, so with neither a URL
    // nor a target a tap opens nothing.
    setOnClickListener(null);
    setTag(null);
    if (storyAttachment.getUrlString() == null && storyAttachment.getTarget() == null) {
      return;
    }

    // A disabled link also leaves the view without a listener or tag.
    if (!storyAttachment.isLinkDisabled()) {
      // The target's node link wins. getUrlString is used only when there is no target or its node
      // link is null or empty.
      String linkURL = null;
      if (storyAttachment.getTarget() != null) {
        linkURL = linkExtractor.getNodeLink(storyAttachment.getTarget());
      }

      if (Strings.isNullOrEmpty(linkURL)) {
        linkURL = storyAttachment.getUrlString();
      }

      if (!Strings.isNullOrEmpty(linkURL)) {
        setTag(linkURL);
        setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
            // Opens the link stored in the tag.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse((String) view.getTag()));
            secureContextHelper.startFacebookActivity(intent, view.getContext());
          }
        });
      } else {
        setOnClickListener(null);
        setTag(null);
      }
    }
  }
}
