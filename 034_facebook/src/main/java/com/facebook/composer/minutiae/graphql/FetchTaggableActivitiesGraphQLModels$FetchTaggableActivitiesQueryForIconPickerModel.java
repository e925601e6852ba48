/*
 * Holds a query result made of one optional list of taggable activity models for the icon picker.
 * It moves that list between JSON through the generated deserializer and serializer, Android
 * Parcels, and flat buffers. The builder path turns a null list into an empty one. The Parcel and
 * buffer paths assign whatever list they read. Readers go through getTaggableActivities, which
 * also returns an empty list for null. accept walks the list's elements with a visitor.
 */
package com.facebook.composer.minutiae.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelDeserializer.class)
@JsonSerialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
@FragmentModelWithoutBridge
public final class FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel implements FetchTaggableActivitiesGraphQLInterfaces$FetchTaggableActivitiesQueryForIconPicker, Flattenable, Cloneable {
    /**
     * Android uses this creator to rebuild the model from a Parcel; createFromParcel goes through
     * the package-private constructor, whose byte argument is ignored, to reach the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel> CREATOR = new Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel>() {
        @Override
        public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel createFromParcel(Parcel source) {
            return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel(source, (byte) 0);
        }

        @Override
        public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel[] newArray(int size) {
            return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel[size];
        }
    };
    public int cachedId = 0;
    /**
     * Bound to the JSON key "taggable_activities"; may hold null after the Parcel or buffer paths,
     * so callers should use the getter rather than the field.
     */
    @JsonProperty("taggable_activities")
    @Nullable
    ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> taggableActivities;

    FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel(Parcel source, byte b) {
        this(source);
    }

    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel() {
        // Starts from an empty builder; if the builder's list is null, the private builder
        // constructor stores an empty list instead.
        this(new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel$Builder());
    }

    @Nonnull
    public final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel> getTaggableActivities() {
        if (this.taggableActivities == null) {
            return ImmutableList.of();
        }
        return this.taggableActivities;
    }

    private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel(Parcel source) {
        // Uses the element model's class loader so the parceled elements can be instantiated. It
        // reads exactly the single list that writeToParcel writes, so both sides must change
        // together.
        this.taggableActivities = ImmutableListHelper.toImmutableList(source.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // Only the list is written; cachedId is not parceled and comes back as 0.
        parcel.writeList(this.taggableActivities);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone shares the same immutable list
            // instance.
            return super.clone();
        } catch (Throwable throwable) {
            // The class implements Cloneable, so Object.clone should not throw; any throwable is
            // rethrown unchanged without being wrapped.
            throw sneakyThrow(throwable);
        }
    }

    private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryForIconPickerModel$Builder builder) {
        if (builder.taggableActivities == null) {
            this.taggableActivities = ImmutableList.of();
        } else {
            this.taggableActivities = builder.taggableActivities;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The field map is the shared FIELDS table of the generated deserializer, not built per
        // instance.
        return FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryForIconPickerModelDeserializer.FIELDS;
    }

    public final int getGraphQLType() {
        return 1163;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Elements are visited only when visitModel returns true; afterVisitModel runs in either
        // case.
        if (visitor.visitModel(this)) {
            GraphQLVisitableModel model;
            if (this.taggableActivities != null) {
                Iterator iterator = this.taggableActivities.iterator();
                while (iterator.hasNext()) {
                    // Each element is cast to GraphQLVisitableModel, so every list element must
                    // implement it or a ClassCastException follows.
                    model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
        }
        visitor.afterVisitModel(this);
    }

    public final int appendToBuffer(FlatBufferBuilder builder) {
        // FlatBuffers needs child data finished before the parent table is started, so the list is
        // written before startObject.
        int offset_taggableActivities = builder.createFlattenableList(this.taggableActivities);
        // The table has one field: slot 0 holds the list reference, which is the slot
        // initFromBuffer reads.
        builder.startObject(1);
        builder.addReference(0, offset_taggableActivities);
        return builder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Reads field 0 of the table at offset as a list of taggable activity models, replacing
        // whatever list was held.
        this.taggableActivities = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(offset, 0, MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityForIconPickerModel.class));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
