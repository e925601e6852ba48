/*
 * Models one photo pivot: a query_function string, a QueryTitleModel for its title, and a
 * ResultsModel whose edges lead to NodeModel and ImageModel entries. It is the node carried by
 * each search-pivots edge, so a visitor started at the root reaches it, then its title, then its
 * results. The three fields are parceled as string, title, results, and must be read back in that
 * same order. Each interface getter returns the same object as its matching Model getter,
 * differing only in declared type.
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

@JsonDeserialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModelDeserializer.class)
@JsonSerialize(using = FetchPhotoPivotsGraphQLModels_PhotoPivotModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchPhotoPivotsGraphQLModels$PhotoPivotModel implements FetchPhotoPivotsGraphQLInterfaces$PhotoPivot, Cloneable {
    public static final Parcelable.Creator<FetchPhotoPivotsGraphQLModels$PhotoPivotModel> CREATOR = new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$1();
    public int state = 0;
    @Nullable
    @JsonProperty("query_function")
    final String queryFunction;
    @Nullable
    @JsonProperty("query_title")
    final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel queryTitle;
    @Nullable
    @JsonProperty("results")
    final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel results;

    @Override
    public final FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$QueryTitle getQueryTitle() {
        // Widens the concrete title model to its interface type. A null title stays null.
        return getQueryTitleModel();
    }

    @Override
    public final FetchPhotoPivotsGraphQLInterfaces$PhotoPivot$Results getResults() {
        // Same delegation for results. The object is not copied, and null is passed on unchanged.
        return getResultsModel();
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    @Nullable
    public final String getQueryFunction() {
        // Returned as stored. It may be null if "query_function" was absent.
        return this.queryFunction;
    }

    @Nullable
    public final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel getQueryTitleModel() {
        return this.queryTitle;
    }

    @Nullable
    public final FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel getResultsModel() {
        return this.results;
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel() {
        this(new FetchPhotoPivotsGraphQLModels$PhotoPivotModel$Builder());
    }

    FetchPhotoPivotsGraphQLModels$PhotoPivotModel(Parcel parcel) {
        // Read order is string, title, results, exactly as writeToParcel writes them. Any mismatch
        // would hand a field another field's data.
        this.queryFunction = parcel.readString();
        this.queryTitle = (FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel) parcel.readParcelable(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$QueryTitleModel.class.getClassLoader());
        this.results = (FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel) parcel.readParcelable(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$ResultsModel.class.getClassLoader());
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.queryFunction);
        parcel.writeParcelable(this.queryTitle, i);
        // Written last, so it must also be read last in the Parcel constructor.
        parcel.writeParcelable(this.results, i);
    }

    @Override
    public final Object clone() {
        try {
            // A shallow copy: the clone shares the same title and results models.
            return super.clone();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private FetchPhotoPivotsGraphQLModels$PhotoPivotModel(FetchPhotoPivotsGraphQLModels$PhotoPivotModel$Builder builder) {
        this.queryFunction = builder.queryFunction;
        this.queryTitle = builder.queryTitle;
        this.results = builder.results;
    }

    public final GraphQLObjectType.ObjectType getObjectType() {
        // A fixed object type for every pivot instance.
        return GraphQLObjectType.ObjectType.GraphSearchQuery;
    }

    @Nonnull
    public final Map<String, FbJsonField> getJsonFields() {
        return FetchPhotoPivotsGraphQLModels_PhotoPivotModelDeserializer.jsonFieldMap;
    }

    @Override
    public final void accept(GraphQLModelVisitor graphQLModelVisitor) {
        // The title is visited before the results. If visitModel returns false, neither child is
        // visited. Otherwise each absent child is skipped on its own, and afterVisitModel runs in
        // every case.
        if (graphQLModelVisitor.visitModel(this)) {
            if (this.queryTitle != null) {
                this.queryTitle.accept(graphQLModelVisitor);
            }
            if (this.results != null) {
                this.results.accept(graphQLModelVisitor);
            }
        }
        graphQLModelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The erased cast lets the original throwable escape unchanged from clone.
        throw (T) thrown;
    }
}
