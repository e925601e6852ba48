/*
 * Feed-unit item model that adds two things to its generated base: a profile completeness check
 * and a cached JSON array of tracking data. The array holds the item's own tracking first, then
 * the attached feed unit's tracking when there is one. Neither the feed unit nor the array is read
 * from JSON or written to a parcel. After unparceling both are null, and the array is rebuilt from
 * tracking on next use.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLMobileZeroUpsellFeedUnitItemDeserializer.class)
public class GraphQLMobileZeroUpsellFeedUnitItem extends GeneratedGraphQLMobileZeroUpsellFeedUnitItem {
    @JsonIgnore
    private transient MobileZeroUpsellFeedUnit upsellFeedUnit;
    @JsonIgnore
    private ArrayNode trackingArray;

    protected GraphQLMobileZeroUpsellFeedUnitItem(Parcel parcel) {
        super(parcel);
    }

    public GraphQLMobileZeroUpsellFeedUnitItem() {
    }

    /**
     * The superclass writes profile with its other fields, in the order its Parcel constructor reads.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
    }

    @JsonIgnore
    public ArrayNode getTrackingArray() {
        ensureTrackingArray();
        return this.trackingArray;
    }

    @JsonIgnore
    public boolean hasCompleteProfile() {
        // True only when profile and its name, code and actionText are all non-null.
        return (this.profile == null || this.profile.name == null || this.profile.code == null || this.profile.actionText == null) ? false : true;
    }

    public void setUpsellFeedUnit(MobileZeroUpsellFeedUnit upsellFeedUnit) {
        this.upsellFeedUnit = upsellFeedUnit;
        // Set the feed unit before the first getTrackingArray call. The array is built only once,
        // so a unit attached afterwards adds nothing to it.
        ensureTrackingArray();
    }

    // Built once from this item's tracking data plus the feed unit's, if present.
    private void ensureTrackingArray() {
        if (this.trackingArray == null) {
            this.trackingArray = new ArrayNode(JsonNodeFactory.instance);
            this.trackingArray.add(this.tracking);
            if (this.upsellFeedUnit != null && this.upsellFeedUnit.tracking != null) {
                this.trackingArray.add(this.upsellFeedUnit.tracking);
            }
        }
    }
}
