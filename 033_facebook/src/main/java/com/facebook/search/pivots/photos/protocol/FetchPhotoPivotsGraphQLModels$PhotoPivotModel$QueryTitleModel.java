/*
 * Models a query title: its full text plus an ordered list of FragmentsModel pieces. A
 * Builder-made instance always holds a non-null fragment list, and getFragments turns a null field
 * into an empty list for instances made any other way. accept visits the fragments in list order
 * after the title itself. The Parcel constructor reads text, then the fragment list, mirroring
 * writeToParcel.
 */
package com.facebook.search.pivots.photos.protocol;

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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel implements FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel> CREATOR = new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("text")
    final String text;
    @Nullable
    @JsonProperty("fragments")
    final ImmutableList<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel> fragments;

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public final String getText() {
        // Nullable, and not derived from the fragments. This text and the fragment texts are
        // stored separately.
        return this.text;
    }

    @Override
    @Nonnull
    public final ImmutableList<FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel> getFragments() {
        // Callers always get a list. An absent fragment list and an empty one both come back as an
        // empty ImmutableList.
        return this.fragments == null ? ImmutableList.of() : this.fragments;
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel() {
        this(new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel(Parcel parcel) {
        this.text = parcel.readString();
        // The FragmentsModel class loader is needed to rebuild each parceled fragment.
        // ImmutableListHelper converts the ArrayList that readArrayList returns.
        this.fragments = ImmutableListHelper.toImmutableList(parcel.readArrayList(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$FragmentsModel.class.getClassLoader()));
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.text);
        // The string goes first and the list second. The Parcel constructor reads them in that
        // same order.
        parcel.writeList(this.fragments);
    }

    @Override
    public final Object clone() {
        try {
            // The copy is shallow, so the clone shares the same fragment list. Because that list
            // is an ImmutableList, neither copy can alter it.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel$Builder builder) {
        this.text = builder.text;
        // A null builder list is replaced with an empty one, so builder-made instances never hold
        // null here.
        if (builder.fragments == null) {
            this.fragments = ImmutableList.of();
        } else {
            this.fragments = builder.fragments;
        }
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.GraphSearchQueryTitle;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_PhotoPivotModel_QueryTitleModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // Fragments are visited only when visitModel returns true and the list is non-null. Each
        // fragment is a leaf, so the walk ends there before afterVisitModel closes this title.
        if (graphQLModelVisitor.visitModel(this) && this.fragments != null) {
            Iterator it = this.fragments.iterator();
            while (it.hasNext()) {
                ((GraphQLVisitableModel) it.next()).accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast a no-op, so the caught throwable is rethrown unchanged.
        throw (T) thrown;
    }
}
