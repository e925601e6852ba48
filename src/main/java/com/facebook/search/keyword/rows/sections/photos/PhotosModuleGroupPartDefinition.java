package com.facebook.search.keyword.rows.sections.photos;

import com.facebook.feed.rows.core.parts.GroupPartDefinition;
import com.facebook.feed.rows.core.parts.PartDefinition;
import com.facebook.inject.InjectorLike;
import com.facebook.search.keyword.model.KeywordSearchPhotosModule;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

/**
 * Shows a photos module of the keyword search results as one row: the strip of its photos.
 */
public class PhotosModuleGroupPartDefinition implements GroupPartDefinition<KeywordSearchPhotosModule> {
  private final PhotosModulePhotosPartDefinition photosPartDefinition;

  @Inject
  public PhotosModuleGroupPartDefinition(PhotosModulePhotosPartDefinition photosPartDefinition) {
    this.photosPartDefinition = photosPartDefinition;
  }

  /**
   * A new instance on every call; the photos module specification keeps the one it is given.
   */
  public static PhotosModuleGroupPartDefinition getInstance(InjectorLike injector) {
    return new PhotosModuleGroupPartDefinition(PhotosModulePhotosPartDefinition.getInstance(injector));
  }

  @Override
  public ImmutableList<PartDefinition<KeywordSearchPhotosModule>> getChildren(
      KeywordSearchPhotosModule module) {
    return ImmutableList.<PartDefinition<KeywordSearchPhotosModule>>of(photosPartDefinition);
  }

  /**
   * A module without photos shows no row.
   */
  @Override
  public boolean isNeeded(KeywordSearchPhotosModule module) {
    return !module.getEntityIds().isEmpty();
  }
}
