/*
 * Holds the list of sponsored bookmark nodes under a bookmarks connection and carries it three
 * ways. The Jackson classes named in the annotations read and write JSON, writeToParcel and the
 * Parcel constructor copy it across Android parcels, and accept walks it for a
 * GraphQLModelVisitor. The Parcel constructor must read exactly what writeToParcel writes, which
 * here is the single nodes list.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel implements FetchSponsoredBookmarkGraphQLInterfaces$FetchSponsoredBookmarkQuery$Bookmarks, Cloneable {
    /**
     * Android looks up this static field by the name CREATOR when unparcelling, so it must keep
     * that name.
     */
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel$1();
    /**
     * Starts as an empty immutable list, so a model built with the no-arg constructor has no nodes
     * rather than a null list.
     */
    @JsonProperty("nodes")
    @Nonnull
    ImmutableList<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel> nodes = ImmutableList.of();

    public FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel(Parcel in) {
        // Reads the list with SponsoredBookmarkModel's class loader so each parcelled element can
        // be rebuilt as that type, then turns the ArrayList into an ImmutableList.
        this.nodes = ImmutableListHelper.toImmutableList(in.readArrayList(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel.class.getClassLoader()));
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.nodes);
    }

    /**
     * Makes a shallow copy, so the clone shares the same nodes list and node objects with the
     * original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModel_BookmarksModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.BookmarksConnection;
    }

    public void accept(GraphQLModelVisitor visitor) {
        // Nodes are visited only when visitModel returns true. afterVisitModel runs either way, so
        // a visitor can skip the subtree and still see the end of this model.
        if (visitor.visitModel(this)) {
            visitor.visitListField("nodes", "nodes", this.nodes, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
