/*
 * Chainable builder for MomentsInviteXMAModel. Setters store values and return this, and build
 * hands the builder to the model's package-private constructor, which reads every getter.
 */
package com.facebook.messaging.momentsinvite.model;

import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

/**
 * Builds a {@link MomentsInviteXMAModel}; what is not set stays null (no image uris, count 0).
 */
public class MomentsInviteXMAModelBuilder {
  @Nullable private String title;
  @Nullable private String description;
  @Nullable private String actionTitle;
  @Nullable private String targetUrl;
  @Nullable private String url;
  /**
   * Starts as an empty list rather than null because the model copies it with
   * ImmutableList.copyOf, which rejects null.
   */
  private List<String> imageUris = ImmutableList.of();
  private int photoCount;
  @Nullable private String id;

  public static MomentsInviteXMAModelBuilder newBuilder() {
    return new MomentsInviteXMAModelBuilder();
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public MomentsInviteXMAModelBuilder setTitle(@Nullable String title) {
    this.title = title;
    return this;
  }

  @Nullable
  public String getDescription() {
    return description;
  }

  public MomentsInviteXMAModelBuilder setDescription(@Nullable String description) {
    this.description = description;
    return this;
  }

  @Nullable
  public String getActionTitle() {
    return actionTitle;
  }

  public MomentsInviteXMAModelBuilder setActionTitle(@Nullable String actionTitle) {
    this.actionTitle = actionTitle;
    return this;
  }

  @Nullable
  public String getTargetUrl() {
    return targetUrl;
  }

  public MomentsInviteXMAModelBuilder setTargetUrl(@Nullable String targetUrl) {
    this.targetUrl = targetUrl;
    return this;
  }

  @Nullable
  public String getUrl() {
    return url;
  }

  public MomentsInviteXMAModelBuilder setUrl(@Nullable String url) {
    this.url = url;
    return this;
  }

  public List<String> getImageUris() {
    return imageUris;
  }

  public MomentsInviteXMAModelBuilder setImageUris(List<String> imageUris) {
    // Stored by reference; a null list here makes build throw when the model copies it.
    this.imageUris = imageUris;
    return this;
  }

  public int getPhotoCount() {
    return photoCount;
  }

  /**
   * No range check; a negative count passes through unchanged.
   */
  public MomentsInviteXMAModelBuilder setPhotoCount(int photoCount) {
    this.photoCount = photoCount;
    return this;
  }

  @Nullable
  public String getId() {
    return id;
  }

  public MomentsInviteXMAModelBuilder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public MomentsInviteXMAModel build() {
    // Reads the current values, so the builder can be changed and reused after build without
    // touching models already built; the image list is copied at this point.
    return new MomentsInviteXMAModel(this);
  }
}
