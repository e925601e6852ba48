/*
 * Holds one survey question: its id, whether a typed-in answer is allowed, its question type, a
 * rich-text body, its answer choices and its subquestion labels. Values arrive from JSON through
 * the annotated deserializer, from a Builder, or from a Parcel, and the Parcel reader must match
 * writeToParcel field for field. The Builder path replaces null lists with empty ones, while the
 * Parcel path hands its lists to ImmutableListHelper. accept walks the body, then each answer
 * choice, then each label for a GraphQLModelVisitor.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLStructuredSurveyQuestionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel;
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyQuestionsFragment$Edges$Node, Cloneable {
    /**
     * Android uses this static field to recreate question nodes from a Parcel.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel$1();
    public int cachedHashCode;
    /**
     * A primitive boolean, so it is never null; in a Parcel it travels as a single byte.
     */
    @JsonProperty("allow_write_in_response")
    final boolean allowWriteInResponse;
    @Nullable
    @JsonProperty("body")
    final CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel body;
    @Nullable
    @JsonProperty("id")
    final String id;
    @Nullable
    @JsonProperty("question_class")
    final GraphQLStructuredSurveyQuestionType questionClass;
    /**
     * Each entry is one answer-choice model, which carries its own value and label.
     */
    @Nullable
    @JsonProperty("response_options")
    final ImmutableList<StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel> responseOptions;
    @Nullable
    @JsonProperty("subquestion_labels")
    final ImmutableList<CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel> subquestionLabels;

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel$Builder());
    }

    /**
     * Reads six fields in write order: id, flag byte, question type, body, answer choices, then
     * labels.
     */
    StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel(Parcel parcel) {
        this.cachedHashCode = 0;
        this.id = parcel.readString();
        // Any byte other than 1 reads as false. writeToParcel only writes 1 for true and 0 for
        // false, so the value survives the round trip.
        this.allowWriteInResponse = parcel.readByte() == (byte) 1;
        // The question type goes through Java serialization, so a null type is written and read
        // back as null.
        this.questionClass = (GraphQLStructuredSurveyQuestionType) parcel.readSerializable();
        this.body = (CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader());
        // readArrayList uses the answer-choice class loader so the nested Parcelable elements can
        // be rebuilt. The raw list is then turned into an ImmutableList.
        this.responseOptions = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$FBStructuredSurveyResponseOptionFragmentModel.class.getClassLoader()));
        // Same pattern as the answer choices, using the label model's class loader.
        this.subquestionLabels = ImmutableListHelper.toImmutableList(parcel.readArrayList(CommonGraphQL2Models$DefaultTextWithEntitiesLongFieldsModel.class.getClassLoader()));
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel$NodeModel$Builder builder) {
        this.id = builder.id;
        this.allowWriteInResponse = builder.allowWriteInResponse;
        this.questionClass = builder.questionClass;
        this.body = builder.body;
        // A missing list becomes an empty ImmutableList, so questions built from a Builder never
        // hold null lists. The Parcel constructor does not pass through this check.
        if (builder.responseOptions == null) {
            this.responseOptions = ImmutableList.of();
        } else {
            this.responseOptions = builder.responseOptions;
        }
        // Example: a Builder with no labels set gives subquestionLabels of size 0, so loops over
        // it run zero times.
        if (builder.subquestionLabels == null) {
            this.subquestionLabels = ImmutableList.of();
        } else {
            this.subquestionLabels = builder.subquestionLabels;
        }
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.id);
        // true is encoded as 1 and false as 0, matching the single-byte read in the Parcel
        // constructor.
        parcel.writeByte((byte) (this.allowWriteInResponse ? 1 : 0));
        parcel.writeSerializable(this.questionClass);
        parcel.writeParcelable(this.body, i);
        // writeList writes each element by its own type. The Parcel constructor reads the list
        // back in this fifth slot, after id, flag, type and body.
        parcel.writeList(this.responseOptions);
        parcel.writeList(this.subquestionLabels);
    }

    @Override
    @Nullable
    public final String getId() {
        // Returns the id as stored, which may be null.
        return this.id;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModel_EdgesModel_NodeModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StructuredSurveyQuestion;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Children are visited only when visitModel returns true: the body first, then the answer
        // choices in list order, then the subquestion labels. Example: a body, two choices and one
        // label give four nested accept calls.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.body != null) {
                this.body.accept(graphQLModelVisitor);
            }
            if (this.responseOptions != null) {
                // Each element is cast to GraphQLVisitableModel, so an element that isn't one
                // would throw ClassCastException.
                Iterator responseOptionsIterator = this.responseOptions.iterator();
                while (responseOptionsIterator.hasNext()) {
                    ((GraphQLVisitableModel) responseOptionsIterator.next()).accept(graphQLModelVisitor);
                }
            }
            // The lists are checked for null because only the builder constructor guarantees
            // non-null lists.
            if (this.subquestionLabels != null) {
                Iterator subquestionLabelsIterator = this.subquestionLabels.iterator();
                while (subquestionLabelsIterator.hasNext()) {
                    ((GraphQLVisitableModel) subquestionLabelsIterator.next()).accept(graphQLModelVisitor);
                }
            }
        }
        // Runs whether or not the children were visited, so it pairs with every visitModel call.
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the body, the lists and their elements are shared with the original.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Lets a checked throwable leave clone without a throws clause, unchanged.
        throw (T) thrown;
    }
}
