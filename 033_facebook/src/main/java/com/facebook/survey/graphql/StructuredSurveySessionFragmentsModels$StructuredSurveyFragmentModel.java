/*
 * Holds a structured survey: an optional name and an optional questions connection. That
 * connection holds edges, and each edge wraps one question node. The model converts to and from
 * JSON through the annotated deserializer and serializer. It converts to and from Android Parcels
 * through writeToParcel and the Parcel constructor, which must read fields in the order they were
 * written. accept lets a GraphQLModelVisitor walk down into the questions connection.
 */
package com.facebook.survey.graphql;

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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyFragment, Cloneable {
    /**
     * Android looks up this public static field by name to recreate instances from a Parcel.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$1();
    /**
     * The Parcel constructor sets this to 0, and the builder constructor leaves the default of 0,
     * so every new instance starts at 0.
     */
    public int cachedHashCode;
    @Nullable
    @JsonProperty("name")
    final String name;
    @Nullable
    @JsonProperty("structured_questions")
    final StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel structuredQuestions;

    /**
     * Builds from an empty Builder, so name and questions start at whatever that Builder holds.
     */
    private StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$Builder());
    }

    /**
     * Order must mirror writeToParcel: the name string, then the nested questions connection.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.name = parcel.readString();
        // The questions class loader is passed so the nested Parcelable can be found while
        // unmarshalling.
        this.structuredQuestions = (StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel) parcel.readParcelable(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel.class.getClassLoader());
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyFragmentModel$Builder builder) {
        this.name = builder.name;
        this.structuredQuestions = builder.structuredQuestions;
    }

    @Override
    public final int describeContents() {
        // 0 means the Parcel holds no file descriptors or other special objects.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.name);
        // The nested connection writes its own edge list with these same flags; a null connection
        // round-trips as null.
        parcel.writeParcelable(this.structuredQuestions, i);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The returned map is static on the deserializer class and shared by every survey
        // instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyFragmentModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StructuredSurvey;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Only the questions connection is a child. It is visited when visitModel returns true and
        // it is non-null, and it then visits its edges in turn.
        if (graphQLModelVisitor.visitModel(this) && this.structuredQuestions != null) {
            this.structuredQuestions.accept(graphQLModelVisitor);
        }
        // Always runs, even when the children were skipped.
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone and the original share one questions connection.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows any throwable without wrapping it or declaring it.
        throw (T) thrown;
    }
}
