/*
 * Holds the result of the group details query as an immutable node. It carries the same group
 * fields as GroupBasicModel plus a posted-item privacy scope, and is exposed through the
 * GroupBasic, GroupDetailsQuery and GroupPrivacy interfaces. It can be built from a builder,
 * restored from a parcel, or mapped to JSON through the deserializer and serializer named in its
 * annotations. Its parcel layout puts the three nested models first and id, full name and
 * visibility last, unlike GroupBasicModel, so the two layouts are not interchangeable even though
 * the fields match. Visitor traversal covers all three nested models in declaration order.
 */
package com.facebook.groups.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLGroupVisibility;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupDetailsQueryModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupDetailsQueryModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupDetailsQueryModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupBasic, FetchGroupGraphQLInterfaces$GroupDetailsQuery, FetchGroupGraphQLInterfaces$GroupPrivacy {
    /**
     * Reuses GroupBasicModel's nested parent-group class, so both group models parcel and map that
     * child the same way.
     */
    @JsonProperty("parent_group")
    @Nullable
    final FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel parentGroup;
    @JsonProperty("group_icon")
    @Nullable
    final FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel groupIcon;
    /**
     * Nullable privacy-scope sub-model, parcelled and visited like the other two nested models.
     */
    @JsonProperty("posted_item_privacy_scope")
    @Nullable
    final FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel postedItemPrivacyScope;
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("full_name")
    @Nullable
    final String fullName;
    @JsonProperty("visibility")
    @Nullable
    final GraphQLGroupVisibility visibility;

    /**
     * Neither parcelled nor set from the builder, so a copy rebuilt from a parcel starts at 0.
     */
    public int cacheFlags = 0;

    private FetchGroupGraphQLModels$GroupDetailsQueryModel() {
        this(new FetchGroupGraphQLModels$GroupDetailsQueryModel$Builder());
    }

    @Nullable
    public FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel getParentGroupModel() {
        return this.parentGroup;
    }

    @Nullable
    public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel getGroupIconModel() {
        return this.groupIcon;
    }

    @Nullable
    public FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel getPostedItemPrivacyScopeModel() {
        return this.postedItemPrivacyScope;
    }

    @Override
    @Nullable
    public GraphQLGroupVisibility getVisibility() {
        return this.visibility;
    }

    @Override
    @Nullable
    public FetchGroupGraphQLInterfaces$GroupBasic$ParentGroup getParentGroup() {
        return this.getParentGroupModel();
    }

    @Override
    @Nullable
    public FetchGroupGraphQLInterfaces$GroupBasic$GroupIcon getGroupIcon() {
        return this.getGroupIconModel();
    }

    /**
     * Returns the same reference as getPostedItemPrivacyScopeModel, typed as the GroupPrivacy
     * interface.
     */
    @Override
    @Nullable
    public FetchGroupGraphQLInterfaces$GroupPrivacy$PostedItemPrivacyScope getPostedItemPrivacyScope() {
        return this.getPostedItemPrivacyScopeModel();
    }

    /**
     * The read order must match writeToParcel: the three nested models, then id, fullName and
     * visibility. Reading in GroupBasicModel's order would try to read id from the slot that holds
     * the parent group's class name.
     */
    private FetchGroupGraphQLModels$GroupDetailsQueryModel(Parcel parcel) {
        this.parentGroup = (FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel) parcel.readParcelable(FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel.class.getClassLoader());
        this.groupIcon = (FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel) parcel.readParcelable(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class.getClassLoader());
        this.postedItemPrivacyScope = (FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel) parcel.readParcelable(FetchGroupGraphQLModels$GroupPrivacyModel$PostedItemPrivacyScopeModel.class.getClassLoader());
        this.id = parcel.readString();
        this.fullName = parcel.readString();
        this.visibility = (GraphQLGroupVisibility) parcel.readSerializable();
    }

    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupDetailsQueryModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupDetailsQueryModel>() {
        @Override
        public FetchGroupGraphQLModels$GroupDetailsQueryModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupDetailsQueryModel(parcel);
        }

        @Override
        public FetchGroupGraphQLModels$GroupDetailsQueryModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupDetailsQueryModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the nested models first, each as a class name followed by its fields or as a null
     * marker. Then come the two strings and the serialized visibility enum.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(this.parentGroup, flags);
        parcel.writeParcelable(this.groupIcon, flags);
        parcel.writeParcelable(this.postedItemPrivacyScope, flags);
        parcel.writeString(this.id);
        parcel.writeString(this.fullName);
        parcel.writeSerializable(this.visibility);
    }

    /**
     * Makes a shallow copy, so the clone shares all three nested models with the original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    private FetchGroupGraphQLModels$GroupDetailsQueryModel(com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupDetailsQueryModel$Builder builder) {
        this.parentGroup = builder.parentGroup;
        this.groupIcon = builder.groupIcon;
        this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
        this.id = builder.id;
        this.fullName = builder.fullName;
        this.visibility = builder.visibility;
    }

    /**
     * The only getter for the id field in this class.
     */
    @Override
    @Nullable
    public java.lang.String getGroupId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupDetailsQueryModelDeserializer.jsonFields;
    }

    public GraphQLObjectType.ObjectType getObjectType() {
        return GraphQLObjectType.ObjectType.Group;
    }

    @Override
    public void accept(GraphQLModelVisitor visitor) {
        if (visitor.visitModel(this)) {
            if (this.parentGroup != null) {
                this.parentGroup.accept(visitor);
            }
            if (this.groupIcon != null) {
                this.groupIcon.accept(visitor);
            }
            if (this.postedItemPrivacyScope != null) {
                this.postedItemPrivacyScope.accept(visitor);
            }
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
