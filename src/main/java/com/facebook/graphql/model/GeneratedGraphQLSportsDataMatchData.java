/*
 * Models one sports match record: three GraphQLPage children, a cover photo, a fallback image, two
 * int scores, a long start time and five strings. The same thirteen fields move through four
 * paths: Jackson JSON through the annotated fields, a FlatBuffer table through pack and
 * loadFromBuffer, an Android Parcel through writeToParcel and the Parcel constructor, and a
 * builder through the builder constructor. Each writer and its reader share one order, from slot 0
 * for activeTeamWithBall to slot 12 for statusText. A new field must go into every path at the
 * same position.
 */
package com.facebook.graphql.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBuffer;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.nio.ByteBuffer;
import java.util.List;
import java.util.Map;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

/**
 * This class is generated. Do not modify.
 */
public abstract class GeneratedGraphQLSportsDataMatchData
    implements Parcelable, Flattenable, GraphQLVisitableModel, Cloneable {
  @JsonProperty("active_team_with_ball")
  @Nullable
  private GraphQLPage activeTeamWithBall;
  @JsonProperty("away_team")
  @Nullable
  private GraphQLPage awayTeam;
  /**
   * Scores and start time are primitives, so they are never null, and a missing value shows up as
   * 0.
   */
  @JsonProperty("away_team_score")
  private int awayTeamScore;
  @JsonProperty("clock")
  @Nullable
  private String clock;
  @JsonProperty("home_team")
  @Nullable
  private GraphQLPage homeTeam;
  @JsonProperty("home_team_score")
  private int homeTeamScore;
  @JsonProperty("id")
  @Nullable
  private String id;
  /**
   * Kept as a long in every path: getLong and addLong for the buffer, readLong and writeLong for
   * the parcel.
   */
  @JsonProperty("scheduled_start_time")
  private long scheduledStartTime;
  @JsonProperty("sports_data_cover_photo")
  @Nullable
  private GraphQLPhoto sportsDataCoverPhoto;
  @JsonProperty("sports_data_fallback_photo")
  @Nullable
  private GraphQLImage sportsDataFallbackPhoto;
  @JsonProperty("sports_subtitle")
  @Nullable
  private String sportsSubtitle;
  @JsonProperty("status")
  @Nullable
  private String status;
  @JsonProperty("status_text")
  @Nullable
  private String statusText;

  @Nullable
  @JsonGetter("active_team_with_ball")
  public GraphQLPage getActiveTeamWithBall() {
    return this.activeTeamWithBall;
  }

  @Nullable
  @JsonGetter("away_team")
  public GraphQLPage getAwayTeam() {
    return this.awayTeam;
  }

  @JsonGetter("away_team_score")
  public int getAwayTeamScore() {
    return this.awayTeamScore;
  }

  @Nullable
  @JsonGetter("clock")
  public String getClock() {
    return this.clock;
  }

  @Nullable
  @JsonGetter("home_team")
  public GraphQLPage getHomeTeam() {
    return this.homeTeam;
  }

  @JsonGetter("home_team_score")
  public int getHomeTeamScore() {
    return this.homeTeamScore;
  }

  @Nullable
  @JsonGetter("id")
  public String getId() {
    return this.id;
  }

  @JsonGetter("scheduled_start_time")
  public long getScheduledStartTime() {
    return this.scheduledStartTime;
  }

  @Nullable
  @JsonGetter("sports_data_cover_photo")
  public GraphQLPhoto getSportsDataCoverPhoto() {
    return this.sportsDataCoverPhoto;
  }

  @Nullable
  @JsonGetter("sports_data_fallback_photo")
  public GraphQLImage getSportsDataFallbackPhoto() {
    return this.sportsDataFallbackPhoto;
  }

  @Nullable
  @JsonGetter("sports_subtitle")
  public String getSportsSubtitle() {
    return this.sportsSubtitle;
  }

  @Nullable
  @JsonGetter("status")
  public String getStatus() {
    return this.status;
  }

  @Nullable
  @JsonGetter("status_text")
  public String getStatusText() {
    return this.statusText;
  }

  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    // Returns the deserializer's static map, the same object for every instance.
    return GraphQLSportsDataMatchDataDeserializer.jsonFields;
  }

  /**
   * Children are visited only when visitModel returns true; afterVisitModel always follows.
   */
  @Override
  public void accept(GraphQLModelVisitor modelVisitor) {
    // Only the five model-typed fields are handed to visitChild; the scores, the time and the
    // strings are never visited.
    if (modelVisitor.visitModel(this)) {
      visitChild(modelVisitor, this.activeTeamWithBall);
      visitChild(modelVisitor, this.awayTeam);
      visitChild(modelVisitor, this.homeTeam);
      visitChild(modelVisitor, this.sportsDataCoverPhoto);
      visitChild(modelVisitor, this.sportsDataFallbackPhoto);
    }
    modelVisitor.afterVisitModel(this);
  }

  public GeneratedGraphQLSportsDataMatchData() {
    this.activeTeamWithBall = null;
    this.awayTeam = null;
    // Scores and time are zeroed and every reference is nulled, the same state a fresh builder
    // holds.
    this.awayTeamScore = 0;
    this.clock = null;
    this.homeTeam = null;
    this.homeTeamScore = 0;
    this.id = null;
    this.scheduledStartTime = 0;
    this.sportsDataCoverPhoto = null;
    this.sportsDataFallbackPhoto = null;
    this.sportsSubtitle = null;
    this.status = null;
    this.statusText = null;
  }

  @Override
  public Object clone() {
    try {
      // Object.clone makes a shallow copy, so the clone shares the team pages, photos and strings
      // with this model.
      return super.clone();
    } catch (CloneNotSupportedException e) {
      // Object.clone throws this only for classes that are not Cloneable, and rethrow passes it on
      // unwrapped.
      throw rethrow(e);
    }
  }

  /**
   * Slot indexes 0 to 12 follow the field order and must match those written in pack.
   */
  public void loadFromBuffer(ByteBuffer customBuffer, int customOffset) {
    this.activeTeamWithBall = FlatBuffer.getModel(customBuffer, customOffset, 0, GraphQLPage.class);
    this.awayTeam = FlatBuffer.getModel(customBuffer, customOffset, 1, GraphQLPage.class);
    // The default 0 here must equal the default that pack passes to addInt for slot 2, so both
    // sides agree on the default score.
    this.awayTeamScore = FlatBuffer.getInt(customBuffer, customOffset, 2, 0);
    this.clock = FlatBuffer.getString(customBuffer, customOffset, 3);
    this.homeTeam = FlatBuffer.getModel(customBuffer, customOffset, 4, GraphQLPage.class);
    this.homeTeamScore = FlatBuffer.getInt(customBuffer, customOffset, 5, 0);
    this.id = FlatBuffer.getString(customBuffer, customOffset, 6);
    // The same rule holds for the long: 0L here matches the 0L in addLong for slot 7.
    this.scheduledStartTime = FlatBuffer.getLong(customBuffer, customOffset, 7, 0L);
    // The class named here must match the type that pack wrote to the same slot: GraphQLPhoto at
    // slot 8, GraphQLImage at slot 9.
    this.sportsDataCoverPhoto = FlatBuffer.getModel(customBuffer, customOffset, 8, GraphQLPhoto.class);
    this.sportsDataFallbackPhoto = FlatBuffer.getModel(customBuffer, customOffset, 9, GraphQLImage.class);
    this.sportsSubtitle = FlatBuffer.getString(customBuffer, customOffset, 10);
    this.status = FlatBuffer.getString(customBuffer, customOffset, 11);
    this.statusText = FlatBuffer.getString(customBuffer, customOffset, 12);
  }

  /**
   * Child tables are written before startObject opens this table.
   */
  public int pack(FlatBufferBuilder flatBufferBuilder) {
    // Each local is named for the slot its offset fills: i0 goes to slot 0, i4 to slot 4 and i9 to
    // slot 9. The other slots hold scalars or strings that are added directly.
    int i0 = flatBufferBuilder.createFlattenable(this.activeTeamWithBall);
    int i1 = flatBufferBuilder.createFlattenable(this.awayTeam);
    int i4 = flatBufferBuilder.createFlattenable(this.homeTeam);
    int i8 = flatBufferBuilder.createFlattenable(this.sportsDataCoverPhoto);
    int i9 = flatBufferBuilder.createFlattenable(this.sportsDataFallbackPhoto);
    // 13 is the slot count, one slot per field from 0 to 12. Adding a field means raising this
    // count and giving the field the next slot in both pack and loadFromBuffer.
    flatBufferBuilder.startObject(13);
    flatBufferBuilder.addReference(0, i0);
    flatBufferBuilder.addReference(1, i1);
    // The third argument is the default and must stay equal to the default read back in
    // loadFromBuffer.
    flatBufferBuilder.addInt(2, this.awayTeamScore, 0);
    flatBufferBuilder.addString(3, this.clock);
    flatBufferBuilder.addReference(4, i4);
    flatBufferBuilder.addInt(5, this.homeTeamScore, 0);
    flatBufferBuilder.addString(6, this.id);
    flatBufferBuilder.addLong(7, this.scheduledStartTime, 0L);
    flatBufferBuilder.addReference(8, i8);
    flatBufferBuilder.addReference(9, i9);
    flatBufferBuilder.addString(10, this.sportsSubtitle);
    flatBufferBuilder.addString(11, this.status);
    flatBufferBuilder.addString(12, this.statusText);
    // Returns the offset of the finished table within the builder.
    return flatBufferBuilder.endObject();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Reads in exactly the order writeToParcel writes.
   */
  @SuppressWarnings("unchecked")
  protected GeneratedGraphQLSportsDataMatchData(Parcel parcel) {
    // readValue restores whatever writeValue recorded, null included, and uses each class's loader
    // to find the stored type.
    this.activeTeamWithBall = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.awayTeam = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    // Primitives are read with no tag, so this read takes exactly the int written for
    // awayTeamScore. Changing the order on one side shifts every later field.
    this.awayTeamScore = parcel.readInt();
    this.clock = parcel.readString();
    this.homeTeam = (GraphQLPage) parcel.readValue(GraphQLPage.class.getClassLoader());
    this.homeTeamScore = parcel.readInt();
    this.id = parcel.readString();
    this.scheduledStartTime = parcel.readLong();
    this.sportsDataCoverPhoto = (GraphQLPhoto) parcel.readValue(GraphQLPhoto.class.getClassLoader());
    this.sportsDataFallbackPhoto = (GraphQLImage) parcel.readValue(GraphQLImage.class.getClassLoader());
    this.sportsSubtitle = parcel.readString();
    this.status = parcel.readString();
    this.statusText = parcel.readString();
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The thirteen writes run in the same order as the reads in the Parcel constructor: values for
    // models, writeInt and writeLong for numbers, writeString for text.
    parcel.writeValue(this.activeTeamWithBall);
    parcel.writeValue(this.awayTeam);
    parcel.writeInt(this.awayTeamScore);
    parcel.writeString(this.clock);
    parcel.writeValue(this.homeTeam);
    parcel.writeInt(this.homeTeamScore);
    parcel.writeString(this.id);
    parcel.writeLong(this.scheduledStartTime);
    parcel.writeValue(this.sportsDataCoverPhoto);
    parcel.writeValue(this.sportsDataFallbackPhoto);
    parcel.writeString(this.sportsSubtitle);
    parcel.writeString(this.status);
    parcel.writeString(this.statusText);
  }

  /**
   * Android needs a public static CREATOR field to unmarshal a Parcelable; this one is typed for
   * the concrete GraphQLSportsDataMatchData subclass.
   */
  public static final Parcelable.Creator<GraphQLSportsDataMatchData> CREATOR = new GeneratedGraphQLSportsDataMatchData$1();

  /**
   * Null list fields from the builder become empty lists.
   */
  protected GeneratedGraphQLSportsDataMatchData(GeneratedGraphQLSportsDataMatchData$Builder builder) {
    // After this copy the model and the builder share each child object, so a change made to a
    // child through one is seen through the other.
    this.activeTeamWithBall = builder.activeTeamWithBall;
    this.awayTeam = builder.awayTeam;
    this.awayTeamScore = builder.awayTeamScore;
    this.clock = builder.clock;
    this.homeTeam = builder.homeTeam;
    this.homeTeamScore = builder.homeTeamScore;
    this.id = builder.id;
    this.scheduledStartTime = builder.scheduledStartTime;
    this.sportsDataCoverPhoto = builder.sportsDataCoverPhoto;
    this.sportsDataFallbackPhoto = builder.sportsDataFallbackPhoto;
    this.sportsSubtitle = builder.sportsSubtitle;
    this.status = builder.status;
    this.statusText = builder.statusText;
  }

  /**
   * A child whose class is not visitable is passed over.
   */
  private static void visitChild(GraphQLModelVisitor modelVisitor, @Nullable Object child) {
    // A null child also fails instanceof, so absent teams and photos are skipped without a
    // separate null check.
    if (child instanceof GraphQLVisitableModel) {
      ((GraphQLVisitableModel) child).accept(modelVisitor);
    }
  }

  private static void visitChildren(GraphQLModelVisitor modelVisitor, @Nullable List<?> children) {
    if (children != null) {
      for (Object child : children) {
        visitChild(modelVisitor, child);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at the call site, so a checked exception leaves without a
    // throws clause. The return type only lets callers write throw rethrow(e).
    throw (T) thrown;
  }
}
