/*
 * Immutable model of profile details: a nullable object type, a name, and the privacy scope for
 * posted items. It can be built from a builder, from a Parcel, or from JSON through the named
 * deserializer. The Parcel holds the type, the name and the scope in that order, and both the
 * constructor and writeToParcel keep it. getObjectType always reports Profile and does not consult
 * the stored type field. Visiting descends into the privacy scope only when visitModel returns
 * true and the scope is non-null.
 */
package com.facebook.composer.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.ipc.composer.intent.FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchProfileDetailsGraphQLModels_ProfileDetailsModelDeserializer.class)
@JsonSerialize(using = FetchProfileDetailsGraphQLModels_ProfileDetailsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchProfileDetailsGraphQLModels$ProfileDetailsModel implements Cloneable, FetchProfileDetailsGraphQLInterfaces$ProfileDetails {
  /**
   * Lets Android rebuild instances from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchProfileDetailsGraphQLModels$ProfileDetailsModel> CREATOR = new Parcelable.Creator<FetchProfileDetailsGraphQLModels$ProfileDetailsModel>() {
    public final FetchProfileDetailsGraphQLModels$ProfileDetailsModel createFromParcel(Parcel parcel) {
      return new FetchProfileDetailsGraphQLModels$ProfileDetailsModel(parcel);
    }

    public final FetchProfileDetailsGraphQLModels$ProfileDetailsModel[] newArray(int size) {
      return new FetchProfileDetailsGraphQLModels$ProfileDetailsModel[size];
    }
  };
  public int cachedHash = 0;
  /**
   * Bound to the "__type__" JSON key. It is stored and parcelled, but getObjectType does not read
   * it.
   */
  @JsonProperty("__type__")
  @Nullable
  final GraphQLObjectType graphqlObjectType;
  @JsonProperty("name")
  @Nullable
  final String name;
  @JsonProperty("posted_item_privacy_scope")
  @Nullable
  final FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel postedItemPrivacyScope;

  private FetchProfileDetailsGraphQLModels$ProfileDetailsModel() {
    // Takes the type, name and scope that a fresh builder holds.
    this(new FetchProfileDetailsGraphQLModels$ProfileDetailsModel$Builder());
  }

  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPostedItemPrivacyScope() {
    return this.postedItemPrivacyScope;
  }

  /**
   * Reads type, name and scope in the order writeToParcel writes them. A change to one side alone
   * misaligns every later field.
   */
  private FetchProfileDetailsGraphQLModels$ProfileDetailsModel(Parcel parcel) {
    // The object type is read as a Parcelable with its own class's loader, so it must also have
    // been written as one.
    this.graphqlObjectType = (GraphQLObjectType) parcel.readParcelable(GraphQLObjectType.class.getClassLoader());
    this.name = parcel.readString();
    this.postedItemPrivacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
  }

  public int describeContents() {
    // No file descriptors are written into the Parcel.
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    // Flags are passed to both nested Parcelables.
    out.writeParcelable(this.graphqlObjectType, flags);
    out.writeString(this.name);
    out.writeParcelable(this.postedItemPrivacyScope, flags);
  }

  public Object clone() {
    try {
      // Shallow copy, so the clone shares the type and privacy scope objects.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private FetchProfileDetailsGraphQLModels$ProfileDetailsModel(FetchProfileDetailsGraphQLModels$ProfileDetailsModel$Builder builder) {
    // Fields are assigned by reference from the builder, so nested objects are shared with it.
    this.graphqlObjectType = builder.graphqlObjectType;
    this.name = builder.name;
    this.postedItemPrivacyScope = builder.postedItemPrivacyScope;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the deserializer's single static map.
    return FetchProfileDetailsGraphQLModels_ProfileDetailsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Always Profile, even if graphqlObjectType holds some other type.
    return GraphQLObjectType.ObjectType.Profile;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // The privacy scope is the only child visited. A false result from visitModel, or a null
    // scope, skips it.
    if (visitor.visitModel(this) && this.postedItemPrivacyScope != null) {
      this.postedItemPrivacyScope.accept(visitor);
    }
    // Runs whether or not the child was visited.
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, and the cast is erased. The original
    // throwable propagates without a throws clause.
    throw (T) thrown;
  }
}
