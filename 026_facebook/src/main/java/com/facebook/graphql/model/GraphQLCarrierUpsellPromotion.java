/*
 * Model for a carrier upsell promotion that routes JSON through its generated serializer and
 * deserializer. It adds a check on whether a usable profile picture URI is present.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLCarrierUpsellPromotionDeserializer.class)
@JsonSerialize(using = GraphQLCarrierUpsellPromotionSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLCarrierUpsellPromotion extends GeneratedGraphQLCarrierUpsellPromotion {
    public GraphQLCarrierUpsellPromotion() {
    }

    protected GraphQLCarrierUpsellPromotion(Parcel in) {
        super(in);
    }

    /**
     * Returns true only when profilePicture is set and its uriString is non-null, so a picture
     * object without a URI counts as absent.
     */
    public boolean hasProfilePictureUri() {
        return this.profilePicture != null && this.profilePicture.uriString != null;
    }
}
