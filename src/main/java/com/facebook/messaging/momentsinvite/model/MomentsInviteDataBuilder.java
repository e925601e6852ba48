/*
 * Mutable, chainable builder for MomentsInviteData; each setter returns this so calls can be
 * chained before build.
 */
package com.facebook.messaging.momentsinvite.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Builds a {@link MomentsInviteData}; no image uris and a count of 0 unless set.
 */
public class MomentsInviteDataBuilder {
  private List<String> imageUris = ImmutableList.of();
  private int photoCount;
  @Nullable private String id;

  public static MomentsInviteDataBuilder newBuilder() {
    return new MomentsInviteDataBuilder();
  }

  public List<String> getImageUris() {
    return imageUris;
  }

  public MomentsInviteDataBuilder setImageUris(List<String> imageUris) {
    // The list is kept by reference and copied only when build runs, so changes made to it before
    // build show up in the result.
    this.imageUris = imageUris;
    return this;
  }

  public int getPhotoCount() {
    return photoCount;
  }

  public MomentsInviteDataBuilder setPhotoCount(int photoCount) {
    this.photoCount = photoCount;
    return this;
  }

  @Nullable
  public String getId() {
    return id;
  }

  public MomentsInviteDataBuilder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public MomentsInviteData build() {
    // Each call makes a new MomentsInviteData from the current values.
    return new MomentsInviteData(this);
  }
}
