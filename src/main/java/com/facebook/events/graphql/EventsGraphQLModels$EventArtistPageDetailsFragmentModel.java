/*
 * Carries a page's details and converts them between JSON, Parcel, flat buffer and visitor forms.
 * The details are id, name, whether the viewer likes it, a profile picture, a liker count and info
 * sections. Nested data is delegated: PageLikersModel and the list of PageInfoSectionsModel, which
 * in turn hold FieldsModel and ValueModel, are written and read through their own code. So this
 * model's flat buffer and Parcel output depend on theirs. All six fields travel in one fixed
 * order, id, name, doesViewerLike, profilePicture, pageLikers, pageInfoSections, in every read,
 * write and visit method.
 */
package com.facebook.events.graphql;

import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.common.json.FbJsonField;
import com.facebook.flatbuffers.FlatBufferBuilder;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.flatbuffers.MutableFlatBuffer;
import com.facebook.graphql.modelutil.ImmutableListHelper;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.graphql.visitor.GraphQLModelVisitor;
import com.facebook.graphql.visitor.GraphQLVisitableModel;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;
import java.util.Map;
import javax.annotation.Nonnull;
import javax.annotation.Nullable;

@JsonSerialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModelSerializer.class)
@JsonDeserialize(using = EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer.class)
@AutoGenJsonSerializer
@AutoGenJsonDeserializer
public final class EventsGraphQLModels$EventArtistPageDetailsFragmentModel implements Parcelable, GraphQLVisitableModel, Flattenable, Cloneable {
  public static final Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel> CREATOR = new Parcelable.Creator<EventsGraphQLModels$EventArtistPageDetailsFragmentModel>() {
    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel createFromParcel(Parcel parcel) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel(parcel);
    }

    @Override
    public EventsGraphQLModels$EventArtistPageDetailsFragmentModel[] newArray(int size) {
      return new EventsGraphQLModels$EventArtistPageDetailsFragmentModel[size];
    }
  };
  @JsonProperty("id")
  @Nullable
  String id;
  @JsonProperty("name")
  @Nullable
  String name;
  @JsonProperty("does_viewer_like")
  boolean doesViewerLike;
  @JsonProperty("profile_picture")
  @Nullable
  CommonGraphQLModels$DefaultImageFieldsModel profilePicture;
  @JsonProperty("page_likers")
  @Nullable
  EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel pageLikers;
  @JsonProperty("page_info_sections")
  @Nullable
  ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel> pageInfoSections;

  public EventsGraphQLModels$EventArtistPageDetailsFragmentModel() {
  }

  protected EventsGraphQLModels$EventArtistPageDetailsFragmentModel(Parcel parcel) {
    this.id = parcel.readString();
    this.name = parcel.readString();
    // The boolean travels as one byte: writeToParcel writes 1 for true and 0 for false, and only a
    // byte equal to 1 reads back as true.
    this.doesViewerLike = parcel.readByte() == 1;
    // The class loaders let readParcelable find the nested models' CREATOR fields; a null written
    // by writeParcelable is read back as null.
    this.profilePicture = (CommonGraphQLModels$DefaultImageFieldsModel) parcel.readParcelable(CommonGraphQLModels$DefaultImageFieldsModel.class.getClassLoader());
    this.pageLikers = (EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel) parcel.readParcelable(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel.class.getClassLoader());
    this.pageInfoSections = ImmutableListHelper.toImmutableList(parcel.readArrayList(EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel.class.getClassLoader()));
  }

  @Nullable
  public String getId() {
    return id;
  }

  @Nullable
  public String getName() {
    return name;
  }

  public boolean getDoesViewerLike() {
    return doesViewerLike;
  }

  @Nullable
  public CommonGraphQLModels$DefaultImageFieldsModel getProfilePicture() {
    return profilePicture;
  }

  @Nullable
  public EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel getPageLikers() {
    return pageLikers;
  }

  /**
   * Returns an empty ImmutableList in place of null and stores it, so the first call can change
   * what later packing, parceling and visiting see.
   */
  public ImmutableList<EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel> getPageInfoSections() {
    if (pageInfoSections == null) {
      pageInfoSections = ImmutableList.of();
    }
    return pageInfoSections;
  }

  /** Writes this model as one table, a slot per field in the order declared. */
  public int packIntoBuffer(FlatBufferBuilder builder) {
    // Every referenced child is written before startObject(6). The offset variables are named
    // after their slot, which is why there is no offset2: slot 2 holds the boolean, written inline
    // without an offset.
    int offset0 = builder.createString(id);
    int offset1 = builder.createString(name);
    int offset3 = builder.createFlattenable(profilePicture);
    int offset4 = builder.createFlattenable(pageLikers);
    int offset5 = builder.createFlattenableList(pageInfoSections);
    // Six slots, 0 through 5, one per field; initFromBuffer must read each slot with the getter of
    // the matching type.
    builder.startObject(6);
    builder.addReference(0, offset0);
    builder.addReference(1, offset1);
    builder.addBoolean(2, doesViewerLike);
    builder.addReference(3, offset3);
    builder.addReference(4, offset4);
    builder.addReference(5, offset5);
    return builder.endObject();
  }

  /** Reads every slot that packIntoBuffer wrote back into the fields. */
  public void initFromBuffer(MutableFlatBuffer flatBuffer, int position) {
    this.id = flatBuffer.getString(position, 0);
    this.name = flatBuffer.getString(position, 1);
    // Slot 2 is read with getBoolean to match addBoolean in packIntoBuffer.
    this.doesViewerLike = flatBuffer.getBoolean(position, 2);
    this.profilePicture = flatBuffer.getFlattenable(position, 3, CommonGraphQLModels$DefaultImageFieldsModel.class);
    this.pageLikers = flatBuffer.getFlattenable(position, 4, EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageLikersModel.class);
    // The list comes back through getFlattenableList with PageInfoSectionsModel.class and is
    // turned into an ImmutableList.
    this.pageInfoSections = ImmutableListHelper.toImmutableList(flatBuffer.getFlattenableList(position, 5, EventsGraphQLModels$EventArtistPageDetailsFragmentModel$PageInfoSectionsModel.class));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeByte((byte) (doesViewerLike ? 1 : 0));
    parcel.writeParcelable(profilePicture, flags);
    parcel.writeParcelable(pageLikers, flags);
    // pageInfoSections is written last with writeList, matching readArrayList as the last read in
    // the Parcel constructor.
    parcel.writeList(pageInfoSections);
  }

  @Override
  public Object clone() throws CloneNotSupportedException {
    // Shallow copy: the clone shares profilePicture, pageLikers and the list with the original.
    return super.clone();
  }

  @Override
  @Nonnull
  public Map<String, FbJsonField> getJsonFields() {
    return EventsGraphQLModels_EventArtistPageDetailsFragmentModelDeserializer.jsonFields;
  }

  @Override
  public void accept(GraphQLModelVisitor visitor) {
    if (visitor.visitModel(this)) {
      visitor.visitStringField("id", "id", id, this);
      visitor.visitStringField("name", "name", name, this);
      // Each visit call gets the JSON name first and the Java field name second, as
      // does_viewer_like and doesViewerLike show.
      visitor.visitBooleanField("does_viewer_like", "doesViewerLike", doesViewerLike, this);
      visitor.visitModelField("profile_picture", "profilePicture", profilePicture, this);
      visitor.visitModelField("page_likers", "pageLikers", pageLikers, this);
      visitor.visitListField("page_info_sections", "pageInfoSections", pageInfoSections, this);
    }
    visitor.afterVisitModel(this);
  }
}
