/*
 * Builds a with-tags model from a single list of node models, set through a chained setter.
 */
package com.facebook.photos.data.protocol;

import com.google.common.collect.ImmutableList;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$Builder {
    public ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel> nodes;


    /**
     * Keeps the list reference and returns this; a later call replaces the earlier list rather
     * than adding to it.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$Builder setNodes(ImmutableList<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel> nodes) {
        this.nodes = nodes;
        return this;
    }

    /**
     * Builds from the current fields; nodes is null when setNodes was not called.
     */
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel build() {
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel(this);
    }
}
