/*
 * Holds the uri of a result page's profile picture, and converts it between JSON, Android Parcels
 * and a GraphQLModelVisitor walk. The uri is written with writeString and read back by the
 * protected Parcel constructor that CREATOR calls. accept reports the uri as a string field.
 */
package com.facebook.identitygrowth.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using=ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelSerializer.class)
@JsonDeserialize(using=ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel
  implements ProfileInfoTypeaheadSearchGraphQLInterfaces$TypeaheadResultPage$ProfilePicture, Cloneable
{
  public static final Parcelable.Creator<ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel> CREATOR = new ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel$1();
  
  /**
   * This is null when the picture has no uri, and getUri returns it as is.
   */
  @JsonProperty("uri")
  @Nullable
  String uri;
  
  public ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel() {}
  
  @Override
  @Nullable
  public String getUri()
  {
    return this.uri;
  }
  
  protected ProfileInfoTypeaheadSearchGraphQLModels$TypeaheadResultPageModel$ProfilePictureModel(Parcel parcel)
  {
    // Reads the one string that writeToParcel wrote, and a null uri comes back as null.
    this.uri = parcel.readString();
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Nonnull
  public Map<String, FbJsonField> getJsonFields()
  {
    // Returns the generated deserializer's shared static map, not a copy for each instance.
    return ProfileInfoTypeaheadSearchGraphQLModels_TypeaheadResultPageModel_ProfilePictureModelDeserializer.fieldsByJsonName;
  }
  
  public GraphQLObjectType.ObjectType getObjectType()
  {
    // Reports the GraphQL type Image, whatever the uri is.
    return GraphQLObjectType.ObjectType.Image;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeString(this.uri);
  }
  
  @Override
  public Object clone()
  {
    try {
      // Shallow copy that shares the same uri string.
      return super.clone();
    } catch (Throwable thrown) {
      throw rethrowUnchecked(thrown);
    }
  }
  
  public void accept(GraphQLModelVisitor visitor)
  {
    // The uri is visited only when visitModel returns true, and afterVisitModel is called either
    // way.
    if (visitor.visitModel(this)) {
      visitor.visitStringField("uri", "uri", this.uri, this);
    }
    visitor.afterVisitModel(this);
  }
  
  // Rethrows any throwable without declaring it as checked.
  private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown)
    throws T
  {
    // Because T is erased, the cast goes unchecked at run time, and the original throwable,
    // checked or not, propagates unchanged.
    throw (T) thrown;
  }
}
