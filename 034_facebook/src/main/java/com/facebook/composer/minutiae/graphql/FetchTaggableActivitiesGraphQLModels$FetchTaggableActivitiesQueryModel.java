/*
 * Holds a query result made of one optional list of taggable activity models. It converts that
 * list between JSON through generated (de)serializers, Android Parcels, and flat buffers.
 * Builder-based construction stores an empty list in place of null. The Parcel and buffer readers
 * assign the list they read directly. getTaggableActivities also shields callers from null. accept
 * passes a visitor over each element.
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

@FragmentModelWithoutBridge
@JsonDeserialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryModelDeserializer.class)
@JsonSerialize(using = FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel implements FetchTaggableActivitiesGraphQLInterfaces$FetchTaggableActivitiesQuery, Flattenable, Cloneable {
    /**
     * The Parcelable creator Android calls on unparceling; it passes through the byte-tagged
     * constructor, which drops the byte and delegates to the private Parcel constructor.
     */
    public static final Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel> CREATOR = new Parcelable.Creator<FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel>() {
        @Override
        public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel createFromParcel(Parcel source) {
            return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(source, (byte) 0);
        }

        @Override
        public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel[] newArray(int size) {
            return new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel[size];
        }
    };
    public int cachedId = 0;
    /**
     * Serialized as "taggable_activities"; may be null after reading from a Parcel or buffer,
     * which is why reads should go through getTaggableActivities.
     */
    @JsonProperty("taggable_activities")
    @Nullable
    ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> taggableActivities;

    FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(Parcel source, byte b) {
        this(source);
    }

    /**
     * Lets package code build from a Builder; the byte only separates this signature from the
     * private builder constructor and is otherwise unused.
     */
    FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel$Builder builder, byte b) {
        this(builder);
    }

    public FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel() {
        // An empty builder yields a model whose list is empty rather than null, if the builder's
        // list defaults to null.
        this(new FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel$Builder());
    }

    @Override
    @Nonnull
    public final ImmutableList<MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel> getTaggableActivities() {
        if (this.taggableActivities == null) {
            return ImmutableList.of();
        }
        return this.taggableActivities;
    }

    private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(Parcel source) {
        // Reads the one list writeToParcel writes, using the element class's loader so the element
        // models can be recreated; the read and write sides must stay in step.
        this.taggableActivities = ImmutableListHelper.toImmutableList(source.readArrayList(MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class.getClassLoader()));
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        // cachedId is not part of the Parcel, so a rebuilt model has cachedId 0.
        parcel.writeList(this.taggableActivities);
    }

    @Override
    public final Object clone() {
        try {
            // Shallow copy: the clone refers to the same list object as the original.
            return super.clone();
        } catch (Throwable throwable) {
            // Since the class is Cloneable, Object.clone is not expected to fail; if anything is
            // thrown it propagates as is.
            throw sneakyThrow(throwable);
        }
    }

    private FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel(FetchTaggableActivitiesGraphQLModels$FetchTaggableActivitiesQueryModel$Builder builder) {
        if (builder.taggableActivities == null) {
            this.taggableActivities = ImmutableList.of();
        } else {
            this.taggableActivities = builder.taggableActivities;
        }
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the generated deserializer's static FIELDS map shared by all instances.
        return FetchTaggableActivitiesGraphQLModels_FetchTaggableActivitiesQueryModelDeserializer.FIELDS;
    }

    public final int getGraphQLType() {
        return 1163;
    }

    @Override
    public final void accept(GraphQLModelVisitor visitor) {
        // Children are visited only when visitModel returns true; afterVisitModel is still called
        // when it returns false.
        if (visitor.visitModel(this)) {
            GraphQLVisitableModel model;
            if (this.taggableActivities != null) {
                Iterator iterator = this.taggableActivities.iterator();
                while (iterator.hasNext()) {
                    // Assumes every element implements GraphQLVisitableModel; any other element
                    // would raise ClassCastException here.
                    model = (GraphQLVisitableModel) iterator.next();
                    model.accept(visitor);
                }
            }
        }
        visitor.afterVisitModel(this);
    }

    public final int appendToBuffer(FlatBufferBuilder builder) {
        // The list must be serialized before startObject, since FlatBuffers does not allow
        // building nested data while a table is open.
        int offset_taggableActivities = builder.createFlattenableList(this.taggableActivities);
        // A single-field table whose slot 0 carries the list offset; initFromBuffer reads the same
        // slot.
        builder.startObject(1);
        builder.addReference(0, offset_taggableActivities);
        return builder.endObject();
    }

    public final void initFromBuffer(MutableFlatBuffer flatBuffer, int offset) {
        // Rebuilds the list from field 0 of the table at offset, overwriting the current list.
        this.taggableActivities = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(offset, 0, MinutiaeDefaultsGraphQLModels$MinutiaeTaggableActivityModel.class));
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
