/*
 * Holds a byline as two text-with-entities values, a concise one and a full one, plus an icon,
 * bound to the JSON keys concise_text, text and icon, and parcels all three as nested parcelables.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLBylineFragment implements Parcelable {
    public static final Parcelable.Creator<GraphQLBylineFragment> CREATOR = new GeneratedGraphQLBylineFragment$1();

    @JsonProperty("concise_text")
    public final GraphQLTextWithEntities conciseText;
    /**
     * Deprecated but still written between conciseText and text, so the parcel layout depends on
     * it.
     */
    @Deprecated
    @JsonProperty("icon")
    public final GraphQLIcon icon;
    @JsonProperty("text")
    public final GraphQLTextWithEntities text;

    @Override
    public int describeContents() {
        return 0;
    }

    public GeneratedGraphQLBylineFragment() {
        this.conciseText = null;
        this.icon = null;
        this.text = null;
    }

    /**
     * Reads in write order, conciseText, icon, text; because conciseText and text share a type,
     * swapping them would not fail but would silently exchange the two texts.
     */
    protected GeneratedGraphQLBylineFragment(Parcel parcel) {
        this.conciseText = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.icon = (GraphQLIcon) parcel.readParcelable(GraphQLIcon.class.getClassLoader());
        this.text = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.conciseText, flags);
        out.writeParcelable(this.icon, flags);
        out.writeParcelable(this.text, flags);
    }
}
