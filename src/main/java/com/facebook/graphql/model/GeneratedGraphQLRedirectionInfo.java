/*
 * Abstract model holding two nullable strings, nodeId and urlString, which Jackson maps to the
 * JSON keys "node_id" and "url". Both values move through a two-slot FlatBuffer table, with nodeId
 * in slot 0 and urlString in slot 1, and through an Android Parcel in the same order. pack must
 * change together with loadFromBuffer, and writeToParcel with the Parcel constructor. The builder
 * constructor copies both strings as given, null included.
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
public abstract class GeneratedGraphQLRedirectionInfo
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("node_id")
  @Nullable
  private String nodeId;
  /**
   * The annotations, not the Java field name, decide that the JSON key is "url".
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @Nullable
  @JsonGetter("node_id")
  public String getNodeId() {
    return this.nodeId;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLRedirectionInfoDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // With no child models, whether visitModel returns true makes no difference here.
    modelVisitor.visitModel(this);
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLRedirectionInfo() {
    this.nodeId = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    try {
      // Both fields are strings, so the shallow copy from Object.clone is enough; the catch only
      // satisfies the checked exception, since the class is Cloneable.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 1 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.nodeId = FlatBuffer.getString(customBuffer, customOffset, 0);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 1);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // 2 is the slot count; a new field needs this raised and the next slot index used in both pack
    // and loadFromBuffer.
    flatBufferBuilder.startObject(2);
    flatBufferBuilder.addString(0, this.nodeId);
    flatBufferBuilder.addString(1, this.urlString);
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
  protected GeneratedGraphQLRedirectionInfo(Parcel parcel) {
    // The Parcel stores values without names, so swapping these two reads would put the url into
    // nodeId and the node id into urlString.
    this.nodeId = parcel.readString();
    this.urlString = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // writeString accepts null and readString returns it as null, so absent values survive the
    // round trip.
    parcel.writeString(this.nodeId);
    parcel.writeString(this.urlString);
  }

  public static final Parcelable.Creator<GraphQLRedirectionInfo> CREATOR = new GeneratedGraphQLRedirectionInfo$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLRedirectionInfo(GeneratedGraphQLRedirectionInfo$Builder builder) {
    this.nodeId = builder.nodeId;
    this.urlString = builder.urlString;
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
