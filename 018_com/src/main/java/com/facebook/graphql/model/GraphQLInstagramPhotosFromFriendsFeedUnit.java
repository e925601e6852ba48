package com.facebook.graphql.model;

import android.os.Parcel;

import com.facebook.common.json.AutoGenJsonDeserializer;
import com.facebook.common.json.AutoGenJsonSerializer;
import com.facebook.graphql.enums.GraphQLObjectType;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.fasterxml.jackson.databind.annotation.JsonSerialize;
import com.google.common.collect.ImmutableList;

import java.util.Iterator;
import java.util.List;

@JsonDeserialize(using=GraphQLInstagramPhotosFromFriendsFeedUnitDeserializer.class)
@JsonSerialize(using=GraphQLInstagramPhotosFromFriendsFeedUnitSerializer.class)
@AutoGenJsonDeserializer
@AutoGenJsonSerializer
public class GraphQLInstagramPhotosFromFriendsFeedUnit
  extends GeneratedGraphQLInstagramPhotosFromFriendsFeedUnit
  implements ScrollableItemListFeedUnit<InstagramPhotosFromFriendsPhoto>
{
  private boolean impressionLogged;

  /**
   * Starts at -1 and keeps that value until setFetchTimeMs runs or a value is read from JSON or a
   * parcel.
   */
  @JsonProperty("fetchTimeMs")
  long fetchTimeMs = -1L;
  @JsonIgnore
  private ImmutableList<InstagramPhotosFromFriendsPhoto> photosCache = null;
  @JsonProperty("__type__")
  public final GraphQLObjectType type = new GraphQLObjectType(GraphQLObjectType.ObjectType.InstagramPhotosFromFriendsFeedUnit);
  @JsonIgnore
  private int position;
  @JsonIgnore
  private boolean sealed = false;
  
  @Override
  public void setVisibleItemPosition(int position)
  {
    this.position = position;
  }
  
  @Override
  public int getVisibleItemPosition()
  {
    return this.position;
  }
  
  /**
   * Flattens every photo of every item into one list in item order, then photo order. Each photo
   * is paired with the unit's tracking and its item's tracking. Null or empty item and photo lists
   * add nothing, so the result can be empty but is never null. Example: items holding 2 and 3
   * photos give 5 entries. The list is built once and cached, so later changes to the items do
   * not show up.
   */
  public List<InstagramPhotosFromFriendsPhoto> getPhotos()
  {
    if (this.photosCache != null) {
      return this.photosCache;
    }
    ImmutableList.Builder builder = new ImmutableList.Builder();
    if ((getIgPffItems() != null) && (!getIgPffItems().isEmpty()))
    {
      Iterator itemIterator = getIgPffItems().iterator();
      while (itemIterator.hasNext())
      {
        GraphQLInstagramPhotosFromFriendsFeedUnitItem item = (GraphQLInstagramPhotosFromFriendsFeedUnitItem)itemIterator.next();
        if ((item.getPhotos() != null) && (!item.getPhotos().isEmpty()))
        {
          Iterator photoIterator = item.getPhotos().iterator();
          while (photoIterator.hasNext())
          {
            GraphQLPhoto photo = (GraphQLPhoto)photoIterator.next();
            builder.add(new InstagramPhotosFromFriendsPhoto(photo, getTracking(), item.getTracking()));
          }
        }
      }
    }
    this.photosCache = builder.build();
    return this.photosCache;
  }
  
  @Override
  public List<InstagramPhotosFromFriendsPhoto> getItemViewModels()
  {
    return getPhotos();
  }

  @Override
  public String getUnitId()
  {
    return getCacheId();
  }

  /**
   * The unit carries no creation time.
   */
  @Override
  public long getCreationTime()
  {
    return 0L;
  }

  @Override
  public GraphQLTextWithEntities getTitle()
  {
    return null;
  }
  
  public long getTotalCount()
  {
    return 0L;
  }
  
  public List<? extends ItemListFeedUnitItem> getItemListItems()
  {
    return ImmutableList.copyOf(getIgPffItems());
  }
  
  @Override
  public ItemListFeedUnit.ItemListSeeAllModel getSeeAllModel()
  {
    return null;
  }
  
  @Override
  public GraphQLObjectType getType()
  {
    return this.type;
  }
  
  @Override
  public long getFetchTimeMs()
  {
    return this.fetchTimeMs;
  }
  
  @Override
  public void setFetchTimeMs(long fetchTimeMs)
  {
    this.fetchTimeMs = fetchTimeMs;
  }
  
  public String getSeeAllUrl()
  {
    return null;
  }
  
  public boolean isSealed()
  {
    return this.sealed;
  }
  
  public void seal()
  {
    this.sealed = true;
  }
  
  public GraphQLInstagramPhotosFromFriendsFeedUnit() {}
  
  /**
   * Reads the superclass fields first and then fetchTimeMs, the same order writeToParcel uses.
   * photosCache, position and sealed are not parcelled, so they start from their defaults after
   * unparceling.
   */
  public GraphQLInstagramPhotosFromFriendsFeedUnit(Parcel parcel)
  {
    super(parcel);
    this.fetchTimeMs = parcel.readLong();
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    super.writeToParcel(parcel, flags);
    parcel.writeLong(this.fetchTimeMs);
  }

  /**
   * Whether this unit's impression has been logged; client state, not parcelled or serialized.
   */
  @JsonIgnore
  public boolean isImpressionLogged() {
    return impressionLogged;
  }

  @JsonIgnore
  public void markImpressionLogged() {
    impressionLogged = true;
  }
}
