/*
 * Holds a survey session's intro text, session blob and nested survey model, and converts them
 * between an Android Parcel, a flat buffer, and JSON through the Jackson serializer and
 * deserializer named in the annotations. writeToParcel and the Parcel constructor must handle id,
 * flow and name in the same order. jsonSerialize and readFromBuffer must agree on slots 0 to 2.
 * Visitors reach the nested flow model through accept.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel implements Flattenable, StructuredSurveySessionFragmentsInterfaces$StructuredSurveyFragment, StructuredSurveySessionFragmentsInterfaces$StructuredSurveySessionFragment$Survey, Cloneable {
    /**
     * Android's Parcel looks up this static CREATOR field by name when it unmarshals a Parcelable
     * of this type.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$1();
    public int cachedOffset = 0;
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("survey_flow")
    @Nullable
    StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel surveyFlow;
    @JsonProperty("name")
    @Nullable
    String name;

    // Entry point for the parcel creator.
    StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(Parcel parcel, byte ignored) {
        // The byte parameter only gives this constructor a signature distinct from the private
        // one, and its value is never read.
        this(parcel);
    }

    /**
     * Reads id, flow and name in exactly the order writeToParcel writes them. A null written on
     * one side comes back as null on the other.
     */
    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(Parcel parcel) {
        this.id = parcel.readString();
        // The flow model's class loader is passed so the nested Parcelable's class can be resolved
        // while unmarshalling.
        this.surveyFlow = (StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel) parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class.getClassLoader());
        this.name = parcel.readString();
    }

    public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$Builder());
    }

    @Override
    public final int describeContents() {
        // Zero, because none of the parcelled fields is a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        // A null flow is written as a null marker, which readParcelable turns back into null.
        parcel.writeParcelable(this.surveyFlow, flags);
        parcel.writeString(this.name);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and this instance share the same
            // surveyFlow object.
            return super.clone();
        } catch (Throwable throwable) {
            // The class implements Cloneable, so the checked exception is not expected here;
            // rethrow lets any throwable pass without a throws clause.
            throw rethrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel$Builder builder) {
        this.id = builder.id;
        this.surveyFlow = builder.surveyFlow;
        this.name = builder.name;
    }

    @Override
    @Nullable
    public final String getPrimaryKey() {
        // The id serves as the key and is null when no id was set or read.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, so every instance hands out the same map object.
        return StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModel_SurveyModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 951;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The visitor's return value decides the descent. False, or a null flow, ends the walk at
        // this model.
        if (graphQLModelVisitor.visitModel(this) && this.surveyFlow != null) {
            this.surveyFlow.accept(graphQLModelVisitor);
        }
    }

    public final int jsonSerialize(FlatBufferBuilder flatBufferBuilder) {
        // Every child offset is created before startObject, since a FlatBuffers table cannot be
        // built while another object is open in the builder.
        int idOffset = flatBufferBuilder.createString(this.id);
        int surveyFlowOffset = flatBufferBuilder.createFlattenable(this.surveyFlow);
        int nameOffset = flatBufferBuilder.createString(this.name);
        // Opens a table with three slots. The slot numbers 0, 1 and 2 used here are the same ones
        // readFromBuffer reads.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, idOffset);
        flatBufferBuilder.addReference(1, surveyFlowOffset);
        flatBufferBuilder.addReference(2, nameOffset);
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        // position is the table's offset, and each getter reads the slot with the same index that
        // jsonSerialize filled.
        this.id = mutableFlatBuffer.getString(position, 0);
        this.surveyFlow = (StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel) mutableFlatBuffer.getFlattenable(position, 1, StructuredSurveySessionFragmentsModels$StructuredSurveyFlowFragmentModel.class);
        this.name = mutableFlatBuffer.getString(position, 2);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
