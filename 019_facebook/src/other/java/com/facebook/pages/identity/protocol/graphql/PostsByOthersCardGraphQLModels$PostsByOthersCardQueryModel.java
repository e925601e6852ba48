/*
 * Models the result of a posts-by-others card query: two viewer permission flags, an optional
 * nested admin display preference model, and an optional GraphQL object type. The same four values
 * travel through a Parcel, a four-slot flat buffer table, or JSON through the annotated generated
 * serializers, and populateFromBuffer fills an existing instance in place. Visitors walk this
 * model and then, if allowed, the nested preference model. clone is shallow, so a clone shares its
 * nested preference object with the original.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonDeserializer
@JsonDeserialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelDeserializer.class)
@JsonSerialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelSerializer.class)
@AutoGenJsonSerializer
@FragmentModelWithoutBridge
public final class PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel implements Flattenable, PostsByOthersCardGraphQLInterfaces$PostsByOthersCardQuery, Cloneable {
    public static final Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel> CREATOR = new Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel>() {
        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel createFromParcel(Parcel parcel) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel(parcel);
        }

        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel[] newArray(int size) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel[size];
        }
    };
    /**
     * Null when absent; accept skips it then, while the Parcel and flat buffer paths pass it on as
     * given.
     */
    @JsonProperty("admin_display_preference")
    @Nullable
    PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel adminDisplayPreference;
    @JsonProperty("can_viewer_post")
    boolean canViewerPost;
    @JsonProperty("can_viewer_post_photo_to_timeline")
    boolean canViewerPostPhotoToTimeline;
    public int flatBufferOffset;
    /**
     * Held as an object but stored in the flat buffer only by its name; populateFromBuffer builds
     * a new GraphQLObjectType from that name.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;

    @Override
    public final int describeContents() {
        return 0;
    }

    /**
     * Takes every field from a freshly made Builder.
     */
    public PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel() {
        this(new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder());
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: type, the two flag bytes, then
     * the nested model; a null written for either parcelable reads back as null.
     */
    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel(Parcel parcel) {
        this.flatBufferOffset = 0;
        // The class loader is passed so the Parcel can load the concrete Parcelable class when
        // unparcelling.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.canViewerPost = parcel.readByte() == 1;
        this.canViewerPostPhotoToTimeline = parcel.readByte() == 1;
        this.adminDisplayPreference = (PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel) parcel.readParcelable(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.graphqlObjectType, i);
        parcel.writeByte((byte) (this.canViewerPost ? 1 : 0));
        parcel.writeByte((byte) (this.canViewerPostPhotoToTimeline ? 1 : 0));
        parcel.writeParcelable(this.adminDisplayPreference, i);
    }

    public final boolean getCanViewerPost() {
        return this.canViewerPost;
    }

    public final boolean getCanViewerPostPhotoToTimeline() {
        return this.canViewerPostPhotoToTimeline;
    }

    @Nullable
    public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel getAdminDisplayPreference() {
        return this.adminDisplayPreference;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder postsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder) {
        this.flatBufferOffset = 0;
        this.graphqlObjectType = postsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder.graphqlObjectType;
        this.canViewerPost = postsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder.canViewerPost;
        this.canViewerPostPhotoToTimeline = postsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder.canViewerPostPhotoToTimeline;
        this.adminDisplayPreference = postsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder.adminDisplayPreference;
    }

    @Nonnull
    public final Map<String, FbJsonField> getGraphQLFieldNameToJsonFieldMap() {
        return PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        return 636;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into the nested preference model only when the visitor returns true for this
        // model and the nested model exists.
        if (graphQLModelVisitor.visitModel(this) && this.adminDisplayPreference != null) {
            this.adminDisplayPreference.accept(graphQLModelVisitor);
        }
    }

    public final int toFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Child objects and strings must be built before startObject, since a flat buffer builder
        // cannot create them while a table is open; their offsets are then stored as references.
        int adminDisplayPreferenceOffset = flatBufferBuilder.createFlattenable(this.adminDisplayPreference);
        // Only the type's name is stored; a null type passes a null name to createString.
        int typeNameOffset = flatBufferBuilder.createString(this.graphqlObjectType != null ? this.graphqlObjectType.getName() : null);
        // Slots: 0 is the canViewerPost byte, 1 the canViewerPostPhotoToTimeline byte, 2 the
        // preference reference, 3 the type name reference; populateFromBuffer reads the same slot
        // numbers, so they must change together.
        flatBufferBuilder.startObject(4);
        flatBufferBuilder.addByte(0, (byte) (this.canViewerPost ? 1 : 0));
        flatBufferBuilder.addByte(1, (byte) (this.canViewerPostPhotoToTimeline ? 1 : 0));
        flatBufferBuilder.addReference(2, adminDisplayPreferenceOffset);
        flatBufferBuilder.addReference(3, typeNameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void populateFromBuffer(MutableFlatBuffer mutableFlatBuffer, int i) {
        this.canViewerPost = mutableFlatBuffer.getByte(i, 0) == 1;
        this.canViewerPostPhotoToTimeline = mutableFlatBuffer.getByte(i, 1) == 1;
        // Rebuilds the nested model from the reference in slot 2 as an
        // AdminDisplayPreferenceModel.
        this.adminDisplayPreference = (PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel) mutableFlatBuffer.getFlattenable(i, 2, PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel.class);
        String typeName = mutableFlatBuffer.getString(i, 3);
        // With no stored name the field is left as it was rather than cleared, so filling a reused
        // instance keeps its earlier type.
        if (typeName != null) {
            this.graphqlObjectType = new GraphQLObjectType(typeName);
        }
    }

    // Rethrows any throwable without having to declare it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
