/*
 * Immutable model of event details: a nullable name, parent group and privacy scope. It can be
 * built from a builder, from a Parcel, or from JSON through the named deserializer. The two nested
 * models travel as Parcelables, written with the caller's flags and read back with their own class
 * loaders in the same order. Visiting descends into whichever nested models are non-null only when
 * visitModel returns true, and it always ends with afterVisitModel.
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

@JsonDeserialize(using = FetchEventDetailsGraphQLModels_EventDetailsModelDeserializer.class)
@JsonSerialize(using = FetchEventDetailsGraphQLModels_EventDetailsModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchEventDetailsGraphQLModels$EventDetailsModel implements Cloneable, FetchEventDetailsGraphQLInterfaces$EventDetails {
  /**
   * Lets Android rebuild instances from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel> CREATOR = new Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel>() {
    public final FetchEventDetailsGraphQLModels$EventDetailsModel createFromParcel(Parcel parcel) {
      return new FetchEventDetailsGraphQLModels$EventDetailsModel(parcel);
    }

    public final FetchEventDetailsGraphQLModels$EventDetailsModel[] newArray(int size) {
      return new FetchEventDetailsGraphQLModels$EventDetailsModel[size];
    }
  };
  public int cachedHash = 0;
  @JsonProperty("name")
  @Nullable
  final String name;
  @JsonProperty("parent_group")
  @Nullable
  final FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel parentGroup;
  @JsonProperty("privacy_scope")
  @Nullable
  final FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel privacyScope;

  private FetchEventDetailsGraphQLModels$EventDetailsModel() {
    // Takes the name, parent group and privacy scope that a fresh builder holds.
    this(new FetchEventDetailsGraphQLModels$EventDetailsModel$Builder());
  }

  @Nullable
  public FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel getParentGroup() {
    return this.parentGroup;
  }

  @Nullable
  public FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel getPrivacyScope() {
    return this.privacyScope;
  }

  /**
   * Reads name, parent group and privacy scope in exactly the order writeToParcel writes them.
   * Reordering only one side breaks the round trip.
   */
  private FetchEventDetailsGraphQLModels$EventDetailsModel(Parcel parcel) {
    this.name = parcel.readString();
    // Each nested model is read with its own class's loader, so the Parcel can find its CREATOR.
    this.parentGroup = (FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel) parcel.readParcelable(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel.class.getClassLoader());
    this.privacyScope = (FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel) parcel.readParcelable(FetchComposerTargetDataPrivacyScopeModels$ComposerTargetDataPrivacyScopeFieldsModel.class.getClassLoader());
  }

  public int describeContents() {
    // No file descriptors are written into the Parcel.
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.name);
    // The flags are passed on to the nested models' own writeToParcel.
    out.writeParcelable(this.parentGroup, flags);
    out.writeParcelable(this.privacyScope, flags);
  }

  public Object clone() {
    try {
      // Shallow copy, so the clone shares the same parent group and privacy scope objects.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private FetchEventDetailsGraphQLModels$EventDetailsModel(FetchEventDetailsGraphQLModels$EventDetailsModel$Builder builder) {
    // Nested models are assigned by reference, so this model shares them with the builder.
    this.name = builder.name;
    this.parentGroup = builder.parentGroup;
    this.privacyScope = builder.privacyScope;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the deserializer's single static map.
    return FetchEventDetailsGraphQLModels_EventDetailsModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed to Event, whatever the field values are.
    return GraphQLObjectType.ObjectType.Event;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // A false result from visitModel skips both nested models, but afterVisitModel still runs
    // below.
    if (visitor.visitModel(this)) {
      if (this.parentGroup != null) {
        this.parentGroup.accept(visitor);
      }
      if (this.privacyScope != null) {
        this.privacyScope.accept(visitor);
      }
    }
    // Runs after any children, so a visitor sees child models close before their parent does.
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
