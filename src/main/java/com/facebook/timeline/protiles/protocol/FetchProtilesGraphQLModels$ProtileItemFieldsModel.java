/*
 * Groups seven optional sub-models under their JSON keys: collage layout, three image sizes, node,
 * subtitle and title. Instances come from the default constructor, which Jackson fills through the
 * annotated deserializer, from the package-private Builder constructor, or from a Parcel through
 * CREATOR. writeToParcel and the Parcel constructor handle the seven fields in the same fixed
 * order, and each nested model is written and read as its own Parcelable. accept passes each
 * nested model to the visitor as a model field, so a visitor can walk into the nested objects from
 * here.
 */
package com.facebook.timeline.protiles.protocol;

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

@JsonSerialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModelSerializer.class)
@JsonDeserialize(using = FetchProtilesGraphQLModels_ProtileItemFieldsModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class FetchProtilesGraphQLModels$ProtileItemFieldsModel implements FetchProtilesGraphQLInterfaces$ProtileItemFields, Cloneable {
  /**
   * Android calls CREATOR.createFromParcel when it unparcels this type, and createFromParcel
   * delegates to the protected Parcel constructor. newArray is used for typed arrays and leaves
   * every slot null.
   */
  public static final Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel> CREATOR = new Parcelable.Creator<FetchProtilesGraphQLModels$ProtileItemFieldsModel>() {
    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel createFromParcel(Parcel parcel) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel(parcel);
    }

    @Override
    public FetchProtilesGraphQLModels$ProtileItemFieldsModel[] newArray(int size) {
      return new FetchProtilesGraphQLModels$ProtileItemFieldsModel[size];
    }
  };
  /**
   * Each of the seven fields below is nullable and starts as null after the default constructor. A
   * key absent from the JSON therefore leaves its field null, unless the deserializer sets it.
   */
  @JsonProperty("collage_layout")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel collageLayout;
  @JsonProperty("image")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$ImageModel image;
  @JsonProperty("large_image")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$LargeImageModel largeImage;
  @JsonProperty("medium_image")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel mediumImage;
  @JsonProperty("node")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel node;
  @JsonProperty("subtitle")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel subtitle;
  @JsonProperty("title")
  @Nullable
  FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel title;

  public FetchProtilesGraphQLModels$ProtileItemFieldsModel() {
  }

  /**
   * Copies the seven field references from the builder into the new instance. Changing the
   * builder's fields afterwards does not reassign these fields, but the nested model objects are
   * the same instances the builder holds.
   */
  FetchProtilesGraphQLModels$ProtileItemFieldsModel(FetchProtilesGraphQLModels$ProtileItemFieldsModel$Builder builder) {
    this.collageLayout = builder.collageLayout;
    this.image = builder.image;
    this.largeImage = builder.largeImage;
    this.mediumImage = builder.mediumImage;
    this.node = builder.node;
    this.subtitle = builder.subtitle;
    this.title = builder.title;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel getCollageLayout() {
    return collageLayout;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$ImageModel getImage() {
    return image;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$LargeImageModel getLargeImage() {
    return largeImage;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel getMediumImage() {
    return mediumImage;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel getNode() {
    return node;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel getSubtitle() {
    return subtitle;
  }

  @Override
  @Nullable
  public FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel getTitle() {
    return title;
  }

  /**
   * The reads must stay in the same order as the writes in writeToParcel, because a Parcel has no
   * field names: collageLayout, image, largeImage, mediumImage, node, subtitle, title. Each read
   * passes that model class's own class loader so Parcel can resolve the written class name. A
   * null written by writeParcelable comes back as null.
   */
  protected FetchProtilesGraphQLModels$ProtileItemFieldsModel(Parcel parcel) {
    this.collageLayout = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$CollageLayoutModel.class.getClassLoader());
    this.image = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$ImageModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$ImageModel.class.getClassLoader());
    this.largeImage = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$LargeImageModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$LargeImageModel.class.getClassLoader());
    this.mediumImage = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$MediumImageModel.class.getClassLoader());
    this.node = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$NodeModel.class.getClassLoader());
    this.subtitle = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$SubtitleModel.class.getClassLoader());
    this.title = (FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel) parcel.readParcelable(FetchProtilesGraphQLModels$ProtileItemFieldsModel$TitleModel.class.getClassLoader());
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(collageLayout, flags);
    parcel.writeParcelable(image, flags);
    parcel.writeParcelable(largeImage, flags);
    parcel.writeParcelable(mediumImage, flags);
    parcel.writeParcelable(node, flags);
    parcel.writeParcelable(subtitle, flags);
    parcel.writeParcelable(title, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return FetchProtilesGraphQLModels_ProtileItemFieldsModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The first argument to visitModelField is the JSON key and the second is the Java field name;
    // for example, "large_image" goes with largeImage. Null fields are passed to the visitor as
    // they are.
    if (visitor.visitModel(this)) {
      visitor.visitModelField("collage_layout", "collageLayout", collageLayout, this);
      visitor.visitModelField("image", "image", image, this);
      visitor.visitModelField("large_image", "largeImage", largeImage, this);
      visitor.visitModelField("medium_image", "mediumImage", mediumImage, this);
      visitor.visitModelField("node", "node", node, this);
      visitor.visitModelField("subtitle", "subtitle", subtitle, this);
      visitor.visitModelField("title", "title", title, this);
    }
    // Runs whether or not visitModel returned true, so the visitor always receives a closing call
    // for this model.
    visitor.afterVisitModel(this);
  }
}
