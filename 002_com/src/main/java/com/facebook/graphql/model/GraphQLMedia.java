package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.fasterxml.jackson.databind.node.ArrayNode;

@JsonDeserialize(using = GraphQLMediaDeserializer.class)
@JsonSerialize(using = GraphQLMediaSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLMedia extends GeneratedGraphQLMedia {
    /**
     * Transient and ignored by Jackson, so the link to the parent is lost after parcel or JSON
     * round trips and must be set again.
     */
    @JsonIgnore
    public transient FeedAttachable parentAttachable;

    public GraphQLMedia() {
    }

    protected GraphQLMedia(GraphQLMedia$Builder _builder) {
        super(_builder);
    }

    protected GraphQLMedia(Parcel _parcel) {
        super(_parcel);
    }

    public FeedAttachable getParentAttachable() {
        return this.parentAttachable;
    }

    /**
     * Only a GraphQLStory parent supplies codes; no parent or any other kind of attachable gives
     * null.
     */
    @JsonIgnore
    public ArrayNode getTrackingCodes() {
        if (getParentAttachable() == null || !(getParentAttachable() instanceof GraphQLStory)) {
            return null;
        }
        return getParentAttachable().getTrackingCodes();
    }

    public final boolean hasFocus() {
        return getFocus() != null;
    }

    /**
     * Both counts are 0 when the media has no feedback.
     */
    public int getLikesCount() {
        return getFeedback() != null ? GraphQLHelper.getLikers(getFeedback()).getCount() : 0;
    }

    public int getCommentsCount() {
        if (getFeedback() != null) {
            return GraphQLHelper.getCommentCount(getFeedback());
        }
        return 0;
    }
}
