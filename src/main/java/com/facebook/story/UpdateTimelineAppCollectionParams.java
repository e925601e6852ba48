/*
 * Holds one request to add an item to a timeline app collection or remove it, stored as public
 * final fields that are set once through Builder. The object passes between components as a
 * Parcelable. applyDefaults fills the item id from the legacy id and turns logging on, and build
 * refuses a missing action. The Parcel constructor reads the fields in the order writeToParcel
 * writes them, with the enums stored as their names. isToggle and shouldSyncBookmarks derive flags
 * from the curation mechanism and surface.
 */
package com.facebook.story;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.analytics.CurationMechanism;
import com.facebook.analytics.CurationSurface;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

/**
 * Parameters of adding an item to a timeline app collection (saving a place, an event, a link)
 * or removing it, with how and where the viewer did it for curation logging.
 */
public class UpdateTimelineAppCollectionParams implements Parcelable {
  /**
   * Android looks this field up by name; createFromParcel hands the parcel to the private Parcel
   * constructor.
   */
  public static final Parcelable.Creator<UpdateTimelineAppCollectionParams> CREATOR =
      new Parcelable.Creator<UpdateTimelineAppCollectionParams>() {
        @Override
        public UpdateTimelineAppCollectionParams createFromParcel(Parcel in) {
          return new UpdateTimelineAppCollectionParams(in);
        }

        @Override
        public UpdateTimelineAppCollectionParams[] newArray(int size) {
          return new UpdateTimelineAppCollectionParams[size];
        }
      };

  /**
   * Any of the id fields may be null; build() guarantees only that action is set.
   */
  @Nullable public final String collectionId;
  @Nullable public final String itemId;
  @Nullable public final String legacyId;
  @Nullable public final String eventId;
  @Nullable public final String eventSeenKey;
  @Nullable public final String sectionId;
  @Nullable public final String actionLinkId;
  @Nullable public final GraphQLObjectType objectType;
  public final UpdateTimelineAppCollectionParams$Action action;
  @Nullable public final CurationSurface curationSurface;
  @Nullable public final CurationMechanism curationMechanism;
  /**
   * Never null: the builder path turns a null list into an empty one, and the parcel path always
   * builds a list.
   */
  public final ImmutableList<String> curationTags;
  public final boolean loggingEnabled;
  /** The cached story the item is saved from (the story itself, or the one it is attached to). */
  @Nullable public final String storyCacheId;

  /**
   * Package-private, so instances come from Builder.build after it has checked the action. Each
   * builder field is copied, so changing the builder afterwards leaves this object as it is.
   */
  UpdateTimelineAppCollectionParams(Builder builder) {
    this.collectionId = builder.collectionId;
    this.itemId = builder.itemId;
    this.legacyId = builder.legacyId;
    this.eventId = builder.eventId;
    this.eventSeenKey = builder.eventSeenKey;
    this.sectionId = builder.sectionId;
    this.actionLinkId = builder.actionLinkId;
    this.objectType = builder.objectType;
    this.action = builder.action;
    this.curationSurface = builder.curationSurface;
    this.curationMechanism = builder.curationMechanism;
    // A builder whose tags were never set gives an empty list here, so writeToParcel always has a
    // list to write.
    this.curationTags =
        builder.curationTags == null ? ImmutableList.<String>of() : builder.curationTags;
    this.loggingEnabled = builder.loggingEnabled;
    this.storyCacheId = builder.storyCacheId;
  }

  /**
   * Must read in exactly writeToParcel's order; a new field has to go in the same place on both
   * sides. The enums arrive as names and valueOf maps them back, while a null name stands for a
   * surface or mechanism that was not set.
   */
  private UpdateTimelineAppCollectionParams(Parcel in) {
    this.collectionId = in.readString();
    this.itemId = in.readString();
    this.legacyId = in.readString();
    this.eventId = in.readString();
    this.eventSeenKey = in.readString();
    this.sectionId = in.readString();
    this.actionLinkId = in.readString();
    this.objectType = in.readParcelable(GraphQLObjectType.class.getClassLoader());
    // action was written with name(), and valueOf maps that name back to the same constant.
    this.action = UpdateTimelineAppCollectionParams$Action.valueOf(in.readString());
    String surface = in.readString();
    this.curationSurface = surface == null ? null : CurationSurface.valueOf(surface);
    String mechanism = in.readString();
    this.curationMechanism = mechanism == null ? null : CurationMechanism.valueOf(mechanism);
    // readStringList fills a list it is given; the list is then copied into an ImmutableList.
    List<String> tags = new ArrayList<String>();
    in.readStringList(tags);
    this.curationTags = ImmutableList.copyOf(tags);
    // The boolean travels as an int: 1 for true, 0 for false.
    this.loggingEnabled = in.readInt() != 0;
    this.storyCacheId = in.readString();
  }

  public UpdateTimelineAppCollectionParams$Action getAction() {
    return action;
  }

  /**
   * A toggle is an update from a save button that flips the state, shown without confirmation.
   */
  public boolean isToggle() {
    // Enum constants are singletons, so == compares them correctly; a null mechanism gives false.
    return curationMechanism == CurationMechanism.TOGGLE_BUTTON;
  }

  /**
   * Updates the viewer makes from a surface change the saved items that the bookmarks count, so
   * the bookmarks are synced after them.
   */
  public boolean shouldSyncBookmarks() {
    // Any surface that is set counts, whichever one it is; with no surface set, the result is
    // false.
    return curationSurface != null;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * The order here defines the parcel layout that the Parcel constructor reads back. The two
   * optional enums are written as their names, or as null when unset.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(collectionId);
    dest.writeString(itemId);
    dest.writeString(legacyId);
    dest.writeString(eventId);
    dest.writeString(eventSeenKey);
    dest.writeString(sectionId);
    dest.writeString(actionLinkId);
    dest.writeParcelable(objectType, flags);
    // Written without a null check because build() refuses a missing action.
    dest.writeString(action.name());
    dest.writeString(curationSurface == null ? null : curationSurface.name());
    dest.writeString(curationMechanism == null ? null : curationMechanism.name());
    dest.writeStringList(curationTags);
    // 1 or 0; the reader turns it back into a boolean by comparing with 0.
    dest.writeInt(loggingEnabled ? 1 : 0);
    dest.writeString(storyCacheId);
  }

  /**
   * Builds the parameters; the action is required.
   */
  public static class Builder {
    /**
     * Package-private so that the outer constructor can read these fields directly.
     */
    String collectionId;
    String itemId;
    String legacyId;
    String eventId;
    String eventSeenKey;
    String sectionId;
    String actionLinkId;
    GraphQLObjectType objectType;
    UpdateTimelineAppCollectionParams$Action action;
    CurationSurface curationSurface;
    CurationMechanism curationMechanism;
    ImmutableList<String> curationTags;
    boolean loggingEnabled;
    String storyCacheId;

    public Builder() {
    }

    /**
     * Starts from a copy of the given parameters.
     */
    public Builder(UpdateTimelineAppCollectionParams params) {
      // Copies every field, including action, so build() succeeds on the copy without further
      // setters. A caller can change one field, such as the action, and build again.
      this.collectionId = params.collectionId;
      this.itemId = params.itemId;
      this.legacyId = params.legacyId;
      this.eventId = params.eventId;
      this.eventSeenKey = params.eventSeenKey;
      this.sectionId = params.sectionId;
      this.actionLinkId = params.actionLinkId;
      this.objectType = params.objectType;
      this.action = params.action;
      this.curationSurface = params.curationSurface;
      this.curationMechanism = params.curationMechanism;
      this.curationTags = params.curationTags;
      this.loggingEnabled = params.loggingEnabled;
      this.storyCacheId = params.storyCacheId;
    }

    public Builder setCollectionId(String collectionId) {
      this.collectionId = collectionId;
      return this;
    }

    public Builder setItemId(String itemId) {
      this.itemId = itemId;
      return this;
    }

    public Builder setLegacyId(String legacyId) {
      this.legacyId = legacyId;
      return this;
    }

    public Builder setEventId(String eventId) {
      this.eventId = eventId;
      return this;
    }

    public Builder setEventSeenKey(String eventSeenKey) {
      this.eventSeenKey = eventSeenKey;
      return this;
    }

    public Builder setSectionId(String sectionId) {
      this.sectionId = sectionId;
      return this;
    }

    public Builder setActionLinkId(String actionLinkId) {
      this.actionLinkId = actionLinkId;
      return this;
    }

    public Builder setObjectType(GraphQLObjectType objectType) {
      this.objectType = objectType;
      return this;
    }

    public Builder setAction(UpdateTimelineAppCollectionParams$Action action) {
      this.action = action;
      return this;
    }

    public Builder setCurationSurface(CurationSurface curationSurface) {
      this.curationSurface = curationSurface;
      return this;
    }

    public Builder setCurationMechanism(CurationMechanism curationMechanism) {
      this.curationMechanism = curationMechanism;
      return this;
    }

    /**
     * A null list is accepted here and becomes an empty list in the built object.
     */
    public Builder setCurationTags(ImmutableList<String> curationTags) {
      this.curationTags = curationTags;
      return this;
    }

    public Builder setLoggingEnabled(boolean loggingEnabled) {
      this.loggingEnabled = loggingEnabled;
      return this;
    }

    public Builder setStoryCacheId(String storyCacheId) {
      this.storyCacheId = storyCacheId;
      return this;
    }

    /**
     * Fills what an item saved by its own id needs: the item is the legacy id when none is set,
     * and the update is logged.
     */
    public Builder applyDefaults() {
      // Fills only a missing item id and keeps one that is already set. With itemId unset and
      // legacyId set, both end up equal; with both unset, itemId stays null.
      if (itemId == null) {
        itemId = legacyId;
      }
      // Forces logging on even if setLoggingEnabled(false) was called earlier; calling it after
      // applyDefaults turns logging off again.
      loggingEnabled = true;
      return this;
    }

    public UpdateTimelineAppCollectionParams build() {
      // The action is the only field checked here; every other field may be left unset.
      if (action == null) {
        throw new IllegalStateException("An add or remove action is required");
      }
      // Passes the builder itself; the constructor copies its fields, so the builder can be
      // changed and built again.
      return new UpdateTimelineAppCollectionParams(this);
    }
  }
}
