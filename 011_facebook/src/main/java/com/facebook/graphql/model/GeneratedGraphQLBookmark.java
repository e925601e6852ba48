/*
 * Holds a bookmark entry (its target node, text fields, media, five image sizes, sponsored data, a
 * state enum and a URL), each bound by @JsonProperty to a JSON key, and moves it through an
 * Android Parcel. The Parcel constructor and writeToParcel must list the fifteen parceled fields
 * in the same order, which starts with body and then bookmarkedNode rather than following
 * declaration order. The two private cache fields take no part in parcelling, and CREATOR is what
 * Android calls to rebuild a GraphQLBookmark from a parcel.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLBookmarkState;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLBookmark implements Parcelable {
    /**
     * Android looks up this public static field by name when unparcelling; it produces the
     * concrete GraphQLBookmark type, not this abstract class.
     */
    public static final Parcelable.Creator<GraphQLBookmark> CREATOR = new GeneratedGraphQLBookmark$1();

    @JsonProperty("bookmarked_node")
    public final GraphQLNode bookmarkedNode;
    @JsonProperty("body")
    public final GraphQLTextWithEntities body;
    @JsonProperty("context_sentence")
    public final GraphQLTextWithEntities contextSentence;
    @JsonProperty("creative_media")
    public final GraphQLMedia creativeMedia;
    @JsonProperty("detection_strings")
    public final ImmutableList<String> detectionStrings;
    /**
     * Not written by writeToParcel, so an instance rebuilt from a parcel starts with this at null.
     */
    private GraphQLEntity cachedEntity = null;
    @JsonProperty("id")
    public final String id;
    @JsonProperty("image")
    public final GraphQLImage image;
    @JsonProperty("image75")
    public final GraphQLImage image75;
    @JsonProperty("image_high")
    public final GraphQLImage imageHigh;
    @JsonProperty("image_low")
    public final GraphQLImage imageLow;
    @JsonProperty("image_medium")
    public final GraphQLImage imageMedium;
    /**
     * Like cachedEntity, left out of the parcel and null after unparcelling.
     */
    private GraphQLNode cachedNode = null;
    @JsonProperty("name")
    public final String name;
    @JsonProperty("sponsored_data")
    public final GraphQLSponsoredData sponsoredData;
    /**
     * The no-argument constructor sets this to UNSET_OR_UNRECOGNIZED_ENUM_VALUE, but a parcel that
     * carried a null state yields null here.
     */
    @JsonProperty("state")
    public final GraphQLBookmarkState state;
    @JsonProperty("url")
    public final String urlString;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Starts every reference field at null and the state at the unset enum constant rather than
     * null.
     */
    public GeneratedGraphQLBookmark() {
        this.body = null;
        this.bookmarkedNode = null;
        this.contextSentence = null;
        this.creativeMedia = null;
        this.detectionStrings = null;
        this.id = null;
        this.image = null;
        this.image75 = null;
        this.imageHigh = null;
        this.imageLow = null;
        this.imageMedium = null;
        this.name = null;
        this.sponsoredData = null;
        this.state = GraphQLBookmarkState.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.urlString = null;
    }

    /**
     * Each read must match the type and position of the matching write; reading detectionStrings
     * before creativeMedia, say, would try to decode a list where a parcelable was written and
     * misread everything after it.
     */
    protected GeneratedGraphQLBookmark(Parcel parcel) {
        this.body = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.bookmarkedNode = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
        this.contextSentence = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.creativeMedia = (GraphQLMedia) parcel.readParcelable(GraphQLMedia.class.getClassLoader());
        // readArrayList gives a mutable ArrayList, or null when writeList was given null, and
        // ImmutableListHelper turns it into the ImmutableList this field holds.
        this.detectionStrings = ImmutableListHelper.toImmutableList(parcel.readArrayList(String.class.getClassLoader()));
        this.id = parcel.readString();
        this.image = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.image75 = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.imageHigh = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.imageLow = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.imageMedium = (GraphQLImage) parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.name = parcel.readString();
        this.sponsoredData = (GraphQLSponsoredData) parcel.readParcelable(GraphQLSponsoredData.class.getClassLoader());
        // The enum travels through Java serialization, so the cast needs the same enum class on
        // the reading side.
        this.state = (GraphQLBookmarkState) parcel.readSerializable();
        this.urlString = parcel.readString();
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.body, flags);
        out.writeParcelable(this.bookmarkedNode, flags);
        out.writeParcelable(this.contextSentence, flags);
        out.writeParcelable(this.creativeMedia, flags);
        // writeList stores the element count followed by each element, or -1 for a null list,
        // which readArrayList turns back into null.
        out.writeList(this.detectionStrings);
        out.writeString(this.id);
        out.writeParcelable(this.image, flags);
        out.writeParcelable(this.image75, flags);
        out.writeParcelable(this.imageHigh, flags);
        out.writeParcelable(this.imageLow, flags);
        out.writeParcelable(this.imageMedium, flags);
        out.writeString(this.name);
        out.writeParcelable(this.sponsoredData, flags);
        out.writeSerializable(this.state);
        out.writeString(this.urlString);
    }
}
