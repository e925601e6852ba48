/*
 * Immutable connection holding a list of suggestion edges plus page info; its fields are filled
 * through their @JsonProperty names, by the builder, or from an Android Parcel. writeToParcel
 * writes edges and then pageInfo, and the Parcel constructor reads them back in that same order,
 * so the two must change together. The no-argument constructor leaves both fields null.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.List;

public abstract class GeneratedGraphQLTaggableActivitySuggestionsConnection implements Parcelable {
    public static final Parcelable.Creator<GraphQLTaggableActivitySuggestionsConnection> CREATOR = new GeneratedGraphQLTaggableActivitySuggestionsConnection$1();
    @JsonProperty("edges")
    public final ImmutableList<GraphQLTaggableActivitySuggestionsEdge> edges;
    @JsonProperty("page_info")
    public final GraphQLPageInfo pageInfo;

    protected GeneratedGraphQLTaggableActivitySuggestionsConnection(Parcel in) {
        // readArrayList returns null when writeList was given a null list, so a null edge list
        // reaches the helper as null rather than as an empty list.
        List<GraphQLTaggableActivitySuggestionsEdge> __field_edges = in.readArrayList(GraphQLTaggableActivitySuggestionsEdge.class.getClassLoader());
        ImmutableList<GraphQLTaggableActivitySuggestionsEdge> __field_edges_parsed = ImmutableListHelper.toImmutableList(__field_edges);
        edges = __field_edges_parsed;
        GraphQLPageInfo __field_pageInfo = (GraphQLPageInfo) in.readParcelable(GraphQLPageInfo.class.getClassLoader());
        GraphQLPageInfo __field_pageInfo_parsed = null;
        __field_pageInfo_parsed = __field_pageInfo;
        pageInfo = __field_pageInfo_parsed;
    }

    /**
     * Returns 0, declaring that the flattened data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(edges);
        dest.writeParcelable(pageInfo, flags);
    }

    public GeneratedGraphQLTaggableActivitySuggestionsConnection() {
        this.edges = null;
        this.pageInfo = null;
    }

    protected GeneratedGraphQLTaggableActivitySuggestionsConnection(GeneratedGraphQLTaggableActivitySuggestionsConnection$Builder builder) {
        this.edges = builder.edges;
        this.pageInfo = builder.pageInfo;
    }
}
