/*
 * Holds one user's id and an optional chat context model, filled either by the generated Jackson
 * deserializer or from a Parcel. writeToParcel and the Parcel constructor must agree on field
 * order: the id comes first, then the nested context model, which parcels itself the same way.
 * Visitors walk the id and then the nested model. clone gives a shallow copy that shares the
 * nested context object.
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

@JsonDeserialize(using = ChatContextsGraphQLModels_ChatContextForUserModelDeserializer.class)
@JsonSerialize(using = ChatContextsGraphQLModels_ChatContextForUserModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ChatContextsGraphQLModels$ChatContextForUserModel implements ChatContextsGraphQLInterfaces$ChatContextForUser, Cloneable {
    /**
     * Android's unparceling entry point; it delegates to the protected Parcel constructor below.
     */
    public static final Parcelable.Creator<ChatContextsGraphQLModels$ChatContextForUserModel> CREATOR = new ChatContextsGraphQLModels$ChatContextForUserModel$1();
    @JsonProperty("chat_context")
    @Nullable
    ChatContextsGraphQLModels$ChatContextModel chatContext;
    @JsonProperty("id")
    @Nullable
    String id;

    @Nullable
    public ChatContextsGraphQLModels$ChatContextModel getChatContextModel() {
        return this.chatContext;
    }

    /**
     * Reads in the exact order writeToParcel writes, so swapping these two reads would misparse
     * the stream. The nested class's loader lets readParcelable find that type, and a context
     * written as null comes back as null.
     */
    protected ChatContextsGraphQLModels$ChatContextForUserModel(Parcel parcel) {
        this.id = parcel.readString();
        this.chatContext = (ChatContextsGraphQLModels$ChatContextModel) parcel.readParcelable(ChatContextsGraphQLModels$ChatContextModel.class.getClassLoader());
    }

    public ChatContextsGraphQLModels$ChatContextForUserModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.id);
        out.writeParcelable(this.chatContext, flags);
    }

    @Override
    @Nullable
    public String getId() {
        return this.id;
    }

    /**
     * Returns the same possibly-null field as getId, only without the Nullable annotation.
     */
    public String getIdValue() {
        return this.id;
    }

    /**
     * Exposes the concrete nested model through the interface type and is null when no context was
     * set.
     */
    @Override
    public ChatContextsGraphQLInterfaces$ChatContext getChatContext() {
        return getChatContextModel();
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ChatContextsGraphQLModels_ChatContextForUserModelDeserializer.fieldsByName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.User;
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
     * afterVisitModel runs even when visitModel returns false, so the visitor sees every model
     * close whether or not its fields were walked.
     */
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitStringField("id", "id", this.id, this);
            visitor.visitModelField("chat_context", "chatContext", this.chatContext, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
