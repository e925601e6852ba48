/*
 * Holds the list of per-user chat-context models returned under a friends connection. nodes starts
 * as an empty ImmutableList, so a freshly built model without nodes still has a list, and getNodes
 * also maps a null field to an empty list. Parcelling writes the list with writeList and reads it
 * back as an ArrayList that is converted to an ImmutableList. Visitors receive the whole list as
 * one list field.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;

@JsonDeserialize(using = ChatContextsGraphQLModels_FetchChatContextsQueryModel_FriendsModelDeserializer.class)
@JsonSerialize(using = ChatContextsGraphQLModels_FetchChatContextsQueryModel_FriendsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel implements ChatContextsGraphQLInterfaces$FetchChatContextsQuery$Friends, Cloneable {
    public static final Parcelable.Creator<ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel> CREATOR = new ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel$1();
    /**
     * Defaults to an empty list rather than null, so a model built with the no-argument
     * constructor reports zero nodes.
     */
    @JsonProperty("nodes")
    @Nonnull
    ImmutableList<ChatContextsGraphQLModels$ChatContextForUserModel> nodes = ImmutableList.of();

    /**
     * readArrayList needs the element class loader so that each ChatContextForUserModel entry can
     * be unparceled. The order and count of the entries match what writeList stored.
     */
    protected ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel(Parcel parcel) {
        this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ChatContextsGraphQLModels$ChatContextForUserModel.class.getClassLoader()));
    }

    public ChatContextsGraphQLModels$FetchChatContextsQueryModel$FriendsModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeList stores the size and then each element by value, and each Parcelable element is
        // written through its own writeToParcel.
        out.writeList(this.nodes);
    }

    @Override
    @Nonnull
    public ImmutableList<ChatContextsGraphQLModels$ChatContextForUserModel> getNodes() {
        // Guards against a null assignment to the package-visible field, so callers can iterate
        // the result without a null check.
        if (this.nodes == null) {
            return ImmutableList.of();
        }
        return this.nodes;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ChatContextsGraphQLModels_FetchChatContextsQueryModel_FriendsModelDeserializer.fieldsByName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.FriendsConnection;
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * The list is handed over as a single field only when visitModel returns true, and
     * afterVisitModel runs either way.
     */
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitListField("nodes", "nodes", this.nodes, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
