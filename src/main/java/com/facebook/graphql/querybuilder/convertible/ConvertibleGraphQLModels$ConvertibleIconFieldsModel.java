/*
 * Holds an icon's uri, width and height and moves them between JSON, Android Parcels and a GraphQL
 * model visitor. JSON reading and writing go through the serializer and deserializer named in the
 * annotations, and getJsonFields returns that deserializer's shared field map. The Parcel
 * constructor reads uri, width and height in the same order that writeToParcel writes them, so the
 * two must change together. accept offers the three fields to a visitor only when visitModel
 * agrees, and it always finishes with afterVisitModel.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleIconFieldsModelSerializer.class)
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleIconFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleIconFieldsModel implements ConvertibleGraphQLInterfaces$ConvertibleIconFields, Cloneable {
  /**
   * Android uses this to rebuild models from a Parcel through the protected Parcel constructor,
   * and to make typed arrays of the given size with every slot null.
   */
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleIconFieldsModel> CREATOR = new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleIconFieldsModel>() {
    @Override
    public ConvertibleGraphQLModels$ConvertibleIconFieldsModel createFromParcel(Parcel parcel) {
      return new ConvertibleGraphQLModels$ConvertibleIconFieldsModel(parcel);
    }

    @Override
    public ConvertibleGraphQLModels$ConvertibleIconFieldsModel[] newArray(int size) {
      return new ConvertibleGraphQLModels$ConvertibleIconFieldsModel[size];
    }
  };
  /**
   * May be null; Parcel's string methods write a null and read it back as null, so a missing uri
   * survives a round trip.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;

  public ConvertibleGraphQLModels$ConvertibleIconFieldsModel() {
  }

  @Override
  @Nullable
  public String getUri() {
    return uri;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getHeight() {
    return height;
  }

  /**
   * Must read in the exact order writeToParcel writes: first the string, then width, then height.
   * Swapping two reads would silently put the height into width.
   */
  protected ConvertibleGraphQLModels$ConvertibleIconFieldsModel(Parcel parcel) {
    this.uri = parcel.readString();
    this.width = parcel.readInt();
    this.height = parcel.readInt();
  }

  @Override
  public int describeContents() {
    // Zero means the parcel holds no special objects such as file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(uri);
    parcel.writeInt(width);
    parcel.writeInt(height);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // A shallow Object.clone, which works because the class implements Cloneable. The copy shares
    // the same uri String, and the ints are copied.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleIconFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // If visitModel returns false, the fields are skipped, but afterVisitModel below still runs,
    // so visitors always see a matching end call.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
