/*
 * Collects the values for a GraphQLVideo in public mutable fields and builds the model from them.
 * The constructor admits only GraphQLVideo.Builder instances, so each setter can cast this to
 * GraphQLVideo.Builder and return it for chaining, as in
 * builder.setWidth(1280).setHeight(720).build(). Setters store arguments unchanged with no
 * validation, and build() passes the builder to GraphQLVideo's constructor, then calls postprocess
 * if the result is Postprocessable. Unset fields keep Java defaults: null for objects, false for
 * flags and 0 for the int and long fields.
 */
package com.facebook.graphql.model;

import com.facebook.common.json.Postprocessable;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class GeneratedGraphQLVideo$Builder {

  /**
   * Fails with IllegalStateException for a direct instance or any subclass other than
   * GraphQLVideo.Builder; this guard keeps each (GraphQLVideo.Builder) cast below from throwing
   * ClassCastException.
   */
  public GeneratedGraphQLVideo$Builder() {
    Preconditions.checkState(this instanceof GraphQLVideo.Builder);
  }

  @Nullable
  public String videoId;
  @Nullable
  public GraphQLComputerVisionInfo computerVisionInfo;
  public long createdTime;
  @Nullable
  public GraphQLStory story;
  @Nullable
  public GraphQLFeedback feedback;
  /**
   * viewCount, width, height and durationSeconds are ints that default to 0; their setters accept
   * negative values without checks.
   */
  public int viewCount;
  @Nullable
  public String playableUrl;
  @Nullable
  public GraphQLImage imageSmall;
  @Nullable
  public GraphQLImage imageMedium;
  @Nullable
  public GraphQLImage imageLarge;
  @Nullable
  public GraphQLImage imageXLarge;
  @Nullable
  public GraphQLImage imageOriginal;
  @Nullable
  public GraphQLImage imageThumb;
  @Nullable
  public GraphQLImage imageHigh;
  @Nullable
  public GraphQLImage imageLow;
  @Nullable
  public GraphQLImage imagePlaceholder;
  /**
   * isLive and isSpherical default to false; setLive and setSpherical drop the is prefix of the
   * field they write.
   */
  public boolean isLive;
  public boolean isSpherical;
  @Nullable
  public GraphQLImage preview;
  @Nullable
  public GraphQLImage previewSmall;
  @Nullable
  public GraphQLImage previewLarge;
  @Nullable
  public GraphQLTextWithEntities summary;
  @Nullable
  public GraphQLImage coverImage;
  @Nullable
  public GraphQLImage backgroundImage;
  public int width;
  public int height;
  @Nullable
  public String caption;
  @Nullable
  public GraphQLImage thumbnail;
  @Nullable
  public GraphQLTextWithEntities description;
  @Nullable
  public GraphQLImage previewImage;
  @Nullable
  public GraphQLImage largePreviewImage;
  @Nullable
  public GraphQLImage storyImage;
  @Nullable
  public GraphQLImage storyPreviewImage;
  @Nullable
  public GraphQLTextWithEntities titleText;
  @Nullable
  public GraphQLImage videoImage;
  @Nullable
  public GraphQLTextWithEntities subtitleText;
  /**
   * A separate field from playableUrl: setVideoUrl and setPlayableUrl each write only their own
   * field.
   */
  @Nullable
  public String videoUrl;
  @Nullable
  public GraphQLImage playableImage;
  public int durationSeconds;
  @Nullable
  public GraphQLRating rating;

  /**
   * Each setter overwrites its field and returns this builder, so the last call for a given field
   * wins.
   */
  public GraphQLVideo.Builder setVideoId(@Nullable String value) {
    this.videoId = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setComputerVisionInfo(@Nullable GraphQLComputerVisionInfo value) {
    this.computerVisionInfo = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setCreatedTime(long value) {
    this.createdTime = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setStory(@Nullable GraphQLStory value) {
    this.story = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setFeedback(@Nullable GraphQLFeedback value) {
    this.feedback = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setViewCount(int value) {
    this.viewCount = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setPlayableUrl(@Nullable String value) {
    this.playableUrl = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageSmall(@Nullable GraphQLImage value) {
    this.imageSmall = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageMedium(@Nullable GraphQLImage value) {
    this.imageMedium = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageLarge(@Nullable GraphQLImage value) {
    this.imageLarge = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageXLarge(@Nullable GraphQLImage value) {
    this.imageXLarge = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageOriginal(@Nullable GraphQLImage value) {
    this.imageOriginal = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageThumb(@Nullable GraphQLImage value) {
    this.imageThumb = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageHigh(@Nullable GraphQLImage value) {
    this.imageHigh = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImageLow(@Nullable GraphQLImage value) {
    this.imageLow = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setImagePlaceholder(@Nullable GraphQLImage value) {
    this.imagePlaceholder = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setLive(boolean value) {
    this.isLive = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setSpherical(boolean value) {
    this.isSpherical = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setPreview(@Nullable GraphQLImage value) {
    this.preview = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setPreviewSmall(@Nullable GraphQLImage value) {
    this.previewSmall = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setPreviewLarge(@Nullable GraphQLImage value) {
    this.previewLarge = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setSummary(@Nullable GraphQLTextWithEntities value) {
    this.summary = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setCoverImage(@Nullable GraphQLImage value) {
    this.coverImage = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setBackgroundImage(@Nullable GraphQLImage value) {
    this.backgroundImage = value;
    return  (GraphQLVideo.Builder) this;
  }

  /**
   * Width and height are set independently; nothing here checks that both are set or keeps their
   * ratio.
   */
  public GraphQLVideo.Builder setWidth(int value) {
    this.width = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setHeight(int value) {
    this.height = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setCaption(@Nullable String value) {
    this.caption = value;
    return  (GraphQLVideo.Builder) this;
  }

  /**
   * Stored by reference, so the builder holds the very GraphQLImage object passed in.
   */
  public GraphQLVideo.Builder setThumbnail(@Nullable GraphQLImage value) {
    this.thumbnail = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setDescription(@Nullable GraphQLTextWithEntities value) {
    this.description = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setPreviewImage(@Nullable GraphQLImage value) {
    this.previewImage = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setLargePreviewImage(@Nullable GraphQLImage value) {
    this.largePreviewImage = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setStoryImage(@Nullable GraphQLImage value) {
    this.storyImage = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setStoryPreviewImage(@Nullable GraphQLImage value) {
    this.storyPreviewImage = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setTitleText(@Nullable GraphQLTextWithEntities value) {
    this.titleText = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setVideoImage(@Nullable GraphQLImage value) {
    this.videoImage = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setSubtitleText(@Nullable GraphQLTextWithEntities value) {
    this.subtitleText = value;
    return  (GraphQLVideo.Builder) this;
  }

  public GraphQLVideo.Builder setVideoUrl(@Nullable String value) {
    this.videoUrl = value;
    return  (GraphQLVideo.Builder) this;
  }

  /**
   * Stores the int as given; no conversion or range check happens here.
   */
  public GraphQLVideo.Builder setDurationSeconds(int value) {
    this.durationSeconds = value;
    return  (GraphQLVideo.Builder) this;
  }

  /**
   * A new GraphQLVideo is created on each call, so building twice gives two distinct model objects
   * from one builder.
   */
  public GraphQLVideo build() {
    GraphQLVideo model =  new GraphQLVideo((GraphQLVideo.Builder) this);
    // postprocess runs only when the runtime type of the model implements Postprocessable, and
    // only after the constructor returns.
    if (model instanceof Postprocessable) {
        ((Postprocessable) model).postprocess();
    }
    return model;
  }

}
