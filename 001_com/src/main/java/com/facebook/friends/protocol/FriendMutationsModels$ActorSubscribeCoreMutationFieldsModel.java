/*
 * Wraps the subscribe mutation's response payload, whose one field is the subscribed actor model.
 * The subscribe mutation string is parameterized with this type. JSON goes through the annotated
 * deserializer and serializer, the Parcel form nests the child's own parcel format, and accept
 * leads a visitor into the child. A null subscribee is allowed everywhere: it is written as a null
 * parcelable and skipped by the visitor.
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

@JsonDeserialize(using = FriendMutationsModels_ActorSubscribeCoreMutationFieldsModelDeserializer.class)
@JsonSerialize(using = FriendMutationsModels_ActorSubscribeCoreMutationFieldsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel
        implements FriendMutationsInterfaces$ActorSubscribeCoreMutationFields, Cloneable {
    public static final Parcelable.Creator<FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel> CREATOR =
            new FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$1();
    @JsonProperty("subscribee")
    @Nullable
    final FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel subscribee;

    private FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel() {
        this(new FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$Builder());
    }

    FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel(Parcel parcel) {
        // Passing the child's class loader lets Android find the child's CREATOR when it reads the
        // parcel.
        this.subscribee = (FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel) parcel.readParcelable(
                FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$SubscribeeModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the child's class and then calls its writeToParcel, so the
        // child's own field order applies inside this parcel.
        dest.writeParcelable(this.subscribee, flags);
    }

    @Override
    public Object clone() {
        try {
            // The copy shares the same subscribee object, because Object.clone is shallow.
            return super.clone();
        } catch (Throwable undeclared$) {
            // Any throwable passes through rethrow$ unchanged.
            throw rethrow$(undeclared$);
        }
    }

    private FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel(FriendMutationsModels$ActorSubscribeCoreMutationFieldsModel$Builder builder) {
        this.subscribee = builder.subscribee;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns a static map from the deserializer, shared by every instance.
        return FriendMutationsModels_ActorSubscribeCoreMutationFieldsModelDeserializer.fieldMap;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Matches ActorSubscribeResponsePayload, the type named in the mutation and in its fields
        // fragment.
        return GraphQLObjectType.ObjectType.ActorSubscribeResponsePayload;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        // The child is visited only if visitModel returns true and subscribee is non-null.
        // afterVisitModel runs in every case, after any child visit.
        if (modelVisitor.visitModel(this) && this.subscribee != null) {
            this.subscribee.accept(modelVisitor);
        }
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
