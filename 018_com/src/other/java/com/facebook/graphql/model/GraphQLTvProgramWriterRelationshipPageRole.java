/*
 * Holds one writer-relationship record, made of an id, a URL string and a GraphQLPage writer, and
 * moves it between Android Parcels, flatbuffers and JSON through the annotated deserializer and
 * serializer. Each form keeps the field order id, URL, then writer. The Parcel constructor must
 * match writeToParcel, and initFromBuffer must match appendToBuffer slot for slot. The JSON key
 * map is shared with the deserializer class, and a visitor walk descends into the writer page.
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
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = GraphQLTvProgramWriterRelationshipPageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTvProgramWriterRelationshipPageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTvProgramWriterRelationshipPageRole
    implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {

  /**
   * Rebuilds an instance through the package-private Parcel constructor, which reads fields back
   * in the order writeToParcel wrote them.
   */
  public static final Parcelable.Creator<GraphQLTvProgramWriterRelationshipPageRole> CREATOR = new Parcelable.Creator<GraphQLTvProgramWriterRelationshipPageRole>() {
    public GraphQLTvProgramWriterRelationshipPageRole createFromParcel(Parcel source) {
      return new GraphQLTvProgramWriterRelationshipPageRole(source);
    }

    public GraphQLTvProgramWriterRelationshipPageRole[] newArray(int size) {
      return new GraphQLTvProgramWriterRelationshipPageRole[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("url")
  @Nullable
  private String urlString;
  @JsonProperty("writer")
  @Nullable
  private GraphQLPage writer;
  @Nullable
  private GraphQLNode node = null;
  @Nullable
  private GraphQLEntity entity = null;

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return id;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return urlString;
  }

  @Nullable
  @JsonGetter("writer")
  public GraphQLPage getWriter() {
    return writer;
  }

  public int flags = 0;

  /**
   * Returns the same field as getId, so the persistable node key and the JSON "id" always hold the
   * same value.
   */
  @Nullable
  public String getNodeId() {
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTvProgramWriterRelationshipPageRoleDeserializer.JSON_FIELDS;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TvProgramWriterRelationshipPageRole;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) { 
    // The writer page is visited only when visitModel returns true, but afterVisitModel runs
    // either way, so each visitModel call is paired with an afterVisitModel call.
    if (visitor.visitModel(this)) { 
      if (getWriter() != null) {
        getWriter().accept(visitor);
      }
    } 
    visitor.afterVisitModel(this);
  }

  GraphQLTvProgramWriterRelationshipPageRole(Parcel parcel) {
    this.id = parcel.readString();
    this.urlString = parcel.readString();
    // The writer is read with GraphQLPage's class loader, and a null written by writeParcelable
    // comes back as null.
    this.writer = (GraphQLPage) parcel.readParcelable(GraphQLPage.class.getClassLoader());
  }

  public GraphQLTvProgramWriterRelationshipPageRole() {
    this.id = null;
    this.urlString = null;
    this.writer = null;
  }

  @Override
  public int describeContents() { return 0; }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(this.id);
    parcel.writeString(this.urlString);
    parcel.writeParcelable(this.writer, flags);
  }

  @Override
  public Object clone() {
    try { 
      return super.clone();
    } catch (CloneNotSupportedException e) { 
      throw sneakyThrow(e); 
    }
  }

  public void initFromBuffer(ByteBuffer byteBuffer, int position) {
    // Slots 0, 1 and 2 match the indices used in appendToBuffer, and changing one side without the
    // other misreads the fields.
    this.id = FlatBuffer.getString(byteBuffer, position, 0);
    this.urlString = FlatBuffer.getString(byteBuffer, position, 1);
    this.writer = (GraphQLPage) FlatBuffer.getModel(byteBuffer, position, 2, GraphQLPage.class);
  }

  public int appendToBuffer(FlatBufferBuilder builder) {
    // The writer is flattened before startObject because a nested table must be finished before
    // its enclosing object begins. Its offset then fills slot 2, one of the three slots reserved
    // next.
    int ix1 = builder.createFlattenable(this.writer);
    builder.startObject(3);
    builder.addString(0, this.id);
    builder.addString(1, this.urlString);
    builder.addReference(2, ix1);
    return builder.endObject();
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
    throw (T) throwable;
  }
}
