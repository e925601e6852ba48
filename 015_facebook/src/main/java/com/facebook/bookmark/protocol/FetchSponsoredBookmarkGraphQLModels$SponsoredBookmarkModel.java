/*
 * Represents one sponsored bookmark entry, the element type of BookmarksModel's nodes list. It has
 * scalar fields for id, name, state, url and detection strings, plus six nested models: body,
 * bookmarked node, context sentence, creative media, image75 and sponsored data. JSON goes through
 * the annotated Jackson classes. writeToParcel and the Parcel constructor share one fixed order
 * (the list, the four scalars, then the six nested models), and accept visits fields in that same
 * order. Each nested model parcels and visits itself through its own CREATOR and accept.
 */
package com.facebook.bookmark.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLBookmarkState;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelDeserializer.class)
@JsonSerialize(using = FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel implements FetchSponsoredBookmarkGraphQLInterfaces$SponsoredBookmark, Cloneable {
    /**
     * Android finds this field by the name CREATOR when it reads a SponsoredBookmarkModel from a
     * parcel, including as an element of BookmarksModel's nodes list.
     */
    public static final Parcelable.Creator<FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel> CREATOR = new FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$1();
    @JsonProperty("body")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel body;
    @JsonProperty("bookmarked_node")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel bookmarkedNode;
    @JsonProperty("context_sentence")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel contextSentence;
    @JsonProperty("creative_media")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel creativeMedia;
    /**
     * Starts as an empty immutable list, so a freshly built model has no detection strings rather
     * than null.
     */
    @JsonProperty("detection_strings")
    @Nonnull
    ImmutableList<String> detectionStrings = ImmutableList.of();
    @JsonProperty("id")
    @Nullable
    String id;
    @JsonProperty("image75")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model image75;
    @JsonProperty("name")
    @Nullable
    String name;
    @JsonProperty("sponsored_data")
    @Nullable
    FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel sponsoredData;
    /**
     * Enum-typed, and it crosses a parcel through Java serialization rather than as a Parcelable.
     */
    @JsonProperty("state")
    @Nullable
    GraphQLBookmarkState state;
    @JsonProperty("url")
    @Nullable
    String url;

    public FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel() {
    }

    protected FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel(Parcel in) {
        // Reads follow writeToParcel exactly: list, id, name, state, url, then body,
        // bookmarkedNode, contextSentence, creativeMedia, image75 and sponsoredData. A mismatch
        // anywhere shifts every later read. The string list comes back as an ArrayList and is
        // turned into an ImmutableList.
        this.detectionStrings = ImmutableListHelper.toImmutableList(in.readArrayList(String.class.getClassLoader()));
        this.id = in.readString();
        this.name = in.readString();
        // readSerializable returns Object, so the cast to GraphQLBookmarkState is needed. A null
        // state written by writeSerializable reads back as null.
        this.state = (GraphQLBookmarkState) in.readSerializable();
        this.url = in.readString();
        // Each nested read uses that class's loader so the Parcel can find its CREATOR. A nested
        // model written as null reads back null.
        this.body = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BodyModel.class.getClassLoader());
        this.bookmarkedNode = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$BookmarkedNodeModel.class.getClassLoader());
        this.contextSentence = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$ContextSentenceModel.class.getClassLoader());
        this.creativeMedia = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$CreativeMediaModel.class.getClassLoader());
        this.image75 = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$Image75Model.class.getClassLoader());
        this.sponsoredData = (FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel) in.readParcelable(FetchSponsoredBookmarkGraphQLModels$SponsoredBookmarkModel$SponsoredDataModel.class.getClassLoader());
    }

    public final int describeContents() {
        // Zero, since nothing parcelled here is a file descriptor.
        return 0;
    }

    public final void writeToParcel(Parcel dest, int flags) {
        // An empty detectionStrings list writes a count of zero and reads back as an empty list.
        dest.writeList(this.detectionStrings);
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeSerializable(this.state);
        dest.writeString(this.url);
        // The flags pass through to each of the six nested writes, which run in the same order the
        // constructor reads them.
        dest.writeParcelable(this.body, flags);
        dest.writeParcelable(this.bookmarkedNode, flags);
        dest.writeParcelable(this.contextSentence, flags);
        dest.writeParcelable(this.creativeMedia, flags);
        dest.writeParcelable(this.image75, flags);
        dest.writeParcelable(this.sponsoredData, flags);
    }

    public Object clone() {
        // Makes a shallow copy, so the clone shares the detection string list and all six nested
        // models with the original. Mutating a nested model through one copy shows in the other.
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Returns the raw id, which is null when unset.
     */
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the static map from this model's deserializer, which all instances share.
        return FetchSponsoredBookmarkGraphQLModels_SponsoredBookmarkModelDeserializer.jsonFieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Fixed to Bookmark regardless of field values.
        return GraphQLObjectType.ObjectType.Bookmark;
    }

    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            // Fields are visited only when visitModel returns true, in the same order as
            // parcelling. Each nested model goes through visitModelField even when null, and
            // afterVisitModel runs in every case.
            visitor.visitListField("detection_strings", "detectionStrings", this.detectionStrings, this);
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitStringField("name", "name", this.name, this);
            visitor.visitEnumField("state", "state", this.state, this);
            visitor.visitStringField("url", "url", this.url, this);
            visitor.visitModelField("body", "body", this.body, this);
            visitor.visitModelField("bookmarked_node", "bookmarkedNode", this.bookmarkedNode, this);
            visitor.visitModelField("context_sentence", "contextSentence", this.contextSentence, this);
            visitor.visitModelField("creative_media", "creativeMedia", this.creativeMedia, this);
            visitor.visitModelField("image75", "image75", this.image75, this);
            visitor.visitModelField("sponsored_data", "sponsoredData", this.sponsoredData, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
