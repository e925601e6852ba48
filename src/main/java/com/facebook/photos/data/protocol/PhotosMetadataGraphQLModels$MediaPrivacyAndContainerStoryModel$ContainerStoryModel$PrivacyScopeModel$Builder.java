/*
 * Collects a container story privacy scope's edit flag and icon image model through chained
 * setters, and passes itself to the model's builder constructor in build.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$Builder {
    /**
     * False until setCanViewerEdit is called.
     */
    public boolean canViewerEdit;
    /**
     * Null until setIconImage is called; the setter keeps the reference it is given.
     */
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel iconImage;


    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$Builder setCanViewerEdit(boolean canViewerEdit) {
        this.canViewerEdit = canViewerEdit;
        return this;
    }

    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$Builder setIconImage(PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel iconImage) {
        this.iconImage = iconImage;
        return this;
    }

    /**
     * Can be called at any point; fields not yet set are false or null.
     */
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel build() {
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel(this);
    }
}
