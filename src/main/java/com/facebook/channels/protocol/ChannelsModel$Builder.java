package com.facebook.channels.protocol;

/**
 * Chainable builder of ChannelsModel. Every field starts unset (null, or 0 posts); the
 * setDefault* setters fill the sample values that ChannelsFetcher uses while channels come from
 * no server.
 */
public class ChannelsModel$Builder {
  /** Cover shown for a channel that has none of its own. */
  static final String DEFAULT_COVER_PHOTO_URI = "res:///" + android.R.drawable.ic_menu_gallery;
  static final int DEFAULT_POST_COUNT = 0;

  private String id;
  private String name;
  private String coverPhotoUri;
  private int postCount;

  public ChannelsModel$Builder setId(String id) {
    this.id = id;
    return this;
  }

  public ChannelsModel$Builder setName(String name) {
    this.name = name;
    return this;
  }

  public ChannelsModel$Builder setCoverPhotoUri(String coverPhotoUri) {
    this.coverPhotoUri = coverPhotoUri;
    return this;
  }

  public ChannelsModel$Builder setDefaultCoverPhotoUri() {
    return setCoverPhotoUri(DEFAULT_COVER_PHOTO_URI);
  }

  public ChannelsModel$Builder setPostCount(int postCount) {
    this.postCount = postCount;
    return this;
  }

  public ChannelsModel$Builder setDefaultPostCount() {
    return setPostCount(DEFAULT_POST_COUNT);
  }

  String getId() {
    return id;
  }

  String getName() {
    return name;
  }

  String getCoverPhotoUri() {
    return coverPhotoUri;
  }

  int getPostCount() {
    return postCount;
  }

  public ChannelsModel build() {
    return new ChannelsModel(this);
  }
}
