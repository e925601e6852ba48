/*
 * Holds one tagged node from a GraphQL media-metadata response as an immutable value: a nullable
 * id, a name and an object type. Values arrive through a builder, the generated JSON deserializer
 * or an Android Parcel. They leave through getters, a Parcel, or conversion to and from
 * GraphQLActor. The Parcel constructor and writeToParcel must read and write the fields in the
 * same order: type, id, name.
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

@JsonDeserialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModel_NodesModelDeserializer.class)
@JsonSerialize(using = PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModel_NodesModelSerializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel implements Cloneable, PhotosMetadataGraphQLInterfaces$MediaMetadataWithoutFeedback$WithTags$Nodes {

    /**
     * Rebuilds a node from a Parcel by calling the private Parcel constructor, which reads the
     * fields back in the order writeToParcel wrote them.
     */
    public static final Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel> CREATOR = new Parcelable.Creator<PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel>() {
        public final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel createFromParcel(Parcel p_in) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel(p_in);
        }
        public final PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel[] newArray(int p_size) {
            return new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel[p_size];
        }
    };
    @Nullable
    @JsonProperty("id")
    final String id;
    @Nullable
    @JsonProperty("name")
    final String name;
    @Nullable
    @JsonProperty("__type__")
    final GraphQLObjectType graphqlObjectType;
    /**
     * Public and mutable, starting at zero; nothing in this class reads or writes it after
     * initialisation.
     */
    public int flags = 0x0;

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    @Override
    @Nullable
    public String getName() {
        return this.name;
    }

    /**
     * Returns the same id as getId, so both accessors agree for every instance.
     */
    @Nullable
    public String getNodeId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return PhotosMetadataGraphQLModels_MediaMetadataWithoutFeedbackModel_WithTagsModel_NodesModelDeserializer.FIELDS;
    }

    /**
     * Always reports Actor, whatever value graphqlObjectType holds; that field only travels
     * through parcels and actor conversion.
     */
    @Override
    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.Actor;
    }

    /**
     * Has no children, so visitModel's result is ignored and afterVisitModel runs right after it.
     */
    @Override
    public void accept(GraphQLModelVisitor p_in) {
        p_in.visitModel(this);
        p_in.afterVisitModel(this);
    }

    /**
     * Gives a no-argument route to an instance; the fields take whatever a fresh builder holds.
     */
    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel() {
        this(new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel$Builder());
    }

    PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel(PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel$Builder p_in) {
        this.graphqlObjectType = p_in.graphqlObjectType;
        this.id = p_in.id;
        this.name = p_in.name;
    }

    private PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel(Parcel p_in) {
        // GraphQLObjectType's own class loader is passed so the parcelled enum value can be
        // resolved when it is read back.
        this.graphqlObjectType = (GraphQLObjectType) p_in.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = p_in.readString();
        this.name = p_in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p_in, int p_from) {
        // Write order here must match the read order in the Parcel constructor; swapping id and
        // name on one side only would swap them on the other.
        p_in.writeParcelable(this.graphqlObjectType, p_from);
        p_in.writeString(this.id);
        p_in.writeString(this.name);
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable thrown) {
            // rethrow never returns, but writing throw here tells the compiler this path ends, so
            // no return value is needed.
            throw rethrow(thrown);
        }
    }

    @Deprecated
    public GraphQLActor toActor() {
        GraphQLActor$Builder builder = new GraphQLActor$Builder();
        builder.setObjectType(this.graphqlObjectType);
        builder.setId(this.id);
        builder.setName(this.name);
        return builder.build();
    }

    @Deprecated
    @Nullable
    public static PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel fromActor(@Nullable GraphQLActor p_in) {
        // A null actor gives null; otherwise type, id and name are copied one-to-one, the reverse
        // of toActor.
        return p_in == null ? null : new PhotosMetadataGraphQLModels$MediaMetadataWithoutFeedbackModel$WithTagsModel$NodesModel$Builder().setGraphqlObjectType(p_in.getObjectType()).setId(p_in.getId()).setName(p_in.getName()).build();
    }

    // Throws a checked throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Type erasure makes this cast unchecked, so the original throwable propagates unchanged
        // while the compiler treats it as T.
        throw (T) thrown;
    }
}
