/*
 * Immutable list of mailing addresses held under the JSON key nodes. It is created by
 * deserialization, by the default constructor as an empty list, or from a Parcel. The single list
 * is written with writeList and read back with readArrayList, and accept passes it whole to the
 * visitor's list handler.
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

public abstract class GeneratedGraphQLMailingAddressesConnection implements Parcelable, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLMailingAddressesConnection> CREATOR = new GeneratedGraphQLMailingAddressesConnection$1();

@JsonProperty("nodes")
@Nullable
public final ImmutableList<GraphQLMailingAddress> nodes;

@Nonnull
@Override
public Map<String, FbJsonField> getJsonFields() {
  return GraphQLMailingAddressesConnectionDeserializer.JSON_FIELDS;
}

@Override
public GraphQLObjectType.ObjectType getModelObjectType() {
  return GraphQLObjectType.ObjectType.MailingAddressesConnection;
}

@Override
public void accept(GraphQLModelVisitor modelVisitor) {
  if (modelVisitor.visitModel(this)) {
    // Skipped when visitModel returns false; afterVisitModel below still runs.
    modelVisitor.visitListField("nodes", "nodes", nodes, this);
  }
  modelVisitor.afterVisitModel(this);
}

public GeneratedGraphQLMailingAddressesConnection() {
  // An empty list, not null, is the starting value.
  nodes = ImmutableList.<GraphQLMailingAddress>of();
}
@Override
public Object clone() throws CloneNotSupportedException {
  return super.clone();
}

protected GeneratedGraphQLMailingAddressesConnection(Parcel p) {
  // GraphQLMailingAddress's class loader lets the Parcel recreate each address element, and the
  // ArrayList is then made immutable.
  nodes = ImmutableListHelper.toImmutableList(p.readArrayList(GraphQLMailingAddress.class.getClassLoader()));
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  parcel.writeList(nodes);
}

@Override
public int describeContents() { return 0; }
}
