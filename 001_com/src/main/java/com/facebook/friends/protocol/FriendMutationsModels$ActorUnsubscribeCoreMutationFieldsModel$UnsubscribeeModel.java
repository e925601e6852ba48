/*
 * Holds the actor returned by the unsubscribe mutation: its GraphQL type, id and subscribe status.
 * It is filled from JSON by the annotated deserializer, from a Parcel through CREATOR, or from a
 * builder, and its fields stay fixed after that. The Parcel constructor and writeToParcel share
 * one field order that must stay in step. It has no child models, so a visitor sees only this
 * object.
 */
package com.facebook.friends.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.enums.GraphQLSubscribeStatus;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelDeserializer.class)
@JsonSerialize(using = FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel
        implements FriendMutationsInterfaces$ActorUnsubscribeCoreMutationFields$Unsubscribee, FriendMutationsInterfaces$SubscribeInformation,
        Cloneable {
    /**
     * Android uses this creator to turn parcel data back into an instance.
     */
    public static final Parcelable.Creator<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel> CREATOR =
            new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel$1();
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("subscribe_status")
    @Nullable
    final GraphQLSubscribeStatus subscribeStatus;

    /**
     * Delegates to the builder constructor with a freshly created builder.
     */
    private FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel() {
        this(new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel$Builder());
    }

    FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel(Parcel parcel) {
        // Order is type, id, status, mirroring writeToParcel. Reordering only one side shifts
        // every later read.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.id = parcel.readString();
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        // Zero signals that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        dest.writeString(this.id);
        // Serializable form, read back with readSerializable in the Parcel constructor.
        dest.writeSerializable(this.subscribeStatus);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy. Since the class implements Cloneable, Object.clone does not throw
            // CloneNotSupportedException, and the copy shares field values.
            return super.clone();
        } catch (Throwable undeclared$) {
            // rethrow$ rethrows the original throwable as is; the return value only satisfies the
            // compiler.
            throw rethrow$(undeclared$);
        }
    }

    private FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel(
            FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.id = builder.id;
        this.subscribeStatus = builder.subscribeStatus;
    }

    @Nullable
    public String getId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModel_UnsubscribeeModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Always Actor, independent of the stored __type__ value.
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // The boolean from visitModel has no effect here, since nothing lies below this model, and
        // afterVisitModel is always called.
        modelVisitor.visitModel(this);
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
