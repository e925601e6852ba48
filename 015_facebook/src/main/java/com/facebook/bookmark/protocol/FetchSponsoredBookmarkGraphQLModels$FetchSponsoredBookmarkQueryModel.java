/*
 * Top-level result of the sponsored bookmark query, holding an optional bookmarks connection. It
 * moves that connection through JSON via the annotated Jackson classes, through Android parcels,
 * and through GraphQLModelVisitor traversal. Parcelling nests: writeToParcel writes the
 * BookmarksModel as a Parcelable, which in turn writes its nodes list, and the Parcel constructor
 * reverses this.
 */
package com.facebook.bookmark.protocol;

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

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel implements FetchSponsoredBookmarkGraphQLInterfaces$FetchSponsoredBookmarkQuery, Cloneable {
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$1();
    /**
     * May be null. In that case writeParcelable writes only a null marker, and the Parcel
     * constructor reads back null.
     */
    @JsonProperty("bookmarks")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel bookmarks;

    public FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel(Parcel in) {
        // The class loader of BookmarksModel lets the Parcel find that class's CREATOR when it
        // rebuilds the nested object.
        this.bookmarks = (FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$FetchSponsoredBookmarkQueryModel$BookmarksModel.class.getClassLoader());
    }

    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // The flags are passed unchanged to the nested model.
        dest.writeParcelable(this.bookmarks, flags);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the static map kept by the deserializer, which every instance shares.
        return FetchSponsoredBookmarkGraphQLModels_FetchSponsoredBookmarkQueryModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // A fixed constant that does not depend on any field value.
        return GraphQLObjectType.ObjectType.Viewer;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // visitModelField receives the JSON name, the Java field name and the field itself,
            // which can be null.
            visitor.visitModelField("bookmarks", "bookmarks", this.bookmarks, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
