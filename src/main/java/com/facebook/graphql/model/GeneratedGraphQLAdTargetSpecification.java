/*
 * Holds the targeting fields of an ad: a genders String, geo location and interest connection
 * models, and a maximum and minimum age. The values move between JSON, a FlatBuffer table, an
 * Android Parcel and the builder, and each reading side must keep the field order or slot numbers
 * of its writing side. accept walks the two connection models as children, and pack writes them as
 * separate tables before this one.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLAdTargetSpecification
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Each JSON key is repeated on the matching getter so reading and writing agree on names.
   */
  @JsonProperty("genders")
  @Nullable
  public String genders;
  @JsonProperty("geo_locations")
  @Nullable
  public GraphQLAdTargetSpecificationGeoLocationsConnection geoLocations;
  @JsonProperty("interests")
  @Nullable
  public GraphQLAdTargetSpecificationInterestsConnection interests;
  @JsonProperty("max_age")
  public int maxAge;
  @JsonProperty("min_age")
  public int minAge;

  @Nullable
  @JsonGetter("genders")
  public String getGenders() {
    return this.genders;
  }

  @Nullable
  @JsonGetter("geo_locations")
  public GraphQLAdTargetSpecificationGeoLocationsConnection getGeoLocations() {
    return this.geoLocations;
  }

  @Nullable
  @JsonGetter("interests")
  public GraphQLAdTargetSpecificationInterestsConnection getInterests() {
    return this.interests;
  }

  @JsonGetter("max_age")
  public int getMaxAge() {
    return this.maxAge;
  }

  @JsonGetter("min_age")
  public int getMinAge() {
    return this.minAge;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns a static map from the deserializer, shared by all instances.
    return GraphQLAdTargetSpecificationDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Geo locations are visited before interests; a null connection is skipped, since null is
      // not an instance of GraphQLVisitableModel.
      visitChild(modelVisitor, this.geoLocations);
      visitChild(modelVisitor, this.interests);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLAdTargetSpecification() {
    this.genders = null;
    this.geoLocations = null;
    this.interests = null;
    this.maxAge = 0;
    this.minAge = 0;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow: it shares geoLocations and interests with the original.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // rethrow never returns; its RuntimeException return type exists only so this throw
      // statement compiles.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 4 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.genders = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.geoLocations = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLAdTargetSpecificationGeoLocationsConnection.class);
    this.interests = FlatBuffer.getModel(customBuffer, customOffset, 2, GraphQLAdTargetSpecificationInterestsConnection.class);
    // The default 0 here matches the one pack passes to addInt for the same slots.
    this.maxAge = FlatBuffer.getInt(customBuffer, customOffset, 3, 0);
    this.minAge = FlatBuffer.getInt(customBuffer, customOffset, 4, 0);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Both connections are written before startObject so their offsets i1 and i2 already exist
    // when they are stored as references in slots 1 and 2.
    int i1 = flatBufferBuilder.createFlattenable(this.geoLocations);
    int i2 = flatBufferBuilder.createFlattenable(this.interests);
    flatBufferBuilder.startObject(5);
    flatBufferBuilder.addString(0, this.genders);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addReference(2, i2);
    flatBufferBuilder.addInt(3, this.maxAge, 0);
    flatBufferBuilder.addInt(4, this.minAge, 0);
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLAdTargetSpecification(Parcel parcel) {
    this.genders = parcel.readString();
    // Each connection is read with its own class's loader, in the position writeToParcel wrote it;
    // swapping these two reads would make the casts fail.
    this.geoLocations = (GraphQLAdTargetSpecificationGeoLocationsConnection) parcel.readValue(GraphQLAdTargetSpecificationGeoLocationsConnection.class.getClassLoader());
    this.interests = (GraphQLAdTargetSpecificationInterestsConnection) parcel.readValue(GraphQLAdTargetSpecificationInterestsConnection.class.getClassLoader());
    // maxAge is written before minAge, so the reads must stay in that order or the two ages swap.
    this.maxAge = parcel.readInt();
    this.minAge = parcel.readInt();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.genders);
    parcel.writeValue(this.geoLocations);
    parcel.writeValue(this.interests);
    parcel.writeInt(this.maxAge);
    parcel.writeInt(this.minAge);
  }

  /**
   * Android finds this static field by name to recreate the model from a Parcel.
   */
  public static final Parcelable.Creator<GraphQLAdTargetSpecification> CREATOR = new GeneratedGraphQLAdTargetSpecification$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLAdTargetSpecification(GeneratedGraphQLAdTargetSpecification$Builder builder) {
    // Values are assigned as given, so the model shares the builder's connection instances and
    // keeps the ages without any range check.
    this.genders = builder.genders;
    this.geoLocations = builder.geoLocations;
    this.interests = builder.interests;
    this.maxAge = builder.maxAge;
    this.minAge = builder.minAge;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // null and any non-visitable object fail the instanceof test, so nothing is visited for them.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to the type parameter is erased, so the original checked exception is thrown
    // unchanged.
    throw (T) thrown;
  }
}
