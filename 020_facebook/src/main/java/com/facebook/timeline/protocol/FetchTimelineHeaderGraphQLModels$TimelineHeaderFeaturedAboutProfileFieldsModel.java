/*
 * Holds one featured profile entry in the timeline header: three optional facepile image models,
 * an object type and one boolean flag. Each instance can travel three ways: through the Jackson
 * serializer and deserializer named in the annotations, through an Android Parcel, and through a
 * flatbuffer table. The parcel constructor must read fields in exactly the order writeToParcel
 * writes them. The slot numbers used by pack must match those read in readFromFlatBuffer. A
 * visitor passed to accept walks this model and then each non-null image model under it.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleImageFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@AutoGenJsonSerializer
@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelSerializer.class)
@AutoGenJsonDeserializer
public final class FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields, FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFeaturedAboutProfileFields, Cloneable {
    /**
     * Android uses this factory to rebuild instances from a Parcel; it is expected to call the
     * package-private Parcel constructor below.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel> CREATOR = new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel$1();
    public int flags = 0;
    @JsonProperty("facepile_large")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileLarge;
    @JsonProperty("facepile_single")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileSingle;
    @JsonProperty("facepile_small")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleImageFieldsModel facepileSmall;
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("profile_picture_is_silhouette")
    boolean profilePictureIsSilhouette;

    /**
     * Builds from an empty builder, so every field takes the builder's default value.
     */
    public FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel$Builder());
    }

    @Override
    public boolean isFeatured() {
        // The interface's featured check is answered directly by the value read from the
        // profile_picture_is_silhouette field.
        return this.profilePictureIsSilhouette;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getFacepileLargeModel() {
        return this.facepileLarge;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getFacepileSmallModel() {
        return this.facepileSmall;
    }

    @Nullable
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel getFacepileSingleModel() {
        return this.facepileSingle;
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getFirstImage() {
        // The facepile interface orders its images as large, then small, then single; any of the
        // three may be null.
        return getFacepileLargeModel();
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getSecondImage() {
        return getFacepileSmallModel();
    }

    @Override
    public ConvertibleGraphQLInterfaces$ConvertibleImageFields getThirdImage() {
        return getFacepileSingleModel();
    }

    FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel(Parcel p) {
        // Reads in the same order writeToParcel writes: type, flag byte, large, small, single.
        // Reordering either side would assign values to the wrong fields.
        this.graphqlObjectType = (GraphQLObjectType) p.readParcelable(GraphQLObjectType.class.getClassLoader());
        // Only a byte of exactly 1 becomes true; any other value becomes false.
        this.profilePictureIsSilhouette = p.readByte() == 1;
        this.facepileLarge = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) p.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.facepileSmall = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) p.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
        this.facepileSingle = (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) p.readParcelable(ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class.getClassLoader());
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.graphqlObjectType, flags);
        // Booleans are written as one byte, 1 for true and 0 for false, matching the check in the
        // Parcel constructor.
        parcel.writeByte((byte) (this.profilePictureIsSilhouette ? 1 : 0));
        parcel.writeParcelable(this.facepileLarge, flags);
        parcel.writeParcelable(this.facepileSmall, flags);
        parcel.writeParcelable(this.facepileSingle, flags);
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same image model and type
            // instances.
            return super.clone();
        } catch (Throwable throwable) {
            // rethrow lets a checked exception escape without a throws clause on clone.
            throw rethrow(throwable);
        }
    }

    /**
     * Copies builder values as they are, so a null image or type stays null here; unlike the
     * connection models, nothing is replaced with a default.
     */
    private FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineHeaderFeaturedAboutProfileFieldsModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.profilePictureIsSilhouette = builder.profilePictureIsSilhouette;
        this.facepileLarge = builder.facepileLarge;
        this.facepileSmall = builder.facepileSmall;
        this.facepileSingle = builder.facepileSingle;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's shared static map, so every instance sees the same map
        // object.
        return FetchTimelineHeaderGraphQLModels_TimelineHeaderFeaturedAboutProfileFieldsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Always reports Profile, whatever value graphqlObjectType holds.
        return GraphQLObjectType.ObjectType.Profile;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Child images are visited only when visitModel returns true. Null images are skipped, and
        // the order is large, small, single. afterVisitModel runs in every case.
        if (modelVisitor.visitModel(this)) {
            if (this.facepileLarge != null) {
                this.facepileLarge.accept(modelVisitor);
            }
            if (this.facepileSmall != null) {
                this.facepileSmall.accept(modelVisitor);
            }
            if (this.facepileSingle != null) {
                this.facepileSingle.accept(modelVisitor);
            }
        }
        modelVisitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder builder) {
        // Child tables must be finished before startObject opens this table, because a flatbuffer
        // builder cannot nest table construction.
        int facepileLarge = builder.createFlattenable(this.facepileLarge);
        int facepileSmall = builder.createFlattenable(this.facepileSmall);
        int facepileSingle = builder.createFlattenable(this.facepileSingle);
        // Five slots are used: 0 holds the flag byte, 1 to 3 hold the image references and 4 holds
        // the type name string.
        builder.startObject(5);
        // The last argument is the default. A false flag equals it and may be left out of the
        // buffer, and the reader's default of 0 turns that back into false.
        builder.addByte(0, (byte) (this.profilePictureIsSilhouette ? 1 : 0), 0);
        builder.addReference(1, facepileLarge);
        builder.addReference(2, facepileSmall);
        builder.addReference(3, facepileSingle);
        // A null type writes nothing into slot 4.
        if (this.graphqlObjectType != null) {
            builder.addString(4, this.graphqlObjectType.getTypeName());
        }
        return builder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer _b, int _off) {
        // The slot indices here must match those used in pack; an absent byte reads as the default
        // 0, meaning false.
        this.profilePictureIsSilhouette = FlatBuffer.getByte(_b, _off, 0, (byte) 0) == 1;
        this.facepileLarge = FlatBuffer.getModel(_b, _off, 1, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        this.facepileSmall = FlatBuffer.getModel(_b, _off, 2, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        this.facepileSingle = FlatBuffer.getModel(_b, _off, 3, ConvertibleGraphQLModels$ConvertibleImageFieldsModel.class);
        String name = FlatBuffer.getString(_b, _off, 4);
        // When slot 4 is empty, graphqlObjectType is left as it was instead of being set to null.
        if (name != null) {
            this.graphqlObjectType = new GraphQLObjectType(name);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast means the compiler does not demand a throws clause. The
        // RuntimeException return type lets callers write throw rethrow(...) so the branch is seen
        // to end there.
        throw (T) thrown;
    }
}
