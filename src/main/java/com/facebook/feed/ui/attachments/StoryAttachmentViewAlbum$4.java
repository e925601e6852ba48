package com.facebook.feed.ui.attachments;

import android.view.View;

import com.facebook.feed.ui.NewsFeedAlbumImageView;
import com.facebook.photos.photogallery.photoviewcontrollers.NestedGalleryPhotoViewController;
import com.facebook.widget.images.UrlImage;

/**
 * Finds the image view that renders a photo of the album: the page of the first subattachment
 * whose media id is the photo's.
 */
/* package */ class StoryAttachmentViewAlbum$4 implements NestedGalleryPhotoViewController.InnerViewGetter {
  final StoryAttachmentViewAlbum album;

  StoryAttachmentViewAlbum$4(StoryAttachmentViewAlbum storyAttachmentViewAlbum) {
    this.album = storyAttachmentViewAlbum;
  }

  /**
   * Null when no subattachment has this media id, or its page is not made.
   */
  @Override
  public View getInnerView(String photoId) {
    for (int i = 0; i < album.attachments.size(); i++) {
      if (photoId.equals(album.attachments.get(i).getMedia().getId())) {
        NewsFeedAlbumImageView imageView =
            (NewsFeedAlbumImageView) album.viewPager.getPageView(i);
        UrlImage urlImage = imageView == null ? null : imageView.getUrlImage();
        return urlImage == null ? null : urlImage.getImageView();
      }
    }
    return null;
  }
}
