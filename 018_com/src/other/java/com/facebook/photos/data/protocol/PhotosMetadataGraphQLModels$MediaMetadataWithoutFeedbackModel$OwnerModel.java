/*
 * Holds the owner of a media item as object type, id and name, and converts it between JSON, an
 * Android Parcel and GraphQLActor. fromGraphQLActor builds an instance through the builder, and
 * toGraphQLActor copies the same three fields back. getOwnerId and getId both return the id field.
 * writeToParcel and the Parcel constructor share one order: type, id, name. A visitor sees only
 * this model, since it holds no children.
 */
package com.facebook.photos.data.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLActor;
import com.facebook.graphql.model.GraphQLActor$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel implements PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$Owner, Cloneable {
    /**
     * Android looks up this static field by name when it recreates instances from a Parcel.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel$1();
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
     * Neither constructor sets this and the parcel does not carry it, so an unparceled copy starts
     * at 0.
     */
    public int flags = 0;

    /**
     * Fills the fields from an empty builder, so each takes the value a fresh builder holds.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel() {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel$Builder());
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy that shares the field references. Because the class implements
            // Cloneable, CloneNotSupportedException does not arise here.
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel fromGraphQLActor(@Nullable GraphQLActor actor) {
        // A null actor gives a null model rather than an empty one.
        if (actor == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel$Builder().setGraphqlObjectType(actor.getObjectType())
                .setId(actor.getId()).setName(actor.getName()).build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map itself, so every instance shares the same map.
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelDeserializer.jsonFields;
    }

    @Override
    public final GraphQLObjectType.ObjectType getModelObjectType() {
        // Returns a fixed value, independent of the __type__ value stored in graphqlObjectType.
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override
    @Nullable
    public final String getOwnerId() {
        // Returns the same value as getId, since both read the id field.
        return this.id;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // The Parcel constructor reads type, id, name in this same order, so any change here must
        // be mirrored there.
        parcel.writeParcelable(this.graphqlObjectType, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // There are no children, so the boolean from visitModel is not used.
        visitor.visitModel(this);
        visitor.afterVisitModel(this);
    }

    @Override
    @Nullable
    public final String getName() {
        return this.name;
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel(Parcel in) {
        // Reads with GraphQLObjectType's class loader, in the order writeToParcel wrote.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    @Deprecated
    public final GraphQLActor toGraphQLActor() {
        // Builds a new GraphQLActor on each call, handing the three fields to the setters as they
        // are, including nulls.
        GraphQLActor$Builder builder = new GraphQLActor$Builder();
        builder.setObjectType(this.graphqlObjectType);
        builder.setId(this.id);
        builder.setName(this.name);
        return builder.build();
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel$Builder builder) {
        // Copies the builder's fields with no default substitution, so nulls stay null.
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.name = builder.name;
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
