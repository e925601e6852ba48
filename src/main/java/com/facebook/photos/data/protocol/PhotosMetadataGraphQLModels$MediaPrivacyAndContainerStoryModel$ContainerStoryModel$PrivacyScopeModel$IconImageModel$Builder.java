/*
 * Builds the icon image of a container story privacy scope from a single uri string, set through a
 * chained setter.
 */
package com.facebook.photos.data.protocol;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder {
    public String uri;


    /**
     * Stores the string unchanged, with no format check; null is kept.
     */
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel$Builder setUri(String uri) {
        this.uri = uri;
        return this;
    }

    /**
     * uri is null here if setUri was never called.
     */
    public PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel build() {
        return new PhotosMetadataGraphQLModels$MediaPrivacyAndContainerStoryModel$ContainerStoryModel$PrivacyScopeModel$IconImageModel(this);
    }
}
