/*
 * Describes a user's chat context as an optional type enum plus an optional status model, filled
 * by the generated JSON deserializer or rebuilt from a Parcel. The parcel layout is the enum,
 * written with Java serialization, followed by the nested ContextStatusModel, which parcels its
 * own text. getContextStatus hands out the nested model through its interface type. clone copies
 * both references without duplicating the status model.
 */
package com.facebook.contacts.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLUserChatContextType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = ChatContextsGraphQLModels_ChatContextModelDeserializer.class)
@JsonSerialize(using = ChatContextsGraphQLModels_ChatContextModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ChatContextsGraphQLModels$ChatContextModel implements ChatContextsGraphQLInterfaces$ChatContext, Cloneable {
    /**
     * Used by Android to unparcel this model; it delegates to the protected Parcel constructor.
     */
    public static final Parcelable.Creator<ChatContextsGraphQLModels$ChatContextModel> CREATOR = new ChatContextsGraphQLModels$ChatContextModel$1();
    @JsonProperty("context_status")
    @Nullable
    ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel contextStatus;
    @JsonProperty("context_type")
    @Nullable
    GraphQLUserChatContextType contextType;

    @Override
    @Nullable
    public GraphQLUserChatContextType getContextType() {
        return this.contextType;
    }

    @Nullable
    public ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel getContextStatusModel() {
        return this.contextStatus;
    }

    /**
     * Reads must follow writeToParcel's order: the serialized enum first, then the nested status.
     * A type written as null reads back as null, and the cast keeps it null.
     */
    protected ChatContextsGraphQLModels$ChatContextModel(Parcel parcel) {
        this.contextType = (GraphQLUserChatContextType) parcel.readSerializable();
        this.contextStatus = (ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel) parcel.readParcelable(ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel.class.getClassLoader());
    }

    public ChatContextsGraphQLModels$ChatContextModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Java serialization records an enum constant by its name, so the value read back is the
        // same constant of GraphQLUserChatContextType.
        out.writeSerializable(this.contextType);
        out.writeParcelable(this.contextStatus, flags);
    }

    /**
     * Returns the concrete status model typed as the interface, or null when no status was set.
     */
    @Override
    public ChatContextsGraphQLInterfaces$ChatContext$ContextStatus getContextStatus() {
        return getContextStatusModel();
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ChatContextsGraphQLModels_ChatContextModelDeserializer.fieldsByName;
    }

    /**
     * A fixed constant that does not depend on any field value.
     */
    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.UserChatContext;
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
     * Visits the enum field before the nested status model. When visitModel returns false neither
     * field is visited, but afterVisitModel still runs.
     */
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitEnumField("context_type", "contextType", this.contextType, this);
            visitor.visitModelField("context_status", "contextStatus", this.contextStatus, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
