/*
 * Extends the generated media model with three ranked images that it carries itself through
 * builder, JSON and parcel, plus a runtime link to the attachable that holds it. The parent link
 * is neither serialized nor parceled, so the owner must set it. Tracking codes come from that link
 * only when it is a story. Like and comment counts read through the feedback and fall back to 0
 * when there is none.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;

@JsonDeserialize(using = GraphQLMediaDeserializer.class)
@JsonSerialize(using = GraphQLMediaSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLMedia extends GeneratedGraphQLMedia {
    /**
     * Set directly by the code that attaches this media; it is transient and ignored by JSON, and
     * the Parcel constructor does not read it, so a copy from either source starts with null.
     */
    @JsonIgnore
    public transient FeedAttachable parentAttachable;

    /**
     * Up to three pictures of the media (for a shared video, frames of it), best first; a share
     * attachment picks the first square one as its thumbnail.
     */
    @JsonProperty("primary_image")
    private GraphQLImage primaryImage;
    @JsonProperty("secondary_image")
    private GraphQLImage secondaryImage;
    @JsonProperty("tertiary_image")
    private GraphQLImage tertiaryImage;

    public GraphQLMedia() {
    }

    protected GraphQLMedia(GraphQLMedia$Builder _builder) {
        super(_builder);
        this.primaryImage = _builder.primaryImage;
        this.secondaryImage = _builder.secondaryImage;
        this.tertiaryImage = _builder.tertiaryImage;
    }

    protected GraphQLMedia(Parcel _parcel) {
        super(_parcel);
        // Written by writeToParcel after the generated fields, in this order.
        this.primaryImage = _parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.secondaryImage = _parcel.readParcelable(GraphQLImage.class.getClassLoader());
        this.tertiaryImage = _parcel.readParcelable(GraphQLImage.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeParcelable(primaryImage, flags);
        out.writeParcelable(secondaryImage, flags);
        out.writeParcelable(tertiaryImage, flags);
    }

    @JsonGetter("primary_image")
    public GraphQLImage getPrimaryImage() {
        return primaryImage;
    }

    @JsonGetter("secondary_image")
    public GraphQLImage getSecondaryImage() {
        return secondaryImage;
    }

    @JsonGetter("tertiary_image")
    public GraphQLImage getTertiaryImage() {
        return tertiaryImage;
    }

    public FeedAttachable getParentAttachable() {
        return this.parentAttachable;
    }

    @JsonIgnore
    public ArrayNode getTrackingCodes() {
        // Returns null when there is no parent or the parent is not a GraphQLStory, for example
        // media held by some other attachable.
        if (getParentAttachable() == null || !(getParentAttachable() instanceof GraphQLStory)) {
            return null;
        }
        return getParentAttachable().getTrackingCodes();
    }

    public final boolean hasFocus() {
        return getFocus() != null;
    }

    public int getLikesCount() {
        // Without feedback the count is 0; otherwise it is the count of the likers connection that
        // GraphQLHelper finds on that feedback.
        return getFeedback() != null ? GraphQLHelper.getLikers(getFeedback()).getCount() : 0;
    }

    public int getCommentsCount() {
        if (getFeedback() != null) {
            return GraphQLHelper.getCommentCount(getFeedback());
        }
        return 0;
    }
}
