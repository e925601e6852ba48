/*
 * Gathers a media item's metadata apart from feedback: album, attribution app, creation story,
 * place, face boxes, tags, message, owner and inline activities, plus viewer permission flags,
 * creation time and sticker presence. Object getters may return null, but the flags and the time
 * are primitives and always return a value. MediaMetadata extends this interface and adds feedback
 * on top.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;

import javax.annotation.Nullable;

public interface PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback extends Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, PhotosDefaultsGraphQLInterfaces$SizeAwareMedia {
    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Album getAlbum();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$AttributionApp getAttributionApp();

    @Nullable
    String getAttributionAppMetadata();

    /**
     * These permission getters return primitive booleans, so an implementation must give a
     * concrete value when the field is absent instead of reporting null.
     */
    boolean getCanViewerAddTags();

    boolean getCanViewerDelete();

    boolean getCanViewerEdit();

    boolean getCanViewerExport();

    boolean getCanViewerMakeCoverPhoto();

    boolean getCanViewerMakeProfilePicture();

    boolean getCanViewerReport();

    boolean getCanViewerUntag();

    /**
     * Returns a primitive long, and nothing here states its unit.
     */
    long getCreatedTime();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$CreationStory getCreationStory();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$ExplicitPlace getExplicitPlace();

    @Nullable
    PhotosMetadataGraphQLInterfaces$PhotosFaceBoxesQuery getFaceBoxes();

    @Nullable
    GraphQLObjectType getGraphQLObjectType();

    boolean getHasStickers();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$InlineActivities getInlineActivities();

    @Nullable
    ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesFields getMessage();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Owner getOwner();

    @Nullable
    PhotosMetadataGraphQLInterfaces$TagInfoQuery getTags();

    @Nullable
    PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags getWithTags();
}
