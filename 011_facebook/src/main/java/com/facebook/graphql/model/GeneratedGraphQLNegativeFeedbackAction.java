/*
 * Stores a negative feedback action's subtitle, title and action type, and moves them through an
 * Android Parcel. The two texts go as parcelables and the type goes as a serialized enum.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLNegativeFeedbackActionType;
import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLNegativeFeedbackAction implements Parcelable {

    @JsonProperty("subtitle")
    public final GraphQLTextWithEntities subtitle;

    @JsonProperty("title")
    public final GraphQLTextWithEntities title;

    @Deprecated
    @JsonProperty("type")
    public final GraphQLNegativeFeedbackActionType type;

    public GeneratedGraphQLNegativeFeedbackAction() {
        this.subtitle = null;
        this.title = null;
        // The type defaults to the unset enum constant rather than null, so an action built this
        // way still has a type to compare against.
        this.type = GraphQLNegativeFeedbackActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
    }

    protected GeneratedGraphQLNegativeFeedbackAction(Parcel parcel) {
        this.subtitle = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        this.title = (GraphQLTextWithEntities) parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
        // Java enums are Serializable, so the type is written with writeSerializable and read back
        // here with a cast. It must stay the third value read.
        this.type = (GraphQLNegativeFeedbackActionType) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable(this.subtitle, i);
        parcel.writeParcelable(this.title, i);
        parcel.writeSerializable(this.type);
    }

    public static final Creator<GraphQLNegativeFeedbackAction> CREATOR = GraphQLNegativeFeedbackAction.CREATOR;
}
