/*
 * Carries an actor's GraphQL type and subscribe status, the two fields the SubscribeInformation
 * fragment selects. Instances are built from JSON by the annotated deserializer, from a Parcel, or
 * from a builder whose two public fields are copied once into final fields. It has no id and no
 * child models, so visiting it is a leaf visit.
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

@JsonDeserialize(using = FriendMutationsModels_SubscribeInformationModelDeserializer.class)
@JsonSerialize(using = FriendMutationsModels_SubscribeInformationModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FriendMutationsModels$SubscribeInformationModel
        implements FriendMutationsInterfaces$SubscribeInformation, Cloneable {
    public static final Parcelable.Creator<FriendMutationsModels$SubscribeInformationModel> CREATOR =
            new FriendMutationsModels$SubscribeInformationModel$1();
    @JsonProperty("__type__")
    @Nullable
    final GraphQLObjectType graphqlObjectType;
    @JsonProperty("subscribe_status")
    @Nullable
    final GraphQLSubscribeStatus subscribeStatus;

    private FriendMutationsModels$SubscribeInformationModel() {
        // A fresh builder holds two nulls, so this yields an instance with both fields null.
        this(new FriendMutationsModels$SubscribeInformationModel$Builder());
    }

    FriendMutationsModels$SubscribeInformationModel(Parcel parcel) {
        // Reads type, then status, the order writeToParcel uses. A new field must go at the same
        // position in both methods.
        this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
        this.subscribeStatus = (GraphQLSubscribeStatus) parcel.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.graphqlObjectType, flags);
        // The Serializable form pairs with readSerializable in the Parcel constructor.
        dest.writeSerializable(this.subscribeStatus);
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy. The class is Cloneable, so super.clone does not throw
            // CloneNotSupportedException.
            return super.clone();
        } catch (Throwable undeclared$) {
            // Any throwable is passed on unchanged through rethrow$.
            throw rethrow$(undeclared$);
        }
    }

    private FriendMutationsModels$SubscribeInformationModel(FriendMutationsModels$SubscribeInformationModel$Builder builder) {
        this.graphqlObjectType = builder.graphqlObjectType;
        this.subscribeStatus = builder.subscribeStatus;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        // Returns the deserializer's static map, not a copy for each instance.
        return FriendMutationsModels_SubscribeInformationModelDeserializer.fieldsByJsonName;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        // Actor matches the type the SubscribeInformation fragment is declared on.
        return GraphQLObjectType.ObjectType.Actor;
    }

    @Override
    public void accept(GraphQLModelVisitor modelVisitor) {
        modelVisitor.visitModel(this);
        // afterVisitModel follows visitModel whatever it returns, since nothing lies beneath this
        // model.
        modelVisitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
