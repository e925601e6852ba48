/*
 * Page data for the composer that travels both as JSON, through the serializer and deserializer
 * classes named in its annotations, and as an Android Parcelable. The builder and no-argument
 * constructors both end in the builder constructor. The parcel constructor reads the fields in the
 * same order that writeToParcel writes them.
 */
package com.facebook.ipc.composer.intent;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.parcels.ParcelUtil;
import com.facebook.graphql.model.GraphQLPageAdminInfo;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

@JsonDeserialize(using = ComposerPageDataDeserializer.class)
@JsonSerialize(using = ComposerPageDataSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class ComposerPageData implements Parcelable {
  @JsonIgnore
  public static final Creator<ComposerPageData> CREATOR = new Creator<ComposerPageData>() {
    @Override
    public final ComposerPageData createFromParcel(Parcel parcel) {
      return new ComposerPageData(parcel);
    }

    @Override
    public final ComposerPageData[] newArray(int size) {
      return new ComposerPageData[size];
    }
  };

  @JsonProperty("can_viewer_promote_for_page")
  public final boolean canViewerPromoteForPage;

  @JsonProperty("admin_info")
  public final GraphQLPageAdminInfo pageAdminInfo;

  /**
   * The byte only selects this package-visible overload for the builder's build(); it is ignored.
   */
  ComposerPageData(ComposerPageData$Builder builder, byte b) {
    this(builder);
  }

  @JsonIgnore
  private ComposerPageData() {
    this(new ComposerPageData$Builder());
  }

  @JsonIgnore
  private ComposerPageData(ComposerPageData$Builder builder) {
    this.canViewerPromoteForPage = builder.canViewerPromote;
    this.pageAdminInfo = builder.pageAdminInfo;
  }

  @JsonIgnore
  private ComposerPageData(Parcel parcel) {
    // Must match the order in writeToParcel: the boolean first, then the admin info.
    this.canViewerPromoteForPage = ParcelUtil.readBool(parcel);
    // Uses GraphQLPageAdminInfo's class loader so the nested Parcelable's class can be found; a
    // null written by writeParcelable reads back as null.
    this.pageAdminInfo =
        (GraphQLPageAdminInfo) parcel.readParcelable(GraphQLPageAdminInfo.class.getClassLoader());
  }

  @Override
  @JsonIgnore
  public int describeContents() {
    // 0 because neither field holds a file descriptor.
    return 0;
  }

  @Override
  @JsonIgnore
  public void writeToParcel(Parcel parcel, int flags) {
    ParcelUtil.writeBool(parcel, this.canViewerPromoteForPage);
    parcel.writeParcelable(pageAdminInfo, flags);
  }
}
