/*
 * Carries an image's uri, width and height and converts them to and from GraphQLImage, JSON,
 * Android Parcels and a visitor walk. A model is made empty for the JSON deserializer, from the
 * Builder, from a Parcel, or from a GraphQLImage through fromGraphQL. toGraphQLImage and getImage
 * convert in the other direction. copyOf returns an existing model as it is rather than copying
 * it. The Parcel constructor and writeToParcel must keep the order uri, width, height in step.
 */
package com.facebook.graphql.querybuilder.convertible;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLImage$Builder;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * An image: its uri and, when known, its width and height (0 otherwise). It converts to and
 * from GraphQLImage.
 */
@JsonSerialize(using = ConvertibleGraphQLModels_ConvertibleImageFieldsModelSerializer.class)
@JsonDeserialize(using = ConvertibleGraphQLModels_ConvertibleImageFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ConvertibleGraphQLModels$ConvertibleImageFieldsModel implements ConvertibleGraphQLInterfaces$ConvertibleImageFields, Cloneable {
  public static final Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleImageFieldsModel> CREATOR = new Parcelable.Creator<ConvertibleGraphQLModels$ConvertibleImageFieldsModel>() {
    @Override
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel createFromParcel(Parcel parcel) {
      return new ConvertibleGraphQLModels$ConvertibleImageFieldsModel(parcel);
    }

    @Override
    public ConvertibleGraphQLModels$ConvertibleImageFieldsModel[] newArray(int size) {
      return new ConvertibleGraphQLModels$ConvertibleImageFieldsModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;
  @JsonProperty("width")
  int width;
  @JsonProperty("height")
  int height;

  public ConvertibleGraphQLModels$ConvertibleImageFieldsModel() {
  }

  /**
   * Package-private, so code outside the package builds through the Builder. It copies the
   * builder's three fields as they are at this moment.
   */
  ConvertibleGraphQLModels$ConvertibleImageFieldsModel(ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder builder) {
    this.uri = builder.uri;
    this.width = builder.width;
    this.height = builder.height;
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
   * The same image as a GraphQLImage.
   */
  @Override
  public GraphQLImage getImage() {
    // Builds a new GraphQLImage on each call through toGraphQLImage, so two calls return two
    // separate objects.
    return toGraphQLImage();
  }

  /**
   * Copies uri, width and height into a GraphQLImage$Builder, giving the uri as a plain string. A
   * model with width 0 gives an image with width 0.
   */
  public GraphQLImage toGraphQLImage() {
    GraphQLImage$Builder builder = new GraphQLImage$Builder();
    builder.setUriString(this.uri);
    builder.setWidth(this.width);
    builder.setHeight(this.height);
    return builder.build();
  }

  /**
   * A null image gives null.
   */
  @Nullable
  public static ConvertibleGraphQLModels$ConvertibleImageFieldsModel fromGraphQL(@Nullable GraphQLImage image) {
    if (image == null) {
      return null;
    }
    // Copies the image's uri string, width and height through the Builder. For example, a 100 by
    // 50 image gives a model with width 100 and height 50.
    return new ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder().setUri(image.getUriString()).setWidth(image.getWidth())
        .setHeight(image.getHeight()).build();
  }

  /**
   * Returns the model itself when it already is one; a null image gives null.
   */
  @Nullable
  public static ConvertibleGraphQLModels$ConvertibleImageFieldsModel copyOf(@Nullable ConvertibleGraphQLInterfaces$ConvertibleImageFields image) {
    if (image == null) {
      return null;
    }
    // No copy is made here: the caller receives the same instance. A change to its package-visible
    // fields is seen by every holder of that instance.
    if (image instanceof ConvertibleGraphQLModels$ConvertibleImageFieldsModel) {
      return (ConvertibleGraphQLModels$ConvertibleImageFieldsModel) image;
    }
    // Any other implementation is copied through its three getters into a new model.
    return new ConvertibleGraphQLModels$ConvertibleImageFieldsModel$Builder().setUri(image.getUri()).setWidth(image.getWidth())
        .setHeight(image.getHeight()).build();
  }

  /**
   * Reads in the order writeToParcel writes: uri, width, height.
   */
  protected ConvertibleGraphQLModels$ConvertibleImageFieldsModel(Parcel parcel) {
    this.uri = parcel.readString();
    this.width = parcel.readInt();
    this.height = parcel.readInt();
  }

  @Override
  public int describeContents() {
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
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ConvertibleGraphQLModels_ConvertibleImageFieldsModelDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    // Reports the GraphQL object type Image for this model.
    return GraphQLObjectType.ObjectType.Image;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, and afterVisitModel is called either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
