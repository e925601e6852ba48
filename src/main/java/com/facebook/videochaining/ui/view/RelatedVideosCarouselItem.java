/*
 * Shows one related video of the carousel. The layout is inflated once in the constructor, and
 * each call to setRelatedVideo fills the preview image and the title for the video the item is
 * bound to.
 */
package com.facebook.videochaining.ui.view;

import android.content.Context;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.videochaining.ui.model.RelatedVideo;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;

/**
 * One related video of the carousel: its preview image and its title.
 */
public class RelatedVideosCarouselItem extends CustomLinearLayout {
  private final UrlImage videoPreviewImage;
  private final TextView titleView;
  /**
   * Null until setRelatedVideo is first called.
   */
  private RelatedVideo relatedVideo;

  public RelatedVideosCarouselItem(Context context) {
    super(context);
    // The layout must be in place before getView looks up the image and the title inside it.
    setContentView(R.layout.related_videos_carousel_item);
    setOrientation(VERTICAL);
    videoPreviewImage = (UrlImage) getView(R.id.related_videos_carousel_item_image);
    titleView = (TextView) getView(R.id.related_videos_carousel_item_title);
  }

  public void setRelatedVideo(RelatedVideo relatedVideo) {
    this.relatedVideo = relatedVideo;
    // The params are set on every bind, and are null when the video has no thumbnail.
    videoPreviewImage.setImageParams(
        relatedVideo.hasThumbnail()
            ? FetchImageParams.fromUriString(relatedVideo.getThumbnailUrl())
            : null);
    titleView.setText(relatedVideo.getTitle());
  }

  public RelatedVideo getRelatedVideo() {
    return relatedVideo;
  }

  /** The view showing the video's preview image. */
  public UrlImage getVideoPreviewImage() {
    return videoPreviewImage;
  }
}
