/*
 * Immutable mailing address holding a nested street address, an id and a URL string, exposed as a
 * persistable node through getId. Instances come from JSON deserialization, from the default
 * constructor with all three values null, or from a Parcel. writeToParcel and the Parcel
 * constructor handle address, id and URL in that order. accept hands the address to the visitor as
 * a model, and the id and URL as strings.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLMailingAddress implements Parcelable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLMailingAddress> CREATOR = new GeneratedGraphQLMailingAddress$1();

@Nullable
private GraphQLNode node = null;
@Nullable
private GraphQLEntity entity = null;
@JsonProperty("address")
@Nullable
public final GraphQLStreetAddress address;
@JsonProperty("id")
@Nullable
public final String id;
@JsonProperty("url")
@Nullable
public final String urlString;

@Nonnull
@Override
public Map<String, FbJsonField> getJsonFields() {
  return GraphQLMailingAddressDeserializer.JSON_FIELDS;
}

@Override
public GraphQLObjectType.ObjectType getModelObjectType() {
  return GraphQLObjectType.ObjectType.MailingAddress;
}

@Override
public void accept(GraphQLModelVisitor modelVisitor) {
  if (modelVisitor.visitModel(this)) {
    modelVisitor.visitModelField("address", "address", address, this);
    modelVisitor.visitStringField("id", "id", id, this);
    // The JSON name url maps to the Java field urlString, and the visitor receives both names.
    modelVisitor.visitStringField("url", "urlString", urlString, this);
  }
  modelVisitor.afterVisitModel(this);
}

@Nullable
@Override
public String getId() {
  // Returns the raw id field, which stays null when the JSON or Parcel carried none.
  return id;
}

public GeneratedGraphQLMailingAddress() {
  address = null;
  id = null;
  urlString = null;
}
@Override
public Object clone() throws CloneNotSupportedException {
  return super.clone();
}

protected GeneratedGraphQLMailingAddress(Parcel p) {
  address = (GraphQLStreetAddress) p.readParcelable(GraphQLStreetAddress.class.getClassLoader());
  // The strings are read after the parcelable address, mirroring writeToParcel; readString returns
  // null where null was written.
  id = p.readString();
  urlString = p.readString();
}

@Override
public void writeToParcel(Parcel parcel, int flags) {
  parcel.writeParcelable(address, flags);
  parcel.writeString(id);
  parcel.writeString(urlString);
}

@Override
public int describeContents() { return 0; }
}
