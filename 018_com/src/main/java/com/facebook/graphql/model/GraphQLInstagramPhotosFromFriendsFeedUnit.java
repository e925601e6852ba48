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
  public void setPosition(int position)
  {
    this.position = position;
  }
  
  @Override
  public int getPosition()
  {
    return this.position;
  }
  
  /**
   * Flattens every photo of every item into one list in item order, then photo order. Each photo
   * is paired with the unit's tracking and its item's tracking. Null or empty item and photo lists
   * add nothing, so the result can be empty but is never null. Example: items holding 2 and 3
   * photos give 5 entries. The list is built once and cached, so later changes to igPffItems do
   * not show up.
   */
  @Override
  public List<InstagramPhotosFromFriendsPhoto> getPhotos()
  {
    if (this.photosCache != null) {
      return this.photosCache;
    }
    ImmutableList.Builder builder = new ImmutableList.Builder();
    if ((this.igPffItems != null) && (!this.igPffItems.isEmpty()))
    {
      Iterator itemIterator = this.igPffItems.iterator();
      while (itemIterator.hasNext())
      {
        GraphQLInstagramPhotosFromFriendsFeedUnitItem item = (GraphQLInstagramPhotosFromFriendsFeedUnitItem)itemIterator.next();
        if ((item.photos != null) && (!item.photos.isEmpty()))
        {
          Iterator photoIterator = item.photos.iterator();
          while (photoIterator.hasNext())
          {
            GraphQLPhoto photo = (GraphQLPhoto)photoIterator.next();
            builder.add(new InstagramPhotosFromFriendsPhoto(photo, this.tracking, item.tracking));
          }
        }
      }
    }
    this.photosCache = builder.build();
    return this.photosCache;
  }
  
  @Override
  public GraphQLTextWithEntities getTitle()
  {
    return null;
  }
  
  @Override
  public long getTotalCount()
  {
    return 0L;
  }
  
  @Override
  public List<? extends ItemListFeedUnitItem> getItemListItems()
  {
    return ImmutableList.copyOf(this.igPffItems);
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
  
  @Override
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
}
