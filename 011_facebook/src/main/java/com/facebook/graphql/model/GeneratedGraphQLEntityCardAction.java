/*
 * Holds one entity-card action as immutable public fields that Jackson fills from the JSON keys
 * named in the annotations, and copies it across an Android Parcel. writeToParcel writes action
 * links, action type, target and title in that order. The Parcel constructor reads them back in
 * the same order, so both sides must change together. Nested link objects are written as a list
 * and rebuilt with the link class's class loader.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.enums.GraphQLEntityCardActionType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

public abstract class GeneratedGraphQLEntityCardAction implements Parcelable {
    /**
     * Parcel readers find this static field by name; it builds the concrete
     * GraphQLEntityCardAction subclass through that subclass's Parcel constructor.
     */
    public static final Creator<GraphQLEntityCardAction> CREATOR = new EntityCardActionCreator();
    @JsonProperty("action_links")
    public final ImmutableList<GraphQLEntityCardActionLink> actionLinks;
    @JsonProperty("action_type")
    public final GraphQLEntityCardActionType actionType;
    @JsonProperty("target")
    public final GraphQLNode target;
    @JsonProperty("title")
    public final String title;

    static final class EntityCardActionCreator implements Creator<GraphQLEntityCardAction> {
        EntityCardActionCreator() {
        }

        public final GraphQLEntityCardAction createFromParcel(Parcel parcel) {
            return new GraphQLEntityCardAction(parcel);
        }

        public final GraphQLEntityCardAction[] newArray(int i) {
            return new GraphQLEntityCardAction[i];
        }
    }

    public GeneratedGraphQLEntityCardAction() {
        this.actionLinks = null;
        // An action type that was never loaded falls back to the enum's unset marker rather than
        // null.
        this.actionType = GraphQLEntityCardActionType.UNSET_OR_UNRECOGNIZED_ENUM_VALUE;
        this.target = null;
        this.title = null;
    }

    protected GeneratedGraphQLEntityCardAction(Parcel parcel) {
        this.actionLinks = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLEntityCardActionLink.class.getClassLoader()));
        this.actionType = (GraphQLEntityCardActionType) parcel.readSerializable();
        this.target = (GraphQLNode) parcel.readParcelable(GraphQLNode.class.getClassLoader());
        this.title = parcel.readString();
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeList(this.actionLinks);
        parcel.writeSerializable(this.actionType);
        parcel.writeParcelable(this.target, i);
        parcel.writeString(this.title);
    }

    public int describeContents() {
        return 0;
    }
}
