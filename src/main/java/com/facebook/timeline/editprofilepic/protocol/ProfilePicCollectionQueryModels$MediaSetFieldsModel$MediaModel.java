/*
 * Holds one page of a media set read from JSON: a total count, paging info and a list of photo
 * models. The fields move three ways. Jackson fills them through the generated deserializer named
 * in the annotations. A Parcel writes and reads them in a fixed order. accept hands them to a
 * GraphQLModelVisitor in that same order. pageInfo and each node are models of their own, so
 * parceling and visiting recurse into them.
 */
package com.facebook.timeline.editprofilepic.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQL2Models$DefaultPageInfoFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelSerializer.class)
@JsonDeserialize(using = ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel implements ProfilePicCollectionQueryInterfaces$MediaSetFields$Media, Cloneable {
  public static final Parcelable.Creator<ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel> CREATOR = new Parcelable.Creator<ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel>() {
    @Override
    public ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel createFromParcel(Parcel parcel) {
      return new ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel(parcel);
    }

    @Override
    public ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel[] newArray(int size) {
      return new ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel[size];
    }
  };
  /**
   * A primitive int, so it is never null; it is 0 until something assigns it, and a 0 survives a
   * parcel round-trip as 0.
   */
  @JsonProperty("count")
  int count;
  @JsonProperty("page_info")
  @Nullable
  CommonGraphQL2Models$DefaultPageInfoFieldsModel pageInfo;
  @JsonProperty("nodes")
  @Nullable
  ImmutableList<ProfilePicCollectionQueryModels$PhotoFieldsModel> nodes;

  public ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel() {
  }

  @Override
  public int getCount() {
    return count;
  }

  @Override
  @Nullable
  public CommonGraphQL2Models$DefaultPageInfoFieldsModel getPageInfo() {
    return pageInfo;
  }

  @Override
  @Nullable
  public ImmutableList<ProfilePicCollectionQueryModels$PhotoFieldsModel> getNodes() {
    return nodes;
  }

  /**
   * Reads in exactly the order writeToParcel writes: int, then parcelable, then list; reading the
   * list before the parcelable would misparse the stream. A null pageInfo written by
   * writeParcelable comes back as null here.
   */
  protected ProfilePicCollectionQueryModels$MediaSetFieldsModel$MediaModel(Parcel parcel) {
    this.count = parcel.readInt();
    this.pageInfo = (CommonGraphQL2Models$DefaultPageInfoFieldsModel) parcel.readParcelable(CommonGraphQL2Models$DefaultPageInfoFieldsModel.class.getClassLoader());
    this.nodes = ImmutableListHelper.toImmutableList(parcel.readArrayList(ProfilePicCollectionQueryModels$PhotoFieldsModel.class.getClassLoader()));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeInt(count);
    parcel.writeParcelable(pageInfo, flags);
    // writeList writes each PhotoFieldsModel as a Parcelable, so each node's own writeToParcel
    // runs.
    parcel.writeList(nodes);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Object.clone makes a shallow copy, so the clone shares pageInfo and nodes with this model.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return ProfilePicCollectionQueryModels_MediaSetFieldsModel_MediaModelDeserializer.getFieldMap();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    // Fields are visited only when visitModel returns true, but afterVisitModel runs either way.
    // In each call the first string is the JSON key and the second the Java field name.
    if (visitor.visitModel(this)) {
      visitor.visitIntField("count", "count", count, this);
      visitor.visitModelField("page_info", "pageInfo", pageInfo, this);
      visitor.visitListField("nodes", "nodes", nodes, this);
    }
    visitor.afterVisitModel(this);
  }
}
