/*
 * Leaf model for one fragment of a query title, holding two nullable strings, text and
 * grammar_type. Instances are built from a Builder or a Parcel. They have no child models, so
 * accept only notifies the visitor about this object. Reading and writing the Parcel handle text
 * before grammarType, and both sides must keep that order.
 */
package com.facebook.search.pivots.photos.protocol;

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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel implements FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle$Fragments, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel> CREATOR = new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("text")
    final String text;
    @Nullable
    @JsonProperty("grammar_type")
    final String grammarType;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public final String getText() {
        // Returned as stored, so it may be null when the "text" key was absent.
        return this.text;
    }

    @Override
    @Nullable
    public final String getGrammarType() {
        // Also nullable, and independent of text: either string can be present without the other.
        return this.grammarType;
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel() {
        this(new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel(Parcel parcel) {
        // Parcel strings carry null through, so an absent value comes back as null rather than as
        // an empty string.
        this.text = parcel.readString();
        this.grammarType = parcel.readString();
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // With text "a" and grammarType "b", the parcel holds "a" then "b". Reading in the other
        // order would swap the two values.
        parcel.writeString(this.text);
        parcel.writeString(this.grammarType);
    }

    @Override
    public final Object clone() {
        try {
            // Both fields are immutable Strings, so the shallow copy leaves the clone and the
            // original fully independent.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel$Builder builder) {
        this.text = builder.text;
        this.grammarType = builder.grammarType;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchQueryTitleFragment;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModel_FragmentsModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // With no children to descend into, the boolean from visitModel is ignored, and
        // afterVisitModel always follows it.
        graphQLModelVisitor.visitModel(this);
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast rethrows the same throwable object, checked or not.
        throw (T) thrown;
    }
}
