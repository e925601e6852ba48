/*
 * Wraps the unsubscribe mutation's response payload, holding only the actor that was unsubscribed
 * from. The unsubscribe mutation string is parameterized with this model type. JSON maps through
 * the annotated deserializer and serializer, the Parcel form embeds the child's own parcel data,
 * and accept passes a visitor down to the child. unsubscribee may be null: it is then written as a
 * null parcelable and not visited.
 */
package com.facebook.friends.protocol;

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

@JsonDeserialize(using = FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelDeserializer.class)
@JsonSerialize(using = FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel
        implements FriendMutationsInterfaces$ActorUnsubscribeCoreMutationFields, Cloneable {
    public static final Parcelable.Creator<FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel> CREATOR =
            new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$1();
    @JsonProperty("unsubscribee")
    @Nullable
    final FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel unsubscribee;

    private FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel() {
        this(new FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$Builder());
    }

    FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel(Parcel parcel) {
        // The child's class loader lets Android find the child's CREATOR while reading.
        this.unsubscribee = (FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel) parcel.readParcelable(
                FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$UnsubscribeeModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable stores the child's class and then its own fields, in the child's own
        // order.
        dest.writeParcelable(this.unsubscribee, flags);
    }

    @Override
    public Object clone() {
        try {
            // The shallow copy points at the same unsubscribee object.
            return super.clone();
        } catch (Throwable undeclared$) {
            // Any throwable is passed on unchanged by rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel(
            FriendMutationsModels$ActorUnsubscribeCoreMutationFieldsModel$Builder builder) {
        this.unsubscribee = builder.unsubscribee;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map; every instance returns that one map.
        return FriendMutationsModels_ActorUnsubscribeCoreMutationFieldsModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Matches ActorUnsubscribeResponsePayload, the type named in the mutation and in its
        // fields fragment.
        return GraphQLObjectType.ObjectType.ActorUnsubscribeResponsePayload;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // Descends only when visitModel returns true and unsubscribee is non-null. afterVisitModel
        // still runs either way, after any child visit.
        if (modelVisitor.visitModel(this) && this.unsubscribee != null) {
            this.unsubscribee.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
