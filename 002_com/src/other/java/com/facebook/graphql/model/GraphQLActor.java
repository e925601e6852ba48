/*
 * Extends the generated actor model with helpers: building a minimal actor from id, name and
 * picture URL, reading name and picture without nulls, overriding the friendship status locally
 * and turning an actor into a GraphQLProfile by its object type id. It also supplies the
 * Parcelable CREATOR and uses the id as the dedup key.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.util.StringUtil;
import com.facebook.graphql.enums.GraphQLFriendshipStatus;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.base.Function;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLActorDeserializer.class)
@JsonSerialize(using = GraphQLActorSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLActor extends GeneratedGraphQLActor implements Dedupable {
    /**
     * Rebuilds actors through the protected Parcel constructor, which leaves parcel reading to the
     * generated superclass.
     */
    public static final Parcelable.Creator<GraphQLActor> CREATOR = new Parcelable.Creator<GraphQLActor>() {
        @Override
        public GraphQLActor createFromParcel(Parcel _parcel) {
            return new GraphQLActor(_parcel);
        }

        @Override
        public GraphQLActor[] newArray(int size) {
            return new GraphQLActor[size];
        }
    };
    /**
     * Local override of the friendship status; null means the generated value is used.
     */
    private GraphQLFriendshipStatus mutableFriendshipStatus;

    public GraphQLActor() {
    }

    protected GraphQLActor(Parcel _parcel) {
        super(_parcel);
    }

    protected GraphQLActor(GraphQLActor$Builder _builder) {
        super(_builder);
    }

    public static GraphQLActor createActor(String id, String name, String url) {
        // Returns null when name or url is missing; id may be null and is passed through as is.
        if (name == null || url == null) {
            return null;
        }
        GraphQLImage profilePicture = GraphQLHelper.createImage(url, 0, 0);
        GraphQLActor$Builder actorBuilder = new GraphQLActor$Builder();
        actorBuilder.setId(id);
        actorBuilder.setName(name);
        actorBuilder.setProfilePicture(profilePicture);
        // Uses type id 1401, the same id that resolveProfile turns into a profile through asPage.
        actorBuilder.setObjectType(new GraphQLObjectType(1401));
        return actorBuilder.build();
    }

    public String getNameOrEmpty() {
        // Returns "" instead of a name that StringUtil.isEmpty reports empty, so callers need no
        // null check.
        return !StringUtil.isEmpty(new CharSequence[]{getName()}) ? getName() : "";
    }

    public final boolean hasProfilePictureUri() {
        // True only when both the picture and its URI string are non-null; an empty string still
        // counts.
        return (getProfilePicture() == null || getProfilePicture().getUriString() == null) ? false : true;
    }

    public String getProfilePictureURL() {
        return hasProfilePictureUri() ? getProfilePicture().getUriString() : "";
    }

    public GraphQLFriendshipStatus getMutableFriendshipStatus() {
        // The override wins once set; setting it back to null reverts to the generated status.
        return this.mutableFriendshipStatus == null ? super.getFriendshipStatus() : this.mutableFriendshipStatus;
    }

    public final void setMutableFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
        this.mutableFriendshipStatus = friendshipStatus;
    }

    @Nullable
    public final GraphQLProfile resolveProfile() {
        // Only ids 801 and 1401 map to a profile, through asUser and asPage respectively; any
        // other id, or a missing object type, gives null.
        if (getObjectType() == null) {
            return null;
        }
        if (getObjectType().getTypeId() == 801) {
            return asUser().toProfile();
        } else if (getObjectType().getTypeId() == 1401) {
            return asPage().toProfile();
        } else {
            return null;
        }
    }

    @Override
    public String getDedupKey() {
        return getId();
    }

    /**
     * The result has one entry per input, in order, with null in place of any entity that is not a
     * GraphQLActor. newArrayList copies the lazy transformed view, so the function runs once per
     * element.
     */
    public static ArrayList<GraphQLActor> toActors(List<GraphQLEntity> actorables) {
        return Lists.newArrayList(Lists.transform(actorables, new Function<GraphQLEntity, GraphQLActor>() {
            @Override
            public GraphQLActor apply(@Nullable GraphQLEntity actorable) {
                if (actorable instanceof GraphQLActor) {
                    return (GraphQLActor) actorable;
                }
                return null;
            }
        }));
    }
}
