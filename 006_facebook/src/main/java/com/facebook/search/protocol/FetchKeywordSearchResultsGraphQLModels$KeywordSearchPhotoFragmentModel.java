/*
 * Wraps a single optional image model for a keyword search photo result and moves it between JSON
 * through the generated Jackson classes, Android Parcels, and a one-slot FlatBuffer table. The
 * Parcel form is just the image written with writeParcelable. pack writes the image as a nested
 * table in slot 0, and initFromBuffer reads slot 0 back. accept passes the visitor on to the image
 * only when visitModel returns true.
 */
package com.facebook.search.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.FragmentModelWithoutBridge;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonDeserialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchPhotoFragmentModelDeserializer.class)
@JsonSerialize(using = FetchKeywordSearchResultsGraphQLModels_KeywordSearchPhotoFragmentModelSerializer.class)
@FragmentModelWithoutBridge
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel implements Flattenable, FetchKeywordSearchResultsGraphQLInterfaces$KeywordSearchPhotoFragment, Cloneable {
  /**
   * Parcel creator, assigned in the static block to a separate creator class.
   */
  public static final Parcelable.Creator<FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel> CREATOR;
  @JsonProperty("image")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel image;
  public int modelVersion = 0;

  static {
    CREATOR = new FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$1();
  }

  /**
   * The creator class cannot reach the private Parcel constructor, so it calls this overload; the
   * byte argument is ignored.
   */
  FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel(Parcel parcel, byte unused) {
    this(parcel);
  }

  public FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel() {
    // Delegates to the builder constructor with a fresh builder, whose image field starts null.
    this(new FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$Builder());
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel(Parcel parcel) {
    super();
    // The image class's own loader is passed so readParcelable can resolve the class that
    // writeParcelable recorded.
    this.image = ((CommonGraphQLModels$DefaultImageFieldsModel)parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader()));
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final void writeToParcel(Parcel parcel, int flags) {
    parcel.writeParcelable(this.image, flags);
  }

  @Override
  public final Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the same image model; any throwable
      // is rethrown unchecked.
      return super.clone();
    }
    catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  private FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel(FetchKeywordSearchResultsGraphQLModels$KeywordSearchPhotoFragmentModel$Builder builder) {
    super();
    this.image = builder.image;
  }

  @Nonnull
  public final Map<String, FbJsonField> getJsonFields() {
    return FetchKeywordSearchResultsGraphQLModels_KeywordSearchPhotoFragmentModelDeserializer.FIELD_NAME_TO_JSON_FIELD_MAP;
  }

  public final int getGraphQLType() {
    return 703;
  }

  @Override
  public final void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      if (this.image != null) {
        this.image.accept(visitor);
      }
    }
  }

  public final int pack(FlatBufferBuilder builder) {
    // The image offset must exist before startObject, because nested tables cannot be written
    // while an object is open.
    int imageOffset = builder.createFlattenable(this.image);
    builder.startObject(1);
    builder.addReference(0, imageOffset);
    return builder.endObject();
  }

  public final void initFromBuffer(MutableFlatBuffer buffer, int position) {
    // Reads slot 0, the only slot pack declares.
    this.image = (buffer.getFlattenable(position, 0, CommonGraphQLModels$DefaultImageFieldsModel.class));
  }

  // Rethrows the given throwable unchanged without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
