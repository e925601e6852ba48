/*
 * Converts the three nullable fields between Jackson JSON (through the paired deserializer and
 * serializer), an Android Parcel, a three-slot FlatBuffer table and a visitor walk. Each pair of
 * write and read methods must keep the same field order: login identifier, logo, then name in the
 * Parcel, and slots 0, 1 and 2 in the FlatBuffer. The logo is the only field that is itself a
 * model, so it is the one nested object flattened separately and the only child the visitor
 * descends into.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * Basic details of a work community: its login identifier, logo and name.
 */
@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQLWorkCommunityPeekDeserializer.class)
@AutoGenJsonSerializer
@JsonSerialize(using = GraphQLWorkCommunityPeekSerializer.class)
public final class GraphQLWorkCommunityPeek implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  /**
   * The creator lives in a separate class that calls the package-private Parcel constructor.
   */
  public static final Parcelable.Creator<GraphQLWorkCommunityPeek> CREATOR = new GraphQLWorkCommunityPeek$1();

  public int flags = 0;

  @JsonProperty("login_identifier")
  @Nullable
  private String loginIdentifier;
  @JsonProperty("logo")
  @Nullable
  private GraphQLImage logo;
  @JsonProperty("name")
  @Nullable
  private String name;

  public GraphQLWorkCommunityPeek() {
    
    loginIdentifier =  null;
    logo =  null;
    name =  null;
  }

  @Nullable
  @JsonGetter("login_identifier")
  public String getLoginIdentifier() {
    return loginIdentifier;
  }

  @Nullable
  @JsonGetter("logo")
  public GraphQLImage getLogo() {
    return logo;
  }

  @Nullable
  @JsonGetter("name")
  public String getName() {
    return name;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Reading this field initializes the deserializer class, which registers the deserializer and
    // builds the map.
    return GraphQLWorkCommunityPeekDeserializer.jsonFieldMap;
  }

  @Override
  public Object clone() {
    try {
      // The copy is shallow, so the clone shares the same logo instance.
      return super.clone();
    } catch(Throwable e) {
      throw rethrow(e);
    }
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.WorkCommunityPeek;
  }

  public void initFromFlatBuffer(ByteBuffer b, int position) {
    this.loginIdentifier = FlatBuffer.getString(b, position, 0);
    // Slot indexes 0, 1 and 2 must match the ones used in flatten.
    this.logo = FlatBuffer.getModel(b, position, 1, GraphQLImage.class);
    this.name = FlatBuffer.getString(b, position, 2);
  }

  public int flatten(FlatBufferBuilder builder) {
    // The logo's table is built before startObject, because a FlatBuffer table cannot be built
    // inside one that is still open; a null logo is handed to the builder as it is.
    int offset_logo = builder.createFlattenable(logo);
    builder.startObject(3);
    builder.addString(0, loginIdentifier);
    builder.addReference(1, offset_logo);
    builder.addString(2, name);
    return builder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Package-private so the creator class can call it; it reads fields in the order writeToParcel
   * writes them.
   */
  GraphQLWorkCommunityPeek(Parcel in) {
    loginIdentifier = in.readString();
    // The image's class loader is passed so the Parcelable class can be found when reading.
    logo = in.readParcelable(GraphQLImage.class.getClassLoader());
    name = in.readString();
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(loginIdentifier);
    dest.writeParcelable(logo, flags);
    dest.writeString(name);
  }

  @Override
  public void accept(GraphQLModelVisitor graphQLModelVisitor) {
    // Only the logo is descended into, and only when visitModel returns true; afterVisitModel is
    // called in every case.
    if (graphQLModelVisitor.visitModel(this)) {
      if (getLogo() != null) {
        getLogo().accept(graphQLModelVisitor);
      }
    }
    graphQLModelVisitor.afterVisitModel(this);
  }

  // Throws the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
