/*
 * Wraps a single nullable text string for a chat context's status and carries it through the
 * generated JSON serializers, Android parcels and GraphQL visitors. The parcel holds just that one
 * string, so writeToParcel and the Parcel constructor stay in step trivially. getObjectType always
 * reports TextWithEntities for this model.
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

@JsonDeserialize(using = ChatContextsGraphQLModels_ChatContextModel_ContextStatusModelDeserializer.class)
@JsonSerialize(using = ChatContextsGraphQLModels_ChatContextModel_ContextStatusModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel implements ChatContextsGraphQLInterfaces$ChatContext$ContextStatus, Cloneable {
    /**
     * Android's unparceling entry point; it calls the Parcel constructor below.
     */
    public static final Parcelable.Creator<ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel> CREATOR = new ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel$1();
    @JsonProperty("text")
    @Nullable
    String text;

    /**
     * readString returns null when a null text was written, so an absent status text survives a
     * round trip.
     */
    protected ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel(Parcel parcel) {
        this.text = parcel.readString();
    }

    public ChatContextsGraphQLModels$ChatContextModel$ContextStatusModel() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(this.text);
    }

    @Override
    @Nullable
    public String getText() {
        return this.text;
    }

    /**
     * Every instance returns the one static map held by the generated deserializer, so the map is
     * shared and not per object.
     */
    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return ChatContextsGraphQLModels_ChatContextModel_ContextStatusModelDeserializer.fieldsByName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.TextWithEntities;
    }

    /**
     * The class implements Cloneable, so super.clone makes a field-for-field copy. The checked
     * exception it declares is passed on through rethrow instead of being declared here.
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
     * The text field is reported only if visitModel returns true, while afterVisitModel is called
     * in both cases.
     */
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            visitor.visitStringField("text", "text", this.text, this);
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows any throwable without declaring it as checked.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
