/*
 * Carries only the GraphQL object type of the page insights summary and moves it through JSON,
 * Android parcels, flat buffers and visitor walks. The value may be null throughout. A parcel
 * holds it as a nested Parcelable. A flat buffer holds just its name, from which a fresh
 * GraphQLObjectType is made on read. The JSON key __type__ is bound to graphqlObjectType through a
 * reflected field when the class loads.
 */
package com.facebook.pages.common.protocol.graphql;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.common.base.Throwables;
import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The page_insights_summary part of the page activity query's admin_info.
 */
public final class FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel implements Flattenable, FetchPageActivityGraphQLInterfaces$FetchPageActivityQuery$AdminInfo$PageInsightsSummary, Cloneable {
  public static final Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel> CREATOR = new Parcelable.Creator<FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel>() {
    @Override
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel createFromParcel(Parcel parcel) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel(parcel);
    }

    @Override
    public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel[] newArray(int size) {
      return new FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel[size];
    }
  };

  /**
   * One unmodifiable map shared by every instance, so the mapping cannot be changed after load.
   */
  private static final Map<String, FbJsonField> jsonFields;

  static {
    try {
      Map<String, FbJsonField> fields = Maps.newHashMap();
      fields.put("__type__", FbJsonField.jsonField(FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel.class.getDeclaredField("graphqlObjectType")));
      jsonFields = Collections.unmodifiableMap(fields);
    } catch (Exception e) {
      // A renamed field makes getDeclaredField throw; propagate turns that into an unchecked
      // error, so class loading stops here.
      throw Throwables.propagate(e);
    }
  }

  @JsonProperty("__type__")
  @Nullable
  GraphQLObjectType graphqlObjectType;

  public FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel() {
  }

  private FetchPageActivityGraphQLModels$FetchPageActivityQueryModel$AdminInfoModel$PageInsightsSummaryModel(Parcel in) {
    // The GraphQLObjectType class loader lets readParcelable resolve the concrete class; a null
    // that was written comes back as null.
    this.graphqlObjectType = (GraphQLObjectType) in.readParcelable(GraphQLObjectType.class.getClassLoader());
  }

  @Nullable
  public final GraphQLObjectType getGraphQLObjectType() {
    return graphqlObjectType;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Passes flags on to the nested Parcelable's own write.
    parcel.writeParcelable(graphqlObjectType, flags);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: both objects then point at one GraphQLObjectType.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      // Visited only if visitModel returns true; afterVisitModel still runs when it returns false.
      visitor.visitObjectTypeField("__type__", "graphqlObjectType", graphqlObjectType, this);
    }
    visitor.afterVisitModel(this);
  }

  public final int jsonSerialize(FlatBufferBuilder flatBufferBuilder) {
    // The name string must exist before startObject, because a flat buffer table cannot be open
    // while its referenced data is still being built. Only the name is kept, so the object is
    // rebuilt from the name on read.
    int typeNameOffset = flatBufferBuilder.createString(graphqlObjectType != null ? graphqlObjectType.getName() : null);
    flatBufferBuilder.startObject(1);
    flatBufferBuilder.addReference(0, typeNameOffset);
    return flatBufferBuilder.endObject();
  }

  public final void initFromFlatBuffer(MutableFlatBuffer mutableFlatBuffer, int position) {
    // Slot 0 holds the name that jsonSerialize wrote.
    String typeName = mutableFlatBuffer.getString(position, 0);
    // With no string in the slot, the field is left as it was, null for a new instance.
    if (typeName != null) {
      this.graphqlObjectType = new GraphQLObjectType(typeName);
    }
  }
}
