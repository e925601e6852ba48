/*
 * Holds the owner of a media item as an actor, made of its GraphQL object type, id and name. It
 * converts to and from the general GraphQLActor, parcels itself through CREATOR and writeToParcel,
 * and reports its three fields to a GraphQLModelVisitor. All three fields pass through the
 * GraphQLActor conversion in both directions, so a round trip keeps every value.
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

    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel> CREATOR = new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel$1();

    /**
     * The concrete type of the owner, as sent under the JSON key "__type__"; it is separate from
     * getObjectType, which always returns Actor.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    @JsonProperty("id")
    @Nullable
    String id;

    @JsonProperty("name")
    @Nullable
    String name;

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel() {
        super();
    }

    @Override
    public GraphQLActor toGraphQLActor() {
        GraphQLActor$Builder builder = new GraphQLActor$Builder();
        builder.setObjectType(this.graphqlObjectType);
        builder.setId(this.id);
        builder.setName(this.name);
        return builder.build();
    }

    /**
     * Returns null for a null actor; otherwise it reads the type, id and name from the actor and
     * stores those references.
     */
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel fromGraphQLActor(GraphQLActor actor) {
        if (actor == null) {
            return null;
        }
        return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel(actor.getObjectType(), actor.getId(), actor.getName());
    }

    /**
     * Returns the same field as getId.
     */
    @Nullable
    public String id() {
        return this.id;
    }

    public PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel(GraphQLObjectType graphqlObjectType, String id, String name) {
        this.graphqlObjectType = graphqlObjectType;
        this.id = id;
        this.name = name;
    }

    protected PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$OwnerModel(Parcel in) {
        // Reads type, id and name in the order writeToParcel writes them; the type is parcelled as
        // a Parcelable, so it is read with GraphQLObjectType's class loader.
        this.graphqlObjectType = (GraphQLObjectType)in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the Parcel constructor; a new field has to go in at the
        // same position on both sides.
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.id);
        dest.writeString(this.name);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy, so the clone shares the same GraphQLObjectType reference.
            return super.clone();
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_OwnerModelDeserializer.FIELDS;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always reports Actor, whatever concrete type graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Actor;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // The three fields are visited only when visitModel returns true; afterVisitModel runs
            // in every case.
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitStringField("name", "name", this.name, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public String getName() {
        return name;
    }
}
