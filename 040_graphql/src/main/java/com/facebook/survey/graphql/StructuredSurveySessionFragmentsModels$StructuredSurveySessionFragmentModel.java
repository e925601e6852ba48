/*
 * Carries a survey session's intro text, opaque session blob and nested survey model, and moves
 * them between an Android Parcel, a flat buffer and Jackson JSON. Both the Parcel order (intro
 * text, blob, survey) and the buffer slots (0, 1, 2) must match on the write and read sides. A
 * visitor passed to accept sees this model first and can then walk into the survey and its flow.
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel implements Flattenable, StructuredSurveySessionFragmentsInterfaces$StructuredSurveySessionFragment, Cloneable {
    /**
     * Android's Parcel finds this static CREATOR by name when reading the type back.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$1();
    public int cachedOffset = 0;
    @JsonProperty("intro_text")
    @Nullable
    String introText;
    @JsonProperty("session_blob")
    @Nullable
    String sessionBlob;
    @JsonProperty("survey")
    @Nullable
    StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel survey;

    // Entry point for the parcel creator.
    StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(Parcel parcel, byte ignored) {
        // The unused byte argument only separates this constructor's signature from the private
        // Parcel constructor.
        this(parcel);
    }

    /**
     * The field order here must mirror writeToParcel exactly. Swapping two readString calls would
     * silently put the blob into introText.
     */
    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(Parcel parcel) {
        this.introText = parcel.readString();
        this.sessionBlob = parcel.readString();
        // The survey's class loader lets readParcelable resolve the nested model. A null written
        // by writeParcelable is read back as null.
        this.survey = (StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel) parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class.getClassLoader());
    }

    public StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel() {
        // Delegates to the builder constructor with a fresh builder, so the defaults come from the
        // builder's fields.
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$Builder());
    }

    @Override
    public final int describeContents() {
        // Returns 0 because no parcelled field carries a file descriptor.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.introText);
        parcel.writeString(this.sessionBlob);
        parcel.writeParcelable(this.survey, flags);
    }

    @Override
    public final Object clone() {
        try {
            // Object.clone copies field references only, so the clone shares the same survey
            // instance.
            return super.clone();
        } catch (Throwable throwable) {
            // Any throwable passes through rethrow without being wrapped or declared.
            throw rethrow(throwable);
        }
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$Builder builder) {
        this.introText = builder.introText;
        this.sessionBlob = builder.sessionBlob;
        this.survey = builder.survey;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Every instance returns the deserializer's single static field map.
        return StructuredSurveySessionFragmentsModels_StructuredSurveySessionFragmentModelDeserializer.jsonFieldMap;
    }

    public final int getGraphQLType() {
        return 960;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The survey is visited only when visitModel returns true for this model and the survey is
        // non-null.
        if (graphQLModelVisitor.visitModel(this) && this.survey != null) {
            this.survey.accept(graphQLModelVisitor);
        }
    }

    public final int jsonSerialize(FlatBufferBuilder flatBufferBuilder) {
        // String and child offsets must exist before startObject opens the table, which is why all
        // three are created first.
        int introTextOffset = flatBufferBuilder.createString(this.introText);
        int sessionBlobOffset = flatBufferBuilder.createString(this.sessionBlob);
        int surveyOffset = flatBufferBuilder.createFlattenable(this.survey);
        // Slot indexes 0 to 2 line up with the three getters in readFromBuffer. Reordering them on
        // one side only would mix up the fields.
        flatBufferBuilder.startObject(3);
        flatBufferBuilder.addReference(0, introTextOffset);
        flatBufferBuilder.addReference(1, sessionBlobOffset);
        flatBufferBuilder.addReference(2, surveyOffset);
        // endObject closes the table and returns its offset in the builder.
        return flatBufferBuilder.endObject();
    }

    public final void readFromBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
        this.introText = mutableFlatBuffer.getString(position, 0);
        this.sessionBlob = mutableFlatBuffer.getString(position, 1);
        // The survey is read from slot 2 as a nested table of the SurveyModel class given here.
        this.survey = (StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel) mutableFlatBuffer.getFlattenable(position, 2, StructuredSurveySessionFragmentsModels$StructuredSurveySessionFragmentModel$SurveyModel.class);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased, so the cast does nothing at run time and the throwable propagates as its
        // own type.
        throw (T) thrown;
    }
}
