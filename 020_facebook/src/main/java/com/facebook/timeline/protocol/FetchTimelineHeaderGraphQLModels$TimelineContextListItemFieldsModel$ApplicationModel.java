/*
 * Holds an application's id and name strings and carries them through Parcels, FlatBuffers and the
 * JSON form handled by the generated serializer classes named in the annotations. writeToParcel
 * and pack both write id before name. The Parcel constructor and readFromBuffer read them back in
 * that same order and slot numbering. This model has no child models, so accept only reports
 * itself to the visitor.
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

@JsonDeserialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_ApplicationModelDeserializer.class)
@JsonSerialize(using = FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_ApplicationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel implements Flattenable, FetchTimelineHeaderGraphQLInterfaces$TimelineContextListItemFields$Application, Cloneable {
    public static final Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel> CREATOR = new Parcelable.Creator<FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel>() {
        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel createFromParcel(Parcel parcel) {
            return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel(parcel);
        }

        @Override
        public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel[] newArray(int size) {
            return new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel[size];
        }
    };
    public int cachedOffset = 0;
    /**
     * Either string may be null; Parcel.writeString and readString carry a null through as null.
     */
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("name")
    @Nullable
    String name;

    public FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel() {
        this(new FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel$Builder());
    }

    @Override
    @Nullable
    public final String getApplicationId() {
        return this.name;
    }

    private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel(Parcel parcel) {
        // Must read in the order writeToParcel writes, id then name. Reversing one side would swap
        // the two values.
        this.id = parcel.readString();
        this.name = parcel.readString();
    }

    @Override
    public int describeContents() {
        // 0 reports that no file descriptors are among the written contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.name);
    }

    /**
     * The shallow copy is enough here because Strings are immutable, and each copy can reassign
     * its own fields independently.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    private FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel(FetchTimelineHeaderGraphQLModels$TimelineContextListItemFieldsModel$ApplicationModel$Builder builder) {
        // Copies both strings straight from the Builder with no defaulting.
        this.id = builder.id;
        this.name = builder.name;
    }

    @Nullable
    public final String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static jsonFields map, which all instances share.
        return FetchTimelineHeaderGraphQLModels_TimelineContextListItemFieldsModel_ApplicationModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getModelObjectType() {
        // Always reports Application, unlike the user-typed models.
        return GraphQLObjectType.ObjectType.Application;
    }

    @Override
    public void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The result of visitModel is ignored because there are no child models to descend into.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    public int pack(FlatBufferBuilder flatBufferBuilder) {
        // Two slots: id in slot 0 and name in slot 1, the same slots readFromBuffer reads.
        flatBufferBuilder.startObject(2);
        flatBufferBuilder.addString(0, this.id);
        flatBufferBuilder.addString(1, this.name);
        return flatBufferBuilder.endObject();
    }

    public void readFromBuffer(ByteBuffer byteBuffer, int position) {
        this.id = FlatBuffer.getString(byteBuffer, position, 0);
        this.name = FlatBuffer.getString(byteBuffer, position, 1);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Uses the same unchecked-cast rethrow as the other models: the throwable leaves unchanged
        // and the return type is never used.
        throw (T) thrown;
    }
}
