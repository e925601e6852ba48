/*
 * Collects the values of a media metadata model in public, mutable fields that other code assigns
 * directly. The class runs no checks and sets no order on the assignments. Any field never
 * assigned keeps its Java default, so a fresh instance has every flag false, createdTime 0 and
 * every reference null.
 */
package com.facebook.photos.data.protocol;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;

/**
 * Mutable builder of PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel: set the fields, then build.
 */
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$Builder {
    public GraphQLObjectType graphqlObjectType;
    /**
     * The permission flags here, and the two after createdTime, are plain booleans. An unassigned
     * flag reads as false, which looks the same as an explicit false, so callers cannot tell the
     * two apart.
     */
    public boolean canViewerDelete;
    public boolean canViewerMakeCoverPhoto;
    public boolean canViewerMakeProfilePicture;
    public boolean canViewerAddTags;
    public boolean canViewerUntag;
    public boolean canViewerReport;
    /**
     * Stored as a long with no range check; an unassigned instance holds 0.
     */
    public long createdTime;
    public boolean canViewerExport;
    public boolean canViewerEdit;
    /**
     * These five image fields share one type and are independent of each other, so any one may be
     * null while the others are set.
     */
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel image;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageTiny;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageLow;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageMedium;
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel imageHigh;
    public ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$AlbumModel album;
    public ConvertibleGraphQLModels$ConvertibleTextWithEntitiesFieldsModel message;
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel owner;
    public PhotosMetadataGraphQLModels$PhotosFaceBoxesQueryModel faceBoxes;
    public PhotosMetadataGraphQLModels$TagInfoQueryModel tags;
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$CreationStoryModel creationStory;
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$InlineActivitiesModel inlineActivities;
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel withTags;
    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel explicitPlace;
    public String id;

}
