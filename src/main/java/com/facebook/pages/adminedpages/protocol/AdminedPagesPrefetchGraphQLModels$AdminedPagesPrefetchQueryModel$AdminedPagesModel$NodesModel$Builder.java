/*
 * Collects the fields of one admined page node (id, name, the viewer's permissions, profile
 * picture and admin info) and hands itself to the node model's constructor in build. Each setter
 * stores its value and returns the same builder, so calls chain in any order, and a later call to
 * a setter replaces the earlier value. A field never set stays null.
 */
package com.facebook.pages.adminedpages.protocol;

import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

public final class AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder {
  /**
   * The fields are public, so callers may also assign them directly, bypassing the setters; each
   * may be null.
   */
  @Nullable
  public String id;
  @Nullable
  public String name;
  @Nullable
  public ImmutableList<String> viewerProfilePermissions;
  @Nullable
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel profilePicture;
  @Nullable
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel adminInfo;

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder setId(@Nullable String id) {
    this.id = id;
    return this;
  }

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder setName(@Nullable String name) {
    this.name = name;
    return this;
  }

  /**
   * The list is kept as given; being an ImmutableList, it cannot change after it is set.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder setViewerProfilePermissions(@Nullable ImmutableList<String> viewerProfilePermissions) {
    this.viewerProfilePermissions = viewerProfilePermissions;
    return this;
  }

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder setProfilePicture(@Nullable AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$ProfilePictureModel profilePicture) {
    this.profilePicture = profilePicture;
    return this;
  }

  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$Builder setAdminInfo(@Nullable AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel$AdminInfoModel adminInfo) {
    this.adminInfo = adminInfo;
    return this;
  }

  /**
   * Passes this builder itself, so the model sees whatever the fields hold at the moment of the
   * call.
   */
  public AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel build() {
    return new AdminedPagesPrefetchGraphQLModels$AdminedPagesPrefetchQueryModel$AdminedPagesModel$NodesModel(this);
  }
}
