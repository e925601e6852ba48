/*
 * Holds the basic fields of a group (id, full name, visibility, and optional parent-group and icon
 * sub-models) as an immutable node. The node can be created from a builder, a parcel, or JSON
 * through the deserializer and serializer named in its annotations. Parcelling writes the five
 * fields in a fixed order and nests the two sub-models through their own writeToParcel, so the
 * parcel constructor must read them back in exactly that order. accept walks the sub-models
 * depth-first, parent group before icon, and lets the visitor prune the walk at this node.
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

@JsonDeserialize(using = FetchGroupGraphQLModels_GroupBasicModelDeserializer.class)
@JsonSerialize(using = FetchGroupGraphQLModels_GroupBasicModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchGroupGraphQLModels$GroupBasicModel implements Cloneable, FetchGroupGraphQLInterfaces$GroupBasic {
    @JsonProperty("id")
    @Nullable
    final String id;
    @JsonProperty("full_name")
    @Nullable
    final String fullName;
    /**
     * Enum sent through the parcel with writeSerializable, so a null visibility comes back as
     * null.
     */
    @JsonProperty("visibility")
    @Nullable
    final GraphQLGroupVisibility visibility;
    @JsonProperty("parent_group")
    @Nullable
    final FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel parentGroup;
    @JsonProperty("group_icon")
    @Nullable
    final FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel groupIcon;

    /**
     * Neither parcelled nor set from the builder, so a parcelled copy always starts at 0.
     */
    public int cacheFlags = 0;

    private FetchGroupGraphQLModels$GroupBasicModel() {
        this(new FetchGroupGraphQLModels$GroupBasicModel$Builder());
    }

    @Nullable
    public java.lang.String getId() {
        return this.id;
    }

    @Nullable
    public java.lang.String getFullName() {
        return this.fullName;
    }

    @Override
    @Nullable
    public GraphQLGroupVisibility getVisibility() {
        return this.visibility;
    }

    @Nullable
    public FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel getParentGroupModel() {
        return this.parentGroup;
    }

    @Nullable
    public FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel getGroupIconModel() {
        return this.groupIcon;
    }

    /**
     * Returns the same reference as getParentGroupModel, typed as the interface. Callers that need
     * the concrete model use the Model getter instead.
     */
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
     * The field order must mirror writeToParcel exactly: id, fullName, visibility, parentGroup,
     * groupIcon. Each nested read uses that model's class loader to resolve the class name that
     * was written.
     */
    private FetchGroupGraphQLModels$GroupBasicModel(Parcel parcel) {
        this.id = parcel.readString();
        this.fullName = parcel.readString();
        this.visibility = (GraphQLGroupVisibility) parcel.readSerializable();
        this.parentGroup = (FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel) parcel.readParcelable(FetchGroupGraphQLModels$GroupBasicModel$ParentGroupModel.class.getClassLoader());
        this.groupIcon = (FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel) parcel.readParcelable(FetchGroupGraphQLModels$GroupBasicModel$GroupIconModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel> CREATOR = new Parcelable.Creator<FetchGroupGraphQLModels$GroupBasicModel>() {
        @Override
        public FetchGroupGraphQLModels$GroupBasicModel createFromParcel(Parcel parcel) {
            return new FetchGroupGraphQLModels$GroupBasicModel(parcel);
        }

        @Override
        public FetchGroupGraphQLModels$GroupBasicModel[] newArray(int size) {
            return new FetchGroupGraphQLModels$GroupBasicModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null is allowed in every field. writeString and writeSerializable record null, and
     * writeParcelable writes a null marker for an absent sub-model.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(this.id);
        parcel.writeString(this.fullName);
        parcel.writeSerializable(this.visibility);
        parcel.writeParcelable(this.parentGroup, flags);
        parcel.writeParcelable(this.groupIcon, flags);
    }

    /**
     * Makes a shallow copy, so the clone shares the parentGroup and groupIcon objects with the
     * original.
     */
    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Takes every field straight from the builder, so the nested models are shared with the
     * builder rather than copied.
     */
    private FetchGroupGraphQLModels$GroupBasicModel(com.facebook.groups.protocol.FetchGroupGraphQLModels$GroupBasicModel$Builder builder) {
        this.id = builder.id;
        this.fullName = builder.fullName;
        this.visibility = builder.visibility;
        this.parentGroup = builder.parentGroup;
        this.groupIcon = builder.groupIcon;
    }

    /**
     * Returns the same id as getId.
     */
    @Override
    @Nullable
    public java.lang.String getGroupId() {
        return this.id;
    }

    @Nonnull
    public Map<String, FbJsonField> getJsonFields() {
        return FetchGroupGraphQLModels_GroupBasicModelDeserializer.fieldMap;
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
        }
        visitor.afterVisitModel(this);
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
