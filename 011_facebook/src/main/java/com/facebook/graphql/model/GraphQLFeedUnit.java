/*
 * Feed unit model filled from JSON by GraphQLFeedUnitDeserializer and copied through Android
 * Parcels. It adds three things to the generated feed-unit fields: a client-side fetch time, a
 * follow-up shown flag, and a final list of pages-you-may-like items read from "pyml_items". Its
 * getters return fields that the deserializer fills. The Parcel path writes the superclass state
 * first and the item list last.
 */
package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.util.List;
import java.util.Map;

@JsonDeserialize(using = GraphQLFeedUnitDeserializer.class)
@AutoGenJsonDeserializer
public class GraphQLFeedUnit extends GeneratedGraphQLFeedUnit implements FeedUnit, FollowUpFeedUnit, GraphQLVisitableModel, Cloneable {
    /**
     * Set only through setFetchTimeMs and skipped by Jackson. Neither this field nor seen is
     * written to or read from the Parcel here, so a copy rebuilt from a Parcel starts at 0 and
     * false.
     */
    @JsonIgnore
    private long fetchTimeMs;
    private boolean seen;
    @JsonProperty("pyml_items")
    public final List<GraphQLPagesYouMayLikeFeedUnitItem> pymlItems;

    @Override
    public GraphQLObjectType getType() {
        // objectType is filled from the "__type__" JSON key in GraphQLFeedUnitDeserializer.
        return this.objectType;
    }

    @Override
    public long getFetchTimeMs() {
        return this.fetchTimeMs;
    }

    @Override
    public void setFetchTimeMs(long ms) {
        this.fetchTimeMs = ms;
    }

    @Override
    public String getCacheId() {
        return this.cacheId;
    }

    @Override
    public String getDebugInfo() {
        return this.debugInfo;
    }

    @Override
    public boolean isFollowUpShown() {
        return this.seen;
    }

    @Override
    public void setFollowUpShown(boolean seen) {
        this.seen = seen;
    }

    /**
     * Follow-up units come from the server (FetchFollowUpFeedUnitParams), never from the device.
     */
    @Override
    public boolean isClientGenerated() {
        return false;
    }

    public GraphQLFeedUnit() {
        // pymlItems is final, so every constructor must assign it; this one leaves it null.
        this.pymlItems = null;
    }

    protected GraphQLFeedUnit(Parcel parcel) {
        super(parcel);
        // The list must be read after super(parcel), because writeToParcel writes it after the
        // superclass data.
        this.pymlItems = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLPagesYouMayLikeFeedUnitItem.class.getClassLoader()));
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        parcel.writeList(this.pymlItems);
    }

    @Override
    public Map<String, FbJsonField> getJsonFields() {
        return VisitableModels.jsonFields(GraphQLFeedUnit.class);
    }

    /**
     * Visits this unit and then its child models.
     */
    @Override
    public void accept(GraphQLModelVisitor visitor) {
        VisitableModels.accept(this, visitor);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
