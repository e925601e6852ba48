/*
 * Holds one answer choice of a structured survey: an optional text value plus an optional
 * rich-text label. It moves between JSON, Android Parcels and model visitors. Jackson goes through
 * the deserializer and serializer classes named in the annotations. Parcels go through
 * writeToParcel and the Parcel constructor, which must agree on field order. accept lets a
 * GraphQLModelVisitor walk into the label.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_FBStructuredSurveyResponseOptionFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_FBStructuredSurveyResponseOptionFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel implements StructuredSurveySessionFragmentsInterfaces$FBStructuredSurveyResponseOptionFragment, Cloneable {
    /**
     * Android reads this static field to rebuild instances from a Parcel, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel$1();
    /**
     * Unlike the data fields, this is public and mutable. The Parcel constructor sets it to 0
     * explicitly, and the builder constructor leaves it at the int default of 0.
     */
    public int cachedHashCode;
    @Nullable
    @JsonProperty("option_text")
    final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel optionText;
    @Nullable
    @JsonProperty("option_value")
    final String optionValue;

    /**
     * Delegates to the builder constructor with a fresh Builder, so every field takes that
     * Builder's starting value.
     */
    private StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel() {
        this(new StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel$Builder());
    }

    /**
     * Reads in exactly the order writeToParcel writes: the value string first, then the label.
     * Changing the order on only one side would misread the stream.
     */
    StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.optionValue = parcel.readString();
        this.optionText = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
    }

    private StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel(StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel$Builder builder) {
        this.optionValue = builder.optionValue;
        this.optionText = builder.optionText;
    }

    @Override
    public final int describeContents() {
        // Returning 0 tells Android the Parcel carries no special objects such as file
        // descriptors.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.optionValue);
        // The flags are passed on to the nested label. A null label is written as null and read
        // back as null by readParcelable.
        parcel.writeParcelable(this.optionText, i);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // Returns a static map owned by the deserializer class, shared by all instances rather
        // than copied per object.
        return StructuredSurveySessionFragmentsModels_FBStructuredSurveyResponseOptionFragmentModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StructuredSurveyResponseOption;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Descends into the label only when visitModel returns true and a label exists.
        // afterVisitModel runs in both cases, so every visit gets its closing call.
        if (graphQLModelVisitor.visitModel(this) && this.optionText != null) {
            this.optionText.accept(graphQLModelVisitor);
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the copy shares the same label object. Because
            // the fields are final, the copy cannot be given a different one.
            return super.clone();
        } catch (Throwable throwable) {
            // Since the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException here. Any throwable that does arise is rethrown
            // unchanged, with no wrapping.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked exception escape with no throws clause, because
        // generic types are erased at run time.
        throw (T) thrown;
    }
}
