/*
 * Supplies the media gallery with parameters for its opening animation. It looks up the album
 * attachment whose media id equals the given id and builds the parameters from the image currently
 * shown on that pager page. It returns null when no attachment matches, when the page view is not
 * available, or when that view holds no image.
 */
package com.facebook.feed.ui.attachments;

import com.facebook.feed.ui.NewsFeedAlbumImageView;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParamProvider;
import com.facebook.photos.mediagallery.launcher.animation.AnimationParams;
import com.facebook.widget.images.UrlImage;

/* package */ class StoryAttachmentViewAlbum$5 implements AnimationParamProvider {
  final StoryAttachmentViewAlbum album;

  StoryAttachmentViewAlbum$5(StoryAttachmentViewAlbum storyAttachmentViewAlbum) {
    this.album = storyAttachmentViewAlbum;
  }

  @Override
  public AnimationParams getAnimationParams(String fbid) {
    AnimationParams animationParams = null;

    // Linear scan in pager order; the first matching media id wins and ends the loop.
    for (int i = 0; i < album.attachments.size(); i++) {
      if (fbid.equals(album.attachments.get(i).getMedia().getId())) {
        NewsFeedAlbumImageView imageView =
            (NewsFeedAlbumImageView) album.viewPager.getPageView(i);
        UrlImage urlImage = imageView == null ? null : imageView.getUrlImage();
        animationParams =
            urlImage != null ? AnimationParams.fromUrlImage(urlImage) : null;
        break;
      }
    }

    return animationParams;
  }
}
