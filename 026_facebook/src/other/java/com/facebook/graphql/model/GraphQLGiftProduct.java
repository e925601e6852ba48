/*
 * Gift product model bound to its Jackson deserializer and serializer by annotations, built on
 * GeneratedGraphQLGiftProduct, which holds the data fields. It adds plain accessors, a
 * null-tolerant pick of the first image, and a render-mode choice made by fixed priority. Equality
 * rests on the product id alone.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = GraphQLGiftProductDeserializer.class)
@JsonSerialize(using = GraphQLGiftProductSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLGiftProduct extends GeneratedGraphQLGiftProduct {
    public GraphQLGiftProduct() {
    }

    protected GraphQLGiftProduct(Parcel parcel) {
        super(parcel);
    }

    public String getName() {
        return this.name;
    }

    public String getId2() {
        return this.id;
    }

    public int getMinPrice() {
        return this.minPrice;
    }

    public int getMaxPrice() {
        return this.maxPrice;
    }

    public GraphQLImage getFirstImage() {
        // A null or empty image list yields null rather than an exception, so callers must check
        // the result.
        if (this.images == null || this.images.size() <= 0) {
            return null;
        }
        return (GraphQLImage) this.images.get(0);
    }

    /**
     * The first matching mode in the fixed order itunes, gift_card, grabbag wins, whatever order
     * the list holds. For example, ["grabbag","itunes"] gives "itunes". A null list, an empty
     * list, or a list with none of the three gives "generic".
     */
    public String getRenderMode() {
        if (this.renderModes == null || this.renderModes.isEmpty()) {
            return "generic";
        }
        if (this.renderModes.contains("itunes")) {
            return "itunes";
        }
        if (this.renderModes.contains("gift_card")) {
            return "gift_card";
        }
        if (this.renderModes.contains("grabbag")) {
            return "grabbag";
        }
        return "generic";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GraphQLGiftProduct) {
            // Two products are equal when their ids match under StringUtil.equal, even if every
            // other field differs. Objects of other types fall back to the superclass equals.
            return StringUtil.equal(getId2(), ((GraphQLGiftProduct) obj).getId2());
        }
        return super.equals(obj);
    }
}
