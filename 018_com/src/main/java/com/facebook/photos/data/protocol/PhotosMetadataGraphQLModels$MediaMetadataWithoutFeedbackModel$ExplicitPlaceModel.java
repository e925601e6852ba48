/*
 * Holds a place reference (object type, id and name) for media metadata and moves it between JSON,
 * an Android Parcel and the larger GraphQLPlace model. JSON goes through the annotated serializer
 * and deserializer. Parcel data goes through writeToParcel and the Parcel constructor, which must
 * keep one field order. fromGraphQLPlace builds an instance through the builder, and
 * toGraphQLPlace copies the same three fields back out. Apart from the public flags field, the
 * state is final after construction, and a visitor sees the model but finds no children in it.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLPlace;
import com.facebook.graphql.model.GraphQLPlace$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_ExplicitPlaceModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_ExplicitPlaceModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$ExplicitPlace, Cloneable {
    /**
     * Android looks up this static field by name when it recreates instances from a Parcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$1();
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("name")
    @Nullable
    final String name;
    /**
     * Neither constructor sets this and writeToParcel does not write it, so a copy read back from
     * a Parcel starts at 0 whatever the source held.
     */
    public int flags = 0;

    /**
     * Fills the fields from an empty builder, so they take whatever values a fresh builder starts
     * with.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel() {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$Builder());
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy, so the clone shares the same field references. Because the class
            // implements Cloneable, Object.clone does not throw CloneNotSupportedException on this
            // path.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel fromGraphQLPlace(@Nullable GraphQLPlace place) {
        // A null place gives a null model rather than an empty one.
        if (place == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$Builder()
                .setGraphqlObjectType(place.getObjectType()).setId(place.getId()).setName(place.getName()).build();
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_ExplicitPlaceModelDeserializer.FIELDS;
    }

    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Returns a fixed value, independent of the __type__ value stored in graphqlObjectType.
        return GraphQLObjectType.ObjectType.Place;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The order here is type, id, name. The Parcel constructor reads in exactly this order, so
        // the two must change together or values land in the wrong fields.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel(Parcel in) {
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There are no child models, so afterVisitModel follows visitModel directly and the
        // boolean from visitModel is not used.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Deprecated
    public final GraphQLPlace toGraphQLPlace() {
        // Builds a new GraphQLPlace on each call, handing the three fields to the builder setters
        // as they are, including nulls.
        GraphQLPlace$Builder builder = new GraphQLPlace$Builder();
        builder.setObjectType(this.graphqlObjectType);
        builder.setId(this.id);
        builder.setName(this.name);
        return builder.build();
    }

    /**
     * Copies the builder's fields with no default substitution, so a null in the builder stays
     * null here.
     */
    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$ExplicitPlaceModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
