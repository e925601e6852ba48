/*
 * Holds the result of a user cover photo query, which is one nested focused-cover-photo model.
 * That model can travel through an Android Parcel, a flat buffer, or JSON using the deserializer
 * and serializer named in the annotations. The parcel and flat-buffer writes each store only the
 * nested model, and the matching reads restore it from the same position. accept hands the nested
 * model to a visitor, and clone makes a shallow copy.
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
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$UserTimelineCoverPhotoQueryFields, Cloneable {
    /**
     * Android rebuilds instances through this creator, which calls the private Parcel constructor;
     * newArray returns an array of the given length whose elements are all null.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel>() {
        public final FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel[i];
        }
    };
    public int position = 0;
    @JsonProperty("cover_photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel coverPhoto;

    public FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel$Builder());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only coverPhoto goes into the parcel, and the Parcel constructor reads exactly this one
        // value back, so the write and read order must stay in step.
        parcel.writeParcelable(this.coverPhoto, i);
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel(Parcel parcel) {
        this.coverPhoto = (FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel.class.getClassLoader());
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel(FetchTimelineHeaderGraphQLModels$UserTimelineCoverPhotoQueryFieldsModel$Builder builder) {
        this.coverPhoto = builder.coverPhoto;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_UserTimelineCoverPhotoQueryFieldsModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.User;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true, but afterVisitModel runs either
        // way.
        if (graphQLModelVisitor.visitModel(this) && this.coverPhoto != null) {
            this.coverPhoto.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // The nested model is flattened before startObject because the builder cannot build
        // another object while a table is open; its offset then becomes the reference in slot 0 of
        // a one-field table.
        int coverPhotoOffset = flatBufferBuilder.createFlattenable(this.coverPhoto);
        flatBufferBuilder.startObject(1);
        flatBufferBuilder.addReference(0, coverPhotoOffset);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // Slot 0 must match the slot used in writeToFlatBuffer.
        this.coverPhoto = FlatBuffer.getModel(byteBuffer, i, 0, FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel.class);
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
