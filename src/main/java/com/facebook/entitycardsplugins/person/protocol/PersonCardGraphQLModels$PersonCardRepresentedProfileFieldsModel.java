/*
 * Carries a single nullable id string and moves it through four channels: Android Parcel, a
 * FlatBuffer table, JSON via the annotated deserializer, and a GraphQL model visitor. Each write
 * path has a matching read path, and the two must agree on layout. writeToParcel and the parcel
 * constructor each handle exactly one string, and packFlatBuffer and initFromFlatBuffer both use
 * table slot 0.
 */
package com.facebook.entitycardsplugins.person.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The profile a contact card's contact stands for: its id, in a one-slot table (0 id).
 */
@JsonDeserialize(using = PersonCardGraphQLModels_PersonCardRepresentedProfileFieldsModelDeserializer.class)
@AutoGenJsonDeserializer
public final class PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel
    implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  /**
   * Android uses this to rebuild instances, and createFromParcel reads through the private
   * constructor.
   */
  public static final Parcelable.Creator<PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel> CREATOR = new Parcelable.Creator<PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel>() {
    @Override
    public PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel createFromParcel(Parcel parcel) {
      return new PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel(parcel);
    }

    @Override
    public PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel[] newArray(int size) {
      return new PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;

  /**
   * Leaves id null until a parcel, FlatBuffer or JSON read fills it.
   */
  public PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel() {
  }

  @Nullable
  public String getId() {
    return id;
  }

  private PersonCardGraphQLModels$PersonCardRepresentedProfileFieldsModel(Parcel parcel) {
    this.id = parcel.readString();
  }

  /**
   * startObject(1) reserves one slot and the id goes into slot 0. endObject then returns the
   * offset of the finished table for the caller to reference.
   */
  public int packFlatBuffer(FlatBufferBuilder builder) {
    builder.startObject(1);
    builder.addString(0, this.id);
    return builder.endObject();
  }

  /**
   * Reads slot 0 of the table at offset i. This index must stay equal to the one packFlatBuffer
   * writes.
   */
  public void initFromFlatBuffer(ByteBuffer buffer, int i) {
    this.id = FlatBuffer.getString(buffer, i, 0);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Makes a shallow copy, so the clone shares the same id String reference.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return PersonCardGraphQLModels_PersonCardRepresentedProfileFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Only the id field is visited, and only when visitModel returns true. afterVisitModel runs
    // either way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
    }
    visitor.afterVisitModel(this);
  }
}
