/*
 * Immutable model of a school-class experience: an id, a message, the owning actor, the class page
 * and a URL string. The parcel form is the id string, three nested parcelables and the URL string,
 * and the reading constructor mirrors that order.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonProperty;

public abstract class GeneratedGraphQLSchoolClassExperience implements Parcelable {
  private GraphQLNode node = null;

  private GraphQLEntity entity = null;

  @JsonProperty("id")
  public final String id;

  @JsonProperty("message")
  public final GraphQLTextWithEntities message;

  @JsonProperty("owner")
  public final GraphQLActor owner;

  @JsonProperty("school_class")
  public final GraphQLPage schoolClass;

  @JsonProperty("url")
  public final String urlString;

  /**
   * Only the five JSON fields are set here; the two private fields start null from their own
   * initializers.
   */
  public GeneratedGraphQLSchoolClassExperience() {
    id = null;
    message = null;
    owner = null;
    schoolClass = null;
    urlString = null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The id and URL are strings at either end. The three middle entries carry their own class
    // names, so each read must pass a loader that can resolve them.
    parcel.writeString(id);
    parcel.writeParcelable(message, flags);
    parcel.writeParcelable(owner, flags);
    parcel.writeParcelable(schoolClass, flags);
    parcel.writeString(urlString);
  }

  protected GeneratedGraphQLSchoolClassExperience(Parcel parcel) {
    id = parcel.readString();
    message = parcel.readParcelable(GraphQLTextWithEntities.class.getClassLoader());
    owner = parcel.readParcelable(GraphQLActor.class.getClassLoader());
    schoolClass = parcel.readParcelable(GraphQLPage.class.getClassLoader());
    urlString = parcel.readString();
  }

  public static final Parcelable.Creator<GraphQLSchoolClassExperience> CREATOR = new Parcelable.Creator<GraphQLSchoolClassExperience>() {

    @Override
    public GraphQLSchoolClassExperience createFromParcel(Parcel source) {
      return new GraphQLSchoolClassExperience(source);
    }

    @Override
    public GraphQLSchoolClassExperience[] newArray(int size) {
      return new GraphQLSchoolClassExperience[size];
    }
  };
}
