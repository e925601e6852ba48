/*
 * Holds a page's extra rating and image and moves them through two encodings: an Android Parcel,
 * where this class writes only the image after the base fields, and a three-slot flat buffer table
 * that flatten writes and initFromFlatBuffer reads back.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.parcels.ParcelUtil;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.MutableFlatBuffer;

public class GraphQLPage$PageExtra extends BaseExtra {
  public static final Parcelable.Creator<GraphQLPage$PageExtra> CREATOR = new GraphQLPage$PageExtra$1();

  private GraphQLRating rating = null;
  private GraphQLImage image = null;

  public GraphQLPage$PageExtra() {}

  /**
   * Reads the image at the same point writeToParcel writes it, and goes through setImage so the
   * change is marked.
   */
  protected GraphQLPage$PageExtra(Parcel parcel)
  {
    super((byte) 0);
    setImage(ParcelUtil.readParcelable(parcel, GraphQLImage.class));
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    super.writeToParcel(parcel, flags);
    parcel.writeParcelable(getImage(), flags);
  }

  // Slot 0 holds the base extra, slot 1 the rating, slot 2 the image.
  public final int flatten(FlatBufferBuilder builder) {
    int baseOffset = super.flatten(builder);
    int ratingOffset = builder.createFlattenable(this.rating);
    int imageOffset = builder.createFlattenable(this.image);
    builder.startObject(3);
    // A non-positive base offset leaves slot 0 unset rather than storing it.
    if (baseOffset > 0)
      builder.addReference(0, baseOffset);
    builder.addReference(1, ratingOffset);
    builder.addReference(2, imageOffset);
    return builder.endObject();
  }

  public final void initFromFlatBuffer(MutableFlatBuffer buffer, int position) {
    super.initFromFlatBuffer(buffer, buffer.getReference(position, 0));
    this.rating = buffer.getFlattenable(position, 1, GraphQLRating.class);
    this.image = buffer.getFlattenable(position, 2, GraphQLImage.class);
  }

  public final GraphQLImage getImage() {
    return this.image;
  }

  /**
   * Compares by identity, so passing the same instance again does not mark the extra modified.
   */
  private void setImage(GraphQLImage image) {
    if (image != this.image) {
      this.image = image;
      markModified();
    }
  }
}
