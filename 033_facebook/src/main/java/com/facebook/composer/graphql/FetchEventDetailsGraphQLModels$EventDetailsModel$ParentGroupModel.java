/*
 * Immutable model of a parent group with a nullable id and name. It can be built from a builder,
 * from a Parcel, or from JSON through the named deserializer. The Parcel constructor reads the two
 * strings in the order writeToParcel writes them, and the id also serves as the primary key.
 * Visiting reports only this model, since it has no nested models.
 */
package com.facebook.composer.graphql;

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

@JsonDeserialize(using = FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelDeserializer.class)
@JsonSerialize(using = FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel implements Cloneable, FetchEventDetailsGraphQLInterfaces$EventDetails$ParentGroup {
  /**
   * Lets Android rebuild instances from a Parcel through the private Parcel constructor.
   */
  public static final Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel> CREATOR = new Parcelable.Creator<FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel>() {
    public final FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel createFromParcel(Parcel parcel) {
      return new FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel(parcel);
    }

    public final FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel[] newArray(int size) {
      // Entries of the new array start as null.
      return new FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel[size];
    }
  };
  public int cachedHash = 0;
  @JsonProperty("id")
  @Nullable
  final String id;
  @JsonProperty("name")
  @Nullable
  final String name;

  private FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel() {
    // Takes whatever id and name a fresh builder holds.
    this(new FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel$Builder());
  }

  @Nullable
  public String getId() {
    return this.id;
  }

  @Nullable
  public String getName() {
    return this.name;
  }

  /**
   * Must read id and then name, matching writeToParcel. Changing the order on only one side swaps
   * the two fields.
   */
  private FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
  }

  public int describeContents() {
    // No file descriptors are written into the Parcel.
    return 0;
  }

  public void writeToParcel(Parcel out, int flags) {
    out.writeString(this.id);
    out.writeString(this.name);
  }

  public Object clone() {
    try {
      // Shallow copy through Object.clone. Since the class is Cloneable, the catch is not expected
      // to run.
      return super.clone();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel(FetchEventDetailsGraphQLModels$EventDetailsModel$ParentGroupModel$Builder builder) {
    this.id = builder.id;
    this.name = builder.name;
  }

  @Nullable
  public String getPrimaryKey() {
    // Returns the id itself, so a model with a null id has a null key.
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Every instance returns the deserializer's single static map.
    return FetchEventDetailsGraphQLModels_EventDetailsModel_ParentGroupModelDeserializer.fieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() {
    // Fixed to Group, whatever the field values are.
    return GraphQLObjectType.ObjectType.Group;
  }

  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is not checked because there are no children. afterVisitModel
    // always follows.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, and the cast is erased at runtime. The
    // compiler therefore needs no throws clause while the original throwable still propagates.
    throw (T) thrown;
  }
}
