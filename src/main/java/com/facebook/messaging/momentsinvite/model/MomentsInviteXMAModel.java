package com.facebook.messaging.momentsinvite.model;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * What a Moments invite bubble shows: title and description, the button's title and where it
 * leads (the url, else the target's url), the photos' uris and count, and the invite's id.
 */
public class MomentsInviteXMAModel {
  @Nullable public final String title;
  @Nullable public final String description;
  @Nullable public final String actionTitle;
  @Nullable public final String targetUrl;
  @Nullable public final String url;
  public final ImmutableList<String> imageUris;
  public final int photoCount;
  @Nullable public final String id;

  MomentsInviteXMAModel(MomentsInviteXMAModelBuilder builder) {
    this.title = builder.getTitle();
    this.description = builder.getDescription();
    this.actionTitle = builder.getActionTitle();
    this.targetUrl = builder.getTargetUrl();
    this.url = builder.getUrl();
    this.imageUris = ImmutableList.copyOf(builder.getImageUris());
    this.photoCount = builder.getPhotoCount();
    this.id = builder.getId();
  }
}
