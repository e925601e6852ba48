/*
 * Holds a logo's image address together with its width and height, and supports JSON binding,
 * parceling and visiting. Width and height are primitive ints, so unlike uri they are never null
 * and start at 0 in a new instance. writeToParcel and the Parcel constructor use the same order:
 * uri, then width, then height.
 */
package com.facebook.messaging.graphql.threads;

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

/**
 * A merchant or carrier logo: its image address and size in pixels.
 */
@JsonSerialize(using = CommerceThreadFragmentsModels_LogoQueryFragmentModelSerializer.class)
@JsonDeserialize(using = CommerceThreadFragmentsModels_LogoQueryFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class CommerceThreadFragmentsModels$LogoQueryFragmentModel implements CommerceThreadFragmentsInterfaces$LogoQueryFragment, Cloneable {
  public static final Parcelable.Creator<CommerceThreadFragmentsModels$LogoQueryFragmentModel> CREATOR = new Parcelable.Creator<CommerceThreadFragmentsModels$LogoQueryFragmentModel>() {
    @Override
    public CommerceThreadFragmentsModels$LogoQueryFragmentModel createFromParcel(Parcel parcel) {
      return new CommerceThreadFragmentsModels$LogoQueryFragmentModel(parcel);
    }

    @Override
    public CommerceThreadFragmentsModels$LogoQueryFragmentModel[] newArray(int size) {
      return new CommerceThreadFragmentsModels$LogoQueryFragmentModel[size];
    }
  };
  @JsonProperty("uri")
  @Nullable
  String uri;

  /**
   * No range checks are made, so nothing here rejects a negative or zero size.
   */
  @JsonProperty("width")
  int width;

  @JsonProperty("height")
  int height;

  public CommerceThreadFragmentsModels$LogoQueryFragmentModel() {
  }

  @Nullable
  public String getUri() {
    return uri;
  }

  public int getWidth() {
    return width;
  }

  public int getHeight() {
    return height;
  }

  protected CommerceThreadFragmentsModels$LogoQueryFragmentModel(Parcel parcel) {
    // Must stay in step with writeToParcel; reading the ints before the string would misalign
    // every value.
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

  /**
   * Copies all three values. uri is shared, but Strings are immutable, so the clone cannot be
   * changed through the original.
   */
  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Loading this field's class registers the logo deserializer globally as a side effect.
    return CommerceThreadFragmentsModels_LogoQueryFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // The sizes go through visitIntField, so a visitor sees 0 rather than null for a size that was
    // never set.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", uri, this);
      visitor.visitIntField("width", "width", width, this);
      visitor.visitIntField("height", "height", height, this);
    }
    visitor.afterVisitModel(this);
  }
}
