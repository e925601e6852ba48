/*
 * Holds a page query result with two viewer permission flags, a nullable object type and an
 * optional nested display-preference model, and carries it through Android Parcels. Data enters
 * through the Jackson deserializer, a Builder or CREATOR. The Parcel constructor must read fields
 * in the same order that writeToParcel writes them: object type, then the two flags as bytes, then
 * the nested model. Every field is final except modelVersion, which each constructor sets to 0.
 * accept lets a GraphQLModelVisitor visit this model and then, when the visitor allows it and the
 * nested model is present, the nested preference model.
 */
package com.facebook.pages.identity.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelDeserializer.class)
@JsonSerialize(using = PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel implements PostsByOthersCardGraphQLInterfaces$PostsByOthersCardQuery, Cloneable {
    /**
     * createFromParcel hands the Parcel to the private constructor through the marker overload,
     * and the nested AdminDisplayPreferenceModel is unparceled there with its own class loader.
     */
    public static final Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel> CREATOR = new Parcelable.Creator<PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel>() {
        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel createFromParcel(Parcel parcel) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel(parcel, (byte) 0);
        }

        @Override
        public final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel[] newArray(int size) {
            return new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel[size];
        }
    };
    @JsonProperty("admin_display_preference")
    @Nullable
    final PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel adminDisplayPreference;
    @JsonProperty("can_viewer_post")
    final boolean canViewerPost;
    @JsonProperty("can_viewer_post_photo_to_timeline")
    final boolean canViewerPostPhotoToTimeline;
    /**
     * Maps the JSON __type__ key; like the nested model it is nullable, and it is the first value
     * parceled.
     */
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    public int modelVersion;

    /**
     * The marker byte is ignored; this constructor only forwards to the private Parcel
     * constructor.
     */
    PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel(Parcel parcel, byte marker) {
        this(parcel);
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel() {
        this(new PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder());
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

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel(Parcel in) {
        this.modelVersion = 0;
        // Each read consumes the next value, so reordering these lines without changing
        // writeToParcel would make every later field read the wrong data.
        this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
        // A flag is true only for byte 1: a true canViewerPost is written as 1 and read back as
        // true, while 0 reads back as false.
        this.canViewerPost = in.readByte() == (byte) 1;
        this.canViewerPostPhotoToTimeline = in.readByte() == (byte) 1;
        this.adminDisplayPreference = (PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel) in.readParcelable(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$AdminDisplayPreferenceModel.class.getClassLoader());
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        // Writes, in order, the object type, canViewerPost, canViewerPostPhotoToTimeline and the
        // admin display preference; modelVersion is never written.
        out.writeParcelable(this.graphqlObjectType, flags);
        out.writeByte((byte) (this.canViewerPost ? 1 : 0));
        out.writeByte((byte) (this.canViewerPostPhotoToTimeline ? 1 : 0));
        out.writeParcelable(this.adminDisplayPreference, flags);
    }

    @Override
    public final Object clone() {
        try {
            // This is a shallow copy, so the clone shares the same adminDisplayPreference and
            // graphqlObjectType objects with the original rather than copying them.
            return super.clone();
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel(PostsByOthersCardGraphQLModels$PostsByOthersCardQueryModel$Builder builder) {
        this.modelVersion = 0;
        this.graphqlObjectType = builder.graphqlObjectType;
        this.canViewerPost = builder.canViewerPost;
        this.canViewerPostPhotoToTimeline = builder.canViewerPostPhotoToTimeline;
        this.adminDisplayPreference = builder.adminDisplayPreference;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance hands back the same map object.
        return PostsByOthersCardGraphQLModels_PostsByOthersCardQueryModelDeserializer.fieldNameToJsonFieldMap;
    }

    public final int getGraphQLType() {
        // A fixed type code that is not computed from any field and differs from the 601 that the
        // nested preference model returns.
        return 582;
    }

    @Override
    public final void accept(GraphQLModelVisitor modelVisitor) {
        // The nested model is visited only when visitModel returns true for this model and the
        // field is non-null; a false return stops the walk before the child, and a missing child
        // is skipped without error.
        if (modelVisitor.visitModel(this) && this.adminDisplayPreference != null) {
            this.adminDisplayPreference.accept(modelVisitor);
        }
    }

    // Rethrows any throwable without declaring it, so clone() keeps its unchecked signature.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
