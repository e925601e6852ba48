/*
 * Carries the result of the first timeline section fetch (the first section, the section list, the
 * tagged media set, the prompt and the friending possibilities) across Android Parcels and JSON.
 * Each field is final and set once by a constructor. The JSON names come from @JsonProperty. The
 * Parcel constructor and writeToParcel share one fixed field order, so the two must change
 * together.
 */
package com.facebook.timeline.protocol;

import android.os.Parcel;
import android.os.Parcelable;

import com.facebook.graphql.model.GraphQLFriendingPossibilitiesConnection;
import com.facebook.graphql.model.GraphQLMediaSet;
import com.facebook.graphql.model.GraphQLTimelinePrompt;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.fasterxml.jackson.annotation.JsonProperty;

public class TimelineFirstSectionResult
  implements Parcelable
{
  /**
   * Android rebuilds instances through CREATOR, which hands the Parcel to the protected Parcel
   * constructor.
   */
  public static final Parcelable.Creator<TimelineFirstSectionResult> CREATOR = new Parcelable.Creator<TimelineFirstSectionResult>()
  {
    @Override
    public TimelineFirstSectionResult createFromParcel(Parcel parcel)
    {
      return new TimelineFirstSectionResult(parcel);
    }
    
    @Override
    public TimelineFirstSectionResult[] newArray(int size)
    {
      // Returns an array of nulls of the requested size; the caller fills it.
      return new TimelineFirstSectionResult[size];
    }
  };
  @JsonProperty("first_section")
  public final GraphQLTimelineSection firstSection;
  @JsonProperty("friending_possibilities")
  public final GraphQLFriendingPossibilitiesConnection friendingPossibilities;
  @JsonProperty("section_list")
  public final FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields sectionList;
  @JsonProperty("tagged_mediaset")
  public final GraphQLMediaSet taggedMediaSet;
  @JsonProperty("timeline_prompt")
  public final GraphQLTimelinePrompt timelinePrompt;
  
  /**
   * Leaves all five fields null; every final field must be assigned in each constructor.
   */
  protected TimelineFirstSectionResult()
  {
    this.firstSection = null;
    this.sectionList = null;
    this.taggedMediaSet = null;
    this.timelinePrompt = null;
    this.friendingPossibilities = null;
  }
  
  public TimelineFirstSectionResult(GraphQLTimelineSection firstSection, FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields sectionList, GraphQLMediaSet taggedMediaSet, GraphQLTimelinePrompt timelinePrompt, GraphQLFriendingPossibilitiesConnection friendingPossibilities)
  {
    this.firstSection = firstSection;
    this.sectionList = sectionList;
    this.taggedMediaSet = taggedMediaSet;
    this.timelinePrompt = timelinePrompt;
    this.friendingPossibilities = friendingPossibilities;
  }
  
  /**
   * Reads in the same order that writeToParcel writes: firstSection, sectionList, taggedMediaSet,
   * timelinePrompt, friendingPossibilities. Swapping two reads would hand one field's bytes to
   * another.
   */
  protected TimelineFirstSectionResult(Parcel parcel)
  {
    this.firstSection = ((GraphQLTimelineSection)parcel.readParcelable(GraphQLTimelineSection.class.getClassLoader()));
    // sectionList is declared as an interface, so the class loader comes from the concrete model
    // class, TimelineSectionsConnectionFieldsModel.
    this.sectionList = ((FetchTimelineSectionListGraphQLInterfaces$TimelineSectionsConnectionFields)parcel.readParcelable(FetchTimelineSectionListGraphQLModels$TimelineSectionsConnectionFieldsModel.class.getClassLoader()));
    this.taggedMediaSet = ((GraphQLMediaSet)parcel.readParcelable(GraphQLMediaSet.class.getClassLoader()));
    this.timelinePrompt = ((GraphQLTimelinePrompt)parcel.readParcelable(GraphQLTimelinePrompt.class.getClassLoader()));
    this.friendingPossibilities = ((GraphQLFriendingPossibilitiesConnection)parcel.readParcelable(GraphQLFriendingPossibilitiesConnection.class.getClassLoader()));
  }
  
  @Override
  public int describeContents()
  {
    // Returns 0, so the Parcel contents report no special objects such as file descriptors.
    return 0;
  }
  
  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Null fields are written as well, and the Parcel constructor reads them back as null.
    parcel.writeParcelable(this.firstSection, flags);
    parcel.writeParcelable(this.sectionList, flags);
    parcel.writeParcelable(this.taggedMediaSet, flags);
    parcel.writeParcelable(this.timelinePrompt, flags);
    parcel.writeParcelable(this.friendingPossibilities, flags);
  }
}
