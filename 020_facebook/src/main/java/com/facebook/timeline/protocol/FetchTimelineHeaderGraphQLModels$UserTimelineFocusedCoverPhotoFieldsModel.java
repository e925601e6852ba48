/*
 * Models a focused cover photo as a pair: a nested photo model and a focus model of type
 * ConvertibleVect2FieldsModel. Both parts travel through an Android Parcel and a flat buffer, with
 * photo first and focus second on each write and read path, and the readers depend on that order.
 * accept visits photo and then focus when the visitor chooses to descend. clone makes a shallow
 * copy that shares both nested models.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleVect2FieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$UserTimelineFocusedCoverPhotoFields, Cloneable {
    /**
     * Android rebuilds instances through this creator, which calls the private Parcel constructor;
     * newArray returns an array of the given length with every element null.
     */
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel>() {
        public final FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel[] newArray(int i) {
            return new FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel[i];
        }
    };
    public int position = 0;
    @JsonProperty("focus")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleVect2FieldsModel focus;
    @JsonProperty("photo")
    @Nullable
    FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel photo;

    /**
     * The no-arg constructor takes photo and focus from a fresh builder through the private
     * builder constructor.
     */
    public FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$Builder());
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
        // Photo is written before focus; the Parcel constructor reads them back in that order,
        // each with its own class's loader, so both sides must change together.
        parcel.writeParcelable(this.photo, i);
        parcel.writeParcelable(this.focus, i);
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel(Parcel parcel) {
        this.photo = (FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel) parcel.readParcelable(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel.class.getClassLoader());
        this.focus = (ConvertibleGraphQLModels$ConvertibleVect2FieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class.getClassLoader());
    }

    private FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel(FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$Builder builder) {
        this.photo = builder.photo;
        this.focus = builder.focus;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchTimelineHeaderGraphQLModels_UserTimelineFocusedCoverPhotoFieldsModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        return GraphQLObjectType.ObjectType.FocusedPhoto;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns true, photo is visited before focus and either one is skipped if
        // null; afterVisitModel is called in every case.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.photo != null) {
                this.photo.accept(graphQLModelVisitor);
            }
            if (this.focus != null) {
                this.focus.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Both nested models are flattened before startObject, since no other object can be built
        // while the table is open; the two offsets are then stored as references, photo in slot 0
        // and focus in slot 1.
        int photoOffset = flatBufferBuilder.createFlattenable(this.photo);
        int focusOffset = flatBufferBuilder.createFlattenable(this.focus);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, photoOffset);
        flatBufferBuilder.addReference(1, focusOffset);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int i) {
        // Slot 0 for photo and slot 1 for focus mirror the slot numbers used in writeToFlatBuffer.
        this.photo = FlatBuffer.getModel(byteBuffer, i, 0, FetchTimelineHeaderGraphQLModels$UserTimelineFocusedCoverPhotoFieldsModel$PhotoModel.class);
        this.focus = FlatBuffer.getModel(byteBuffer, i, 1, ConvertibleGraphQLModels$ConvertibleVect2FieldsModel.class);
    }

    // Rethrows the given throwable unchanged, without wrapping checked exceptions.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
