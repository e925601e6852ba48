/*
 * Holds a name-to-value map of GraphQL query variables that is filled directly through set or
 * through the builder, or bound from the JSON "params" property by the generated deserializer. It
 * is also passed between Android components as a Parcelable. writeToParcel writes the map, and
 * CREATOR rebuilds the set through the Parcel constructor, which reads it back as a HashMap. Every
 * value therefore has to be of a type Parcel.writeMap accepts.
 */
package com.facebook.graphql.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

@AutoGenJsonDeserializer
@JsonDeserialize(using = GraphQlQueryParamSetDeserializer.class)
public class GraphQlQueryParamSet implements Parcelable {

  /**
   * The deserializer finds this field by its exact name through reflection, so renaming it makes
   * that class fail to initialize.
   */
  @JsonProperty("params")
  protected Map<String, Object> mParams;

  public GraphQlQueryParamSet() {
    mParams = Maps.newHashMap();
  }

  /**
   * Keeps the given map itself rather than a copy. A set from the builder gets a read-only map, so
   * set, addStringParam and addListParam on it throw UnsupportedOperationException.
   */
  public GraphQlQueryParamSet(Map<String, Object> params) {
    mParams = params;
  }

  public GraphQlQueryParamSet(Parcel p) {
    mParams = p.readHashMap(null);
  }

  public Map<String, Object> getParams() {
    return mParams;
  }

  /**
   * Sets a variable under its key, replacing an earlier value; returns this set so that calls can
   * be chained.
   */
  public GraphQlQueryParamSet set(String name, Object value) {
    mParams.put(name, value);
    return this;
  }

  protected void addStringParam(String name, String value) {
    mParams.put(name, value);
  }

  protected void addListParam(String name, List<String> valueList) {
    mParams.put(name, valueList);
  }

  public static GraphQlQueryParamSet$Builder newBuilder() {
    return new GraphQlQueryParamSet$Builder();
  }

  /**
   * A shared set with no variables, backed by an ordinary HashMap.
   */
  public static final GraphQlQueryParamSet EMPTY = new GraphQlQueryParamSet(Maps.newHashMap());

  public static final Parcelable.Creator<GraphQlQueryParamSet> CREATOR =
      new Parcelable.Creator<GraphQlQueryParamSet>() {
        @Override
        public GraphQlQueryParamSet createFromParcel(Parcel parcel) {
          return new GraphQlQueryParamSet(parcel);
        }

        @Override
        public GraphQlQueryParamSet[] newArray(int size) {
          return new GraphQlQueryParamSet[size];
        }
      };

  @Override
  public int describeContents() {
    // No file descriptors or other special objects are written, so no content flags are reported.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeMap(mParams);
  }

  /**
   * How a parameter that refers to another query's result with several values is sent: once
   * per value, or all values at once.
   */
  public enum BatchQueryFanOutStyle {
    EACH,
    ALL
  }
}
