/*
 * Top-level result of a chat-contexts fetch, holding the GraphQL type marker and the friends
 * connection whose nodes carry per-user chat contexts. Data enters through the generated JSON
 * deserializer or a Parcel. The parcel layout is the type object followed by the FriendsModel,
 * which in turn parcels its list of ChatContextForUserModel entries. getFriends exposes the nested
 * model through its interface type. The visitor walks the type marker and then descends into
 * friends.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ChatContextsGraphQLModels_FetchChatContextsQueryModelDeserializer.class)
@JsonSerialize(using = ChatContextsGraphQLModels_FetchChatContextsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ChatContextsGraphQLModels$FetchChatContextsQueryModel implements ChatContextsGraphQLInterfaces$FetchChatContextsQuery, Cloneable {
    /**
     * Android's unparceling entry point; it calls the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ChatContextsGraphQLModels$FetchChatContextsQueryModel> CREATOR = new ChatContextsGraphQLModels$FetchChatContextsQueryModel$1();
    /**
     * Mapped from the response's __type__ key. getObjectType below does not consult it.
     */
    @JsonProperty("__type__")
    @Nullable
    GraphQLObjectType graphqlObjectType;
    @JsonProperty("friends")
    @Nullable
    ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel friends;

    @Nullable
    public ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel getFriendsModel() {
        return this.friends;
    }

    /**
     * Reads in the same order writeToParcel writes, type first and then friends. Each read passes
     * the loader of its own class so readParcelable can find that type, and a value written as
     * null comes back as null.
     */
    protected ChatContextsGraphQLModels$FetchChatContextsQueryModel(Parcel parcel) {
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.friends = (ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel) parcel.readParcelable(ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel.class.getClassLoader());
    }

    public ChatContextsGraphQLModels$FetchChatContextsQueryModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeParcelable(this.graphqlObjectType, flags);
        out.writeParcelable(this.friends, flags);
    }

    /**
     * Returns the nested FriendsModel typed as the interface, or null when the response had no
     * friends field.
     */
    @Override
    public ChatContextsGraphQLInterfaces$FetchChatContextsQuery$Friends getFriends() {
        return getFriendsModel();
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ChatContextsGraphQLModels_FetchChatContextsQueryModelDeserializer.fieldsByName;
    }

    /**
     * Always returns Actor, regardless of what graphqlObjectType holds.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Actor;
    }

    /**
     * The copy is shallow: the clone shares the same friends model and type object.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Visits the type marker before the friends model, but only if visitModel returns true.
     * afterVisitModel is called in both cases.
     */
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitObjectTypeField("__type__", "graphqlObjectType", this.graphqlObjectType, this);
            visitor.visitModelField("friends", "friends", this.friends, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
