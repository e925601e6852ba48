/*
 * Holds the survey questions connection as an immutable list of edges, each wrapping one question
 * node. It sits between the survey model and its edges. JSON comes through the annotated Jackson
 * classes and Parcels through writeToParcel and the Parcel constructor. accept hands a visitor to
 * each edge in list order.
 */
package com.facebook.survey.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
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

@JsonDeserialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModelDeserializer.class)
@JsonSerialize(using = StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel implements StructuredSurveySessionFragmentsInterfaces$StructuredSurveyQuestionsFragment, Cloneable {
    /**
     * Android reads this public static field to rebuild the connection from a Parcel.
     */
    public static final Parcelable.Creator<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel> CREATOR = new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$1();
    /**
     * Set to 0 by the Parcel constructor and left at the int default by the builder path.
     */
    public int cachedHashCode;
    /**
     * Builder-built instances hold an empty list in place of null, while Parcel-built ones hold
     * whatever ImmutableListHelper returns.
     */
    @Nullable
    @JsonProperty("edges")
    final ImmutableList<StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel> edges;

    /**
     * Uses an empty Builder, so the edges go through the null-to-empty rule below.
     */
    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel() {
        this(new StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$Builder());
    }

    StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel(Parcel parcel) {
        this.cachedHashCode = 0;
        // The edge class loader lets the nested edges be unmarshalled, and the raw ArrayList is
        // then made immutable.
        this.edges = ImmutableListHelper.toImmutableList(parcel.readArrayList(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$EdgesModel.class.getClassLoader()));
    }

    private StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel(StructuredSurveySessionFragmentsModels$StructuredSurveyQuestionsFragmentModel$Builder builder) {
        // Example: a Builder with no edges set yields an empty list, so callers iterating edges
        // see zero items instead of null.
        if (builder.edges == null) {
            this.edges = ImmutableList.of();
        } else {
            this.edges = builder.edges;
        }
    }

    @Override
    public final int describeContents() {
        // 0 means no file descriptors are written into the Parcel.
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // The whole list is written as a single entry, the only field, which the Parcel
        // constructor reads back with readArrayList.
        parcel.writeList(this.edges);
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        // The returned map is static on the deserializer class and shared by every instance.
        return StructuredSurveySessionFragmentsModels_StructuredSurveyQuestionsFragmentModelDeserializer.jsonFields;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.StructuredSurveyQuestionsConnection;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // When visitModel returns true, each edge is visited in list order. With three edges there
        // are three nested accept calls, each reaching that edge's node.
        if (graphQLModelVisitor.visitModel(this) && this.edges != null) {
            Iterator it = this.edges.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        // Runs even when the children are skipped or the list is null.
        graphQLModelVisitor.afterVisitModel(this);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the edge list is shared, and an ImmutableList cannot be changed
            // through either reference.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows the throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Rethrows the throwable without declaring or wrapping it.
        throw (T) thrown;
    }
}
