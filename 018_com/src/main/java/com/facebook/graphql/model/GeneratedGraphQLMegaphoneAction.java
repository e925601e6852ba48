/*
 * Holds a megaphone action's style, title and URL text, all optional strings, and converts them to
 * and from Jackson JSON, a three-slot flatbuffer table and an Android Parcel. Both the flatbuffer
 * slots and the parcel order run style, title, url, and each reader must match its writer. There
 * are no nested models, so accept only brackets this object with visitModel and afterVisitModel.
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
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

public abstract class GeneratedGraphQLMegaphoneAction implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {

  @JsonProperty("style")
  @Nullable
  private String style;
  @JsonProperty("title")
  @Nullable
  private String title;
  /**
   * The JSON key "url" maps to the field urlString; getUrl returns this raw string without parsing
   * it.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @Nullable
  @JsonGetter("style")
  public String getStyle() {
    return style;
  }

  @Nullable
  @JsonGetter("title")
  public String getTitle() {
    return title;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return urlString;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLMegaphoneActionDeserializer.jsonFieldMap;
  }

  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.MegaphoneAction;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The result of visitModel is ignored because there is nothing below this object to skip.
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  public GeneratedGraphQLMegaphoneAction() {
    this.style = null;
    this.title = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the original's string instances.
      return super.clone();
    } catch (Throwable t) {
      throw sneakyRethrow(t);
    }
  }

  public void initFromBuffer(ByteBuffer bb, int offset) {
    // Slot indices 0 to 2 must match those written in packIntoBuilder.
    this.style = FlatBuffer.getString(bb, offset, 0);
    this.title = FlatBuffer.getString(bb, offset, 1);
    this.urlString = FlatBuffer.getString(bb, offset, 2);
  }

  public int packIntoBuilder(FlatBufferBuilder builder) {
    builder.startObject(3);
    builder.addString(0, this.style);
    builder.addString(1, this.title);
    builder.addString(2, this.urlString);
    return builder.endObject();
  }

  protected GeneratedGraphQLMegaphoneAction(Parcel parcel) {
    // Reads in the order writeToParcel writes: style, title, url. Because all three are strings, a
    // mismatch would not fail; it would silently swap the values.
    this.style = parcel.readString();
    this.title = parcel.readString();
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel p, int i) {
    p.writeString(this.style);
    p.writeString(this.title);
    p.writeString(this.urlString);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public int mutationFlags = 0;
  /**
   * Android reads this field to recreate GraphQLMegaphoneAction objects through
   * GeneratedGraphQLMegaphoneAction$1.
   */
  public static final Parcelable.Creator<GraphQLMegaphoneAction> CREATOR = new GeneratedGraphQLMegaphoneAction$1();
}
