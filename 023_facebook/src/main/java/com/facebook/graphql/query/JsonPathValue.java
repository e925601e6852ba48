/*
 * Wraps one string so that its generated deserializer can read it from JSON and Android can pass
 * it through parcels. The parcel form is that single string. writeToParcel writes it, and CREATOR
 * reads it back through fromValue, so the two must stay in step.
 */
package com.facebook.graphql.query;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

@JsonDeserialize(using=JsonPathValueDeserializer.class)
@AutoGenJsonDeserializer
public class JsonPathValue implements Parcelable {
  /**
   * Android rebuilds instances through this public static creator. Both callbacks hand off to the
   * helper methods below it.
   */
  public static final Parcelable.Creator<JsonPathValue> CREATOR = new Parcelable.Creator<JsonPathValue>() {
    @Override
    public JsonPathValue createFromParcel(Parcel parcel) {
      return readValue(parcel);
    }

    @Override
    public JsonPathValue[] newArray(int size) {
      return newValueArray(size);
    }

    public JsonPathValue readValue(Parcel parcel) {
      return JsonPathValue.fromValue(parcel.readString());
    }

    public JsonPathValue[] newValueArray(int size) {
      return new JsonPathValue[size];
    }
  };

  @JsonProperty("value")
  private String mValue;

  /**
   * The way code builds a value. The implicit no-arg constructor also lets the deserializer fill
   * mValue by reflection.
   */
  public static JsonPathValue fromValue(String value) {
    JsonPathValue pathValue = new JsonPathValue();
    pathValue.mValue = value;
    return pathValue;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public String toString() {
    // Returns the raw string, which is null when no value was set.
    return this.mValue;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // Writes exactly one string, matching the single readString in CREATOR.
    parcel.writeString(this.mValue);
  }
}
