package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.common.json.FbJsonField;

import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.collect.ImmutableList;

/** Abstract class with the fields of an Android app config. Do not use this
  * class directly, use com.facebook.graphql.model.GraphQLAndroidAppConfig instead.
  *
  * This class implements Parcelable. When the fields of this
  * class change, make sure to update the parcelling logic as well.
  */
public abstract class GeneratedGraphQLAndroidAppConfig implements Parcelable, GraphQLVisitableModel, Cloneable {

  /**
   * Found by name when unparcelling; it returns the concrete GraphQLAndroidAppConfig.
   */
  public static final Parcelable.Creator<GraphQLAndroidAppConfig> CREATOR = new Parcelable.Creator<GraphQLAndroidAppConfig>() {
    public GraphQLAndroidAppConfig createFromParcel(Parcel parcel) {
      return new GraphQLAndroidAppConfig(parcel);
    }

    public GraphQLAndroidAppConfig[] newArray(int size) {
      return new GraphQLAndroidAppConfig[size];
    }
  };
  @JsonProperty("can_deeplink")
  public final boolean canDeeplink;
  @JsonProperty("class_name")
  public final String className;
  @JsonProperty("key_hashes")
  public final ImmutableList<String> keyHashes;
  @JsonProperty("package_name")
  public final String packageName;

  public GeneratedGraphQLAndroidAppConfig() {
    this.canDeeplink = false;
    this.className = null;
    this.keyHashes = null;
    this.packageName = null;
  }

  /**
   * The order is byte, string, list, string, as in writeToParcel. A mismatch shifts every later
   * read.
   */
  protected GeneratedGraphQLAndroidAppConfig(Parcel in) {
    // Only a byte of exactly 1 means true.
    this.canDeeplink = in.readByte() == 1;
    this.className = in.readString();
    // A null keyHashes list comes back as null. String's class loader is the bootstrap loader,
    // which reports null.
    this.keyHashes = ImmutableListHelper.toImmutableList(in.readArrayList(java.lang.String.class.getClassLoader()));
    this.packageName = in.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Written as 1 or 0 so that the == 1 read restores it.
    parcel.writeByte((byte) (canDeeplink ? 1 : 0));
    parcel.writeString(className);
    // writeList can only marshal supported element types such as String; other elements make
    // writing fail.
    parcel.writeList(keyHashes);
    parcel.writeString(packageName);
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLAndroidAppConfigDeserializer.jsonFieldMap;
  }

  /**
   * Visits this model and, when the visitor asks for it, its child models.
   */
  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // No child models.
    }
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
