/*
 * Holds current weather as a rich-text description, an icon, a temperature string and a URL
 * string, and moves those four values between JSON, a FlatBuffer table, an Android Parcel and a
 * builder. The field order (description, icon, temperature, URL) sets the slot numbers shared by
 * loadFromBuffer and pack, and the sequence shared by the Parcel constructor and writeToParcel. A
 * new field has to take the same position in all four places. accept leads a GraphQLModelVisitor
 * into the two model-typed children, and the JSON field map is built once and shared by every
 * instance.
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLCurrentWeather
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  /**
   * Each field is assigned by every constructor and by loadFromBuffer; the JSON name in its
   * annotation is the same one its getter carries.
   */
  @JsonProperty("description")
  @Nullable
  private GraphQLTextWithEntities description;
  @JsonProperty("icon")
  @Nullable
  private GraphQLIcon icon;
  @JsonProperty("temperature_quantity")
  @Nullable
  private String temperatureQuantity;
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @Nullable
  @JsonGetter("description")
  public GraphQLTextWithEntities getDescription() {
    return this.description;
  }

  @Nullable
  @JsonGetter("icon")
  public GraphQLIcon getIcon() {
    return this.icon;
  }

  @Nullable
  @JsonGetter("temperature_quantity")
  public String getTemperatureQuantity() {
    return this.temperatureQuantity;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrlString() {
    return this.urlString;
  }

  /**
   * Every call after the first returns the same unmodifiable map, so a put on it throws
   * UnsupportedOperationException instead of changing the table that other instances see.
   */
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return jsonFields();
  }

  /**
   * Null until the first jsonFields call; being static, one map serves all instances, and it is
   * only read or written inside the class-locked method below.
   */
  @Nullable
  private static Map<String, FbJsonField> jsonFields;

  /**
   * The deserializer keeps its table private, so the map is built once from its public lookups.
   */
  private static synchronized Map<String, FbJsonField> jsonFields() {
    // A static synchronized method locks the class object, so two threads calling at once still
    // build the map only once. A name for which getField returns null is left out, so the map may
    // hold fewer entries than getJsonFields lists.
    if (jsonFields == null) {
      GraphQLCurrentWeatherDeserializer deserializer = new GraphQLCurrentWeatherDeserializer();
      Map<String, FbJsonField> fields = new HashMap<String, FbJsonField>();
      for (String name : GraphQLCurrentWeatherDeserializer.getJsonFields()) {
        FbJsonField field = deserializer.getField(name);
        if (field != null) {
          fields.put(name, field);
        }
      }
      jsonFields = Collections.unmodifiableMap(fields);
    }
    return jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    if (modelVisitor.visitModel(this)) {
      // Descends into description before icon; a null child fails the instanceof test in
      // visitChild and is skipped.
      visitChild(modelVisitor, this.description);
      visitChild(modelVisitor, this.icon);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLCurrentWeather() {
    this.description = null;
    this.icon = null;
    this.temperatureQuantity = null;
    this.urlString = null;
  }

  /**
   * Object.clone makes a shallow copy, so the copy shares its description and icon objects with
   * this one; the class implements Cloneable, so the catch is there only to satisfy the compiler.
   */
  @Override
  public Object clone() {
    try {
      return super.clone();
    } catch (CloneNotSupportedException e) {
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 3 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    // Overwrites all four fields, so values set earlier by a constructor do not survive a load.
    this.description = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLTextWithEntities.class);
    this.icon = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLIcon.class);
    this.temperatureQuantity = FlatBuffer.getString(customBuffer, customOffset, 2);
    this.urlString = FlatBuffer.getString(customBuffer, customOffset, 3);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // i0 and i1 are the offsets of the child tables just written, placed in slots 0 and 1 below;
    // the two strings need no such offset because addString takes the value itself.
    int i0 = flatBufferBuilder.createFlattenable(this.description);
    int i1 = flatBufferBuilder.createFlattenable(this.icon);
    // 4 is the slot count, one more than the highest index 3 used below.
    flatBufferBuilder.startObject(4);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addReference(1, i1);
    flatBufferBuilder.addString(2, this.temperatureQuantity);
    flatBufferBuilder.addString(3, this.urlString);
    // The returned offset is what a parent table passes to addReference, the way i0 and i1 are
    // used here.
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
  protected GeneratedGraphQLCurrentWeather(Parcel parcel) {
    // readValue reads the type tag that writeValue stored, so a null child comes back as null; the
    // child class's own loader is passed so that class can be resolved.
    this.description = (GraphQLTextWithEntities) parcel.readValue(GraphQLTextWithEntities.class.getClassLoader());
    this.icon = (GraphQLIcon) parcel.readValue(GraphQLIcon.class.getClassLoader());
    this.temperatureQuantity = parcel.readString();
    this.urlString = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeValue(this.description);
    parcel.writeValue(this.icon);
    parcel.writeString(this.temperatureQuantity);
    parcel.writeString(this.urlString);
  }

  public static final Parcelable.Creator<GraphQLCurrentWeather> CREATOR = new GeneratedGraphQLCurrentWeather$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLCurrentWeather(GeneratedGraphQLCurrentWeather$Builder builder) {
    // Assigns references, so the model and the builder share the same description and icon
    // objects.
    this.description = builder.description;
    this.icon = builder.icon;
    this.temperatureQuantity = builder.temperatureQuantity;
    this.urlString = builder.urlString;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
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

  /**
   * At the call site T is inferred as RuntimeException, so a checked exception can be thrown
   * without a throws clause; the method never returns, and its return type only lets callers write
   * throw rethrow(e).
   */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
