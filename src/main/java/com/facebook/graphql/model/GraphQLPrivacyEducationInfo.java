package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.google.common.collect.ImmutableMap;

import java.util.Map;

/**
 * The education info of a privacy scope. The scope carries it through JSON, parcels and flat
 * buffers; no field of it is read yet, so it holds none.
 */
public class GraphQLPrivacyEducationInfo
    implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {

  public static final Parcelable.Creator<GraphQLPrivacyEducationInfo> CREATOR =
      new Parcelable.Creator<GraphQLPrivacyEducationInfo>() {
        @Override
        public GraphQLPrivacyEducationInfo createFromParcel(Parcel in) {
          return new GraphQLPrivacyEducationInfo(in);
        }

        @Override
        public GraphQLPrivacyEducationInfo[] newArray(int size) {
          return new GraphQLPrivacyEducationInfo[size];
        }
      };

  public GraphQLPrivacyEducationInfo() {
  }

  protected GraphQLPrivacyEducationInfo(Parcel in) {
  }

  @Override
  public Map<String, FbJsonField> getJsonFields() {
    return ImmutableMap.of();
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    visitor.visitModel(this);
    visitor.afterVisitModel(this);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    return super.clone();
  }

  public int flatten(FlatBufferBuilder builder) {
    builder.startObject(0);
    return builder.endObject();
  }

  public void initFromMutableFlatBuffer(MutableFlatBuffer buffer, int position) {
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
  }
}
