/*
 * Holds two immutable lists of GraphQLInfoRequestField values and carries them through an Android
 * Parcel, a visitor walk and a shallow clone. The no-argument constructor starts both lists empty.
 * The Parcel constructor rebuilds them, and writeToParcel writes them in the order that
 * constructor reads. accept hands each list to a GraphQLModelVisitor under its JSON and Java
 * names, and getJsonFields returns the one static field map shared by every instance.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLInfoRequestFieldsConnection
    implements Parcelable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("nodes")
  @Nullable
  public final ImmutableList<GraphQLInfoRequestField> nodes;
  @JsonProperty("profile_requestable_field")
  @Nullable
  public final ImmutableList<GraphQLInfoRequestField> profileRequestableField;

  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    return GraphQLInfoRequestFieldsConnectionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getObjectType() { return GraphQLObjectType.ObjectType.InfoRequestFieldsConnection; }
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitListField("nodes", "nodes", this.nodes, this);
      visitor.visitListField("profile_requestable_field", "profileRequestableField", this.profileRequestableField, this);
    }
    visitor.afterVisitModel(this);
  }
  public GeneratedGraphQLInfoRequestFieldsConnection() {
    // Defaults are empty lists rather than null, so code reading a default-built instance can
    // iterate without a null check.
    this.nodes = ImmutableList.of();
    this.profileRequestableField = ImmutableList.of();
  }

  @Override
  public int describeContents() {
    return 0;
  }
  @Override
  public void writeToParcel(Parcel out, int flags) {
    // nodes is written first and profileRequestableField second, and the Parcel constructor reads
    // them back in that order, so both sides must change together.
    out.writeList(this.nodes);
    out.writeList(this.profileRequestableField);
  }
  protected GeneratedGraphQLInfoRequestFieldsConnection(Parcel parcel) {
    // readArrayList returns a mutable ArrayList whose elements are loaded with the
    // GraphQLInfoRequestField class loader; ImmutableListHelper.toImmutableList turns it into the
    // ImmutableList type the final field needs.
    ImmutableList<GraphQLInfoRequestField> tempNodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInfoRequestField.class.getClassLoader()));
    this.nodes = tempNodes;
    ImmutableList<GraphQLInfoRequestField> tempProfileRequestableField = ImmutableListHelper.toImmutableList(parcel.readArrayList(GraphQLInfoRequestField.class.getClassLoader()));
    this.profileRequestableField = tempProfileRequestableField;
  }
  public static final Parcelable.Creator<GraphQLInfoRequestFieldsConnection> CREATOR = new GeneratedGraphQLInfoRequestFieldsConnection$1();
  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same immutable list objects as
      // the original.
      return super.clone();
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows a checked throwable without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
