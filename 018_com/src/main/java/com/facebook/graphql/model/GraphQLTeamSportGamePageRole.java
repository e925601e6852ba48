/*
 * Holds a team sport game's role data (two team pages, an event, an id and a url) and moves it
 * between JSON, a flat buffer, an Android parcel and a visitor walk. Each read method must agree
 * with its write method. The flat buffer uses slots 0 to 4 in the order away team, home team, id,
 * sports event, url, and the parcel uses that same sequence. The id also serves as the persistable
 * id. The visitor walk reaches only the three model-typed fields; the two strings are not visited.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLPersistableNode;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;

import java.nio.ByteBuffer;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * The JSON annotations route Jackson to this model's own deserializer and serializer pair.
 */
@JsonDeserialize(using = GraphQLTeamSportGamePageRoleDeserializer.class)
@JsonSerialize(using = GraphQLTeamSportGamePageRoleSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public final class GraphQLTeamSportGamePageRole implements Parcelable, Flattenable, GraphQLPersistableNode, GraphQLVisitableModel, Cloneable {
  public static final Parcelable.Creator<GraphQLTeamSportGamePageRole> CREATOR =
      new GraphQLTeamSportGamePageRole$1();

  @Nullable private GraphQLNode node = null;
  @Nullable private GraphQLEntity entity = null;
  public int cacheFlags = 0;

  @JsonProperty("away_team")
  @Nullable
  private GraphQLPage awayTeam;
  @JsonProperty("home_team")
  @Nullable
  private GraphQLPage homeTeam;
  @JsonProperty("id")
  @Nullable
  private String id;
  @JsonProperty("sports_event")
  @Nullable
  private GraphQLEvent sportsEvent;
  /**
   * Bound to the JSON key url; because the field name differs from the key, the deserializer maps
   * url to urlString by name.
   */
  @JsonProperty("url")
  @Nullable
  private String urlString;

  @Nullable
  @JsonGetter("away_team")
  public GraphQLPage getAwayTeam() {
    return this.awayTeam;
  }

  @Nullable
  @JsonGetter("home_team")
  public GraphQLPage getHomeTeam() {
    return this.homeTeam;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @Nullable
  @JsonGetter("sports_event")
  public GraphQLEvent getSportsEvent() {
    return this.sportsEvent;
  }

  @Nullable
  @JsonGetter("url")
  public String getUrl() {
    return this.urlString;
  }

  @Nullable
  public String getPersistableId() {
    // Returns the same id as getId.
    return this.id;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return GraphQLTeamSportGamePageRoleDeserializer.jsonFieldMap;
  }

  @Override
  public GraphQLObjectType.ObjectType getModelObjectType() {
    return GraphQLObjectType.ObjectType.TeamSportGamePageRole;
  }

  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // A declined visit skips all three children but still calls afterVisitModel.
    if (!modelVisitor.visitModel(this)) {
      modelVisitor.afterVisitModel(this);
      return;
    }

    // Children are visited in the order away team, home team, sports event; null ones are skipped.
    if (getAwayTeam() != null) {
      getAwayTeam().accept(modelVisitor);
    }
    if (getHomeTeam() != null) {
      getHomeTeam().accept(modelVisitor);
    }
    if (getSportsEvent() != null) {
      getSportsEvent().accept(modelVisitor);
    }
    modelVisitor.afterVisitModel(this);
  }


  // Default constructor for making empty objects
  public GraphQLTeamSportGamePageRole() {
    // Every field starts null, so each getter may return null on an empty object.
    this.awayTeam = null;
    this.homeTeam = null;
    this.id = null;
    this.sportsEvent = null;
    this.urlString = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone copies fields shallowly, so the clone shares the same page and event objects.
      return super.clone();
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public void readFromBuffer(ByteBuffer _bb, int _offset) {

    // Slot numbers must match writeToBuffer: 0 away team, 1 home team, 2 id, 3 sports event, 4
    // url.
    this.awayTeam = FlatBuffer.getModel(_bb, _offset, 0, GraphQLPage.class);
    this.homeTeam = FlatBuffer.getModel(_bb, _offset, 1, GraphQLPage.class);
    this.id = FlatBuffer.getString(_bb, _offset, 2);
    this.sportsEvent = FlatBuffer.getModel(_bb, _offset, 3, GraphQLEvent.class);
    this.urlString = FlatBuffer.getString(_bb, _offset, 4);
  }

  public int writeToBuffer(FlatBufferBuilder _builder) {

    // The three nested models are built before startObject, because a flat buffer table cannot be
    // open while its children are written.
    int awayTeamOffset = _builder.createFlattenable(awayTeam);
    int homeTeamOffset = _builder.createFlattenable(homeTeam);
    int sportsEventOffset = _builder.createFlattenable(sportsEvent);
    // Five slots, one per field; strings are added directly inside the table.
    _builder.startObject(5);
    _builder.addReference(0, awayTeamOffset);
    _builder.addReference(1, homeTeamOffset);
    _builder.addString(2, id);
    _builder.addReference(3, sportsEventOffset);
    _builder.addString(4, urlString);
    
    int _o = _builder.endObject();
    return _o;
  }

  // This is the constructor called by Parcel.readParcelable()
  GraphQLTeamSportGamePageRole(Parcel parcel) {

    // Reads in the exact order writeToParcel writes (away team, home team, id, sports event, url);
    // reordering either side misreads every later field.
    this.awayTeam = (GraphQLPage)parcel.readParcelable(GraphQLPage.class.getClassLoader());
    this.homeTeam = (GraphQLPage)parcel.readParcelable(GraphQLPage.class.getClassLoader());
    this.id = parcel.readString();
    this.sportsEvent = (GraphQLEvent)parcel.readParcelable(GraphQLEvent.class.getClassLoader());
    this.urlString = parcel.readString();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {

    parcel.writeParcelable(this.awayTeam, flags);
    parcel.writeParcelable(this.homeTeam, flags);
    parcel.writeString(this.id);
    parcel.writeParcelable(this.sportsEvent, flags);
    parcel.writeString(this.urlString);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The erased cast lets a checked exception escape without a throws clause.
    throw (T) thrown;
  }
}
