/*
 * Holds a byline's optional icon and optional text-with-entities block, both Convertible models
 * from the querybuilder package. It moves them between JSON, Android Parcels and flat buffers. On
 * every transport the icon comes first and the text second. The two are handled as child
 * Parcelables in writeToParcel and the Parcel constructor, and as separately built flat-buffer
 * tables referenced from slots 0 and 1. getIcon and getText expose the same objects through the
 * Convertible interfaces by delegating to the model getters. accept visits icon and then text only
 * when visitModel returns true.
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
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleIconFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleIconFieldsModel;
import com.facebook.graphql.querybuilder.convertible.ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineUserBylineFields, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> CREATOR = new ParcelCreator();
    /**
     * Set to 0 by both constructors shown; clone copies it with the two child references.
     */
    public int cachedHash;
    @JsonProperty("icon")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleIconFieldsModel icon;
    @JsonProperty("text")
    @Nullable
    ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel text;

    static final class ParcelCreator implements Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel> {
        ParcelCreator() {
        }

        public final FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel(parcel);
        }

        public final FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel[size];
        }
    }

    @Override
    public final ConvertibleGraphQLInterfaces$ConvertibleIconFields getIcon() {
        // Returns the same object as getIconModel, typed as the interface; it can be null although
        // this override is not annotated @Nullable.
        return getIconModel();
    }

    @Override
    public final ConvertibleGraphQLInterfaces$ConvertibleTextWithEntitiesLongFields getText() {
        // Returns the same object as getTextModel, typed as the interface; it can likewise be
        // null.
        return getTextModel();
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleIconFieldsModel getIconModel() {
        return this.icon;
    }

    @Nullable
    public final ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel getTextModel() {
        return this.text;
    }

    public FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel$Builder());
    }

    private FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel(Parcel parcel) {
        this.cachedHash = 0;
        // Each readParcelable passes the child class's loader so the Parcel can locate that
        // class's CREATOR. The icon must be read before the text to mirror writeToParcel.
        this.icon = (ConvertibleGraphQLModels$ConvertibleIconFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class.getClassLoader());
        this.text = (ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel) parcel.readParcelable(ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // A null child is written as a null marker, and the Parcel constructor reads it back as
        // null.
        parcel.writeParcelable(this.icon, i);
        parcel.writeParcelable(this.text, i);
    }

    @Override
    public Object clone() {
        try {
            // The copy is shallow, so the clone shares the same icon and text model instances with
            // the original.
            return super.clone();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel(FetchTimelineHeaderGraphQLModels$TimelineUserBylineFieldsModel$Builder builder) {
        this.cachedHash = 0;
        this.icon = builder.icon;
        this.text = builder.text;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static fieldsByJsonName map, the JSON field table that every
        // instance of this model shares.
        return FetchTimelineHeaderGraphQLModels_TimelineUserBylineFieldsModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Reports BylineFragment as this model's GraphQL object type.
        return GraphQLObjectType.ObjectType.BylineFragment;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        // When visitModel returns false, both children are skipped. Otherwise, each null child is
        // skipped on its own, and afterVisitModel still runs at the end in every case.
        if (visitor.visitModel(this)) {
            if (this.icon != null) {
                this.icon.accept(visitor);
            }
            if (this.text != null) {
                this.text.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    public int writeToFlatBuffer(FlatBufferBuilder flatBufferBuilder) {
        // Both child tables must be finished before startObject opens this one. Their offsets are
        // taken first, then stored as references in slots 0 and 1.
        int iconOffset = flatBufferBuilder.createFlattenable(this.icon);
        int textOffset = flatBufferBuilder.createFlattenable(this.text);
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addReference(0, iconOffset);
        flatBufferBuilder.addReference(1, textOffset);
        return flatBufferBuilder.endObject();
    }

    public void readFromFlatBuffer(ByteBuffer byteBuffer, int offset) {
        // Slot indices mirror writeToFlatBuffer: slot 0 decodes as the icon model and slot 1 as
        // the text model.
        this.icon = FlatBuffer.getModel(byteBuffer, offset, 0, ConvertibleGraphQLModels$ConvertibleIconFieldsModel.class);
        this.text = FlatBuffer.getModel(byteBuffer, offset, 1, ConvertibleGraphQLModels$ConvertibleTextWithEntitiesLongFieldsModel.class);
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased unchecked cast lets the caught throwable leave clone unchanged without a
        // throws clause.
        throw (T) thrown;
    }
}
