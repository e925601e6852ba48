/*
 * Actor model built on the generated base, adding null-tolerant accessors, conversion to profile
 * or page models by object type, and deduplication by id. A lazily built catchall node is cached
 * per instance, and a locally set friendship status overrides the generated one. Static helpers
 * build a user actor from raw strings or convert a list of entities through the entity converter
 * and builder.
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
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

@JsonDeserialize(using = GraphQLActorDeserializer.class)
@JsonSerialize(using = GraphQLActorSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLActor extends GeneratedGraphQLActor implements Dedupable {
    public static final Parcelable.Creator<GraphQLActor> CREATOR;
    private GraphQLCatchallNode catchallNode;
    GraphQLFriendshipStatus friendshipStatus;

    static {
        CREATOR = new GraphQLActor$ParcelCreator();
    }

    public String getSafeName() {
        // Null and empty names both come back as "".
        return !StringUtil.isEmpty(getName()) ? getName() : "";
    }

    public boolean hasProfileImageUri() {
        return (getProfilePicture() == null || getProfilePicture().getUri() == null) ? false : true;
    }

    public String getProfileImageUri() {
        // The check is on getUri but the value returned is getUriString; with no picture or URI
        // the result is "" rather than null.
        return hasProfileImageUri() ? getProfilePicture().getUriString() : "";
    }

    public GraphQLProfile getProfile() {
        // Pages and users both yield the same four-field profile; any other type, or no object
        // type, yields null.
        if (getObjectType() != null) {
            if (getObjectType().getObjectType() == GraphQLObjectType.ObjectType.Page) {
                return toProfile();
            }
            if (getObjectType().getObjectType() == GraphQLObjectType.ObjectType.User) {
                return toProfile();
            }
        }
        return null;
    }

    /**
     * The page this actor is, with its id, name, picture and url; null when the actor is not a
     * page (a user, or of no known type).
     */
    public GraphQLPage getPageInfo() {
        if (getObjectType() == null || getObjectType().getObjectType() != GraphQLObjectType.ObjectType.Page) {
            return null;
        }
        return new GraphQLPage$Builder()
            .setId(getId())
            .setName(getName())
            .setProfilePicture(getProfilePicture())
            .setUrlString(getUrlString())
            .build();
    }

    /**
     * The profile of the page or user this actor stands for.
     */
    private GraphQLProfile toProfile() {
        return new GraphQLProfile$Builder()
            .setId(getId())
            .setName(getName())
            .setProfilePicture(getProfilePicture())
            .setUrlString(getUrlString())
            .build();
    }

    public GraphQLActor() {
        this.catchallNode = null;
    }

    protected GraphQLActor(Parcel source) {
        super(source);
        this.catchallNode = null;
    }

    protected GraphQLActor(GraphQLActor$Builder b) {
        super(b);
        this.catchallNode = null;
    }

    public GraphQLCatchallNode getCatchallNode() {
        if (this.catchallNode == null) {
            // Built from this actor on the first call and reused afterwards, so later changes such
            // as setFriendshipStatus are not reflected in it.
            this.catchallNode = new GraphQLCatchallNode$Builder(this).build();
        }
        return this.catchallNode;
    }

    @Override
    public String getDedupKey() {
        // Two actors with the same id count as duplicates; a null id gives a null key.
        return getId();
    }

    public static GraphQLActor createActor(String fullName, String userId, String profilePic) {
        // Only the id and picture are required; a null fullName still builds an actor. The picture
        // gets width and height 0 and the type is fixed to User, so getProfile returns a profile
        // and getPageInfo returns null.
        if (userId == null || profilePic == null) {
            return null;
        }
        GraphQLImage profilePicture = new GraphQLImage$Builder().setUriString(profilePic).setWidth(0).setHeight(0).build();
        GraphQLActor$Builder gen = new GraphQLActor$Builder();
        gen.setName(fullName);
        gen.setId(userId);
        gen.setProfilePicture(profilePicture);
        gen.setObjectType(new GraphQLObjectType(GraphQLObjectType.ObjectType.User));
        return gen.buildActor();
    }

    public GraphQLFriendshipStatus getFriendshipStatus() {
        // Passing null to setFriendshipStatus reverts to the generated base value.
        return this.friendshipStatus == null ? super.getFriendshipStatus() : this.friendshipStatus;
    }

    public void setFriendshipStatus(GraphQLFriendshipStatus friendshipStatus) {
        this.friendshipStatus = friendshipStatus;
    }

    public static ArrayList<GraphQLActor> fromEntities(List<GraphQLEntity> list) {
        // Lists.transform gives a lazy view; copying it into a new ArrayList converts each entity
        // once, up front, so the result doesn't follow later changes to the source list.
        return Lists.newArrayList(Lists.transform(list, new GraphQLActor$EntityConverter()));
    }
}
