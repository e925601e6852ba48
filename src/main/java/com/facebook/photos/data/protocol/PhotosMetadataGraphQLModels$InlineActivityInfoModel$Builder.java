/*
 * Gathers the id, icon, taggable activity and object of an inline activity, and passes itself to
 * the model constructor in build. The taggable activity field's type comes from the minutiae
 * defaults models rather than from this package. Setters each return this, so they chain in any
 * order, and a field that is never set reaches the model as null.
 */
package com.facebook.photos.data.protocol;

import com.facebook.composer.minutiae.graphql.MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$InlineActivityInfoModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder {
    public String id;
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel taggableActivityIcon;
    public MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel taggableActivity;
    public PhotosMetadataGraphQLModels$InlineActivityObjectModel object;


    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder setId(String id) {
        this.id = id;
        return this;
    }

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder setObject(PhotosMetadataGraphQLModels$InlineActivityObjectModel object) {
        this.object = object;
        return this;
    }

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder setTaggableActivity(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityPreviewTemplateFieldsModel taggableActivity) {
        this.taggableActivity = taggableActivity;
        return this;
    }

    public PhotosMetadataGraphQLModels$InlineActivityInfoModel$Builder setTaggableActivityIcon(PhotosMetadataGraphQLModels$InlineActivityInfoModel$TaggableActivityIconModel taggableActivityIcon) {
        this.taggableActivityIcon = taggableActivityIcon;
        return this;
    }

    /**
     * Each call builds a fresh model from the current fields, and the builder stays usable for
     * more calls.
     */
    public PhotosMetadataGraphQLModels$InlineActivityInfoModel build() {
        return new PhotosMetadataGraphQLModels$InlineActivityInfoModel(this);
    }
}
