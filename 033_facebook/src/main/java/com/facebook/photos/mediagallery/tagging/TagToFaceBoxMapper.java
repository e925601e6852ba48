/*
 * Holds one photo's tags and face boxes and pairs each tag with at most one face box.
 * updateFromMetadata rebuilds all state from scratch. After it runs, tagEdges holds only tags with
 * no pair, faceBoxesByRect only face boxes with no pair (keyed by rectangle), and edgeToFaceBox
 * holds the pairs. The getters return immutable copies, and distances come from TaggingHelper
 * using the tag position and the face box's center and rectangle.
 */
package com.facebook.photos.mediagallery.tagging;

import android.graphics.RectF;

import com.facebook.inject.InjectorLike;
import com.facebook.photos.base.tagging.TaggingHelper;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxInfo;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$MediaMetadata;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges;
import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.ListIterator;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TagToFaceBoxMapper
{
  private final FaceBoxInfoUtils faceBoxInfoUtils;
  /**
   * Tags with no face box after the last update. Pairing removes tags from this list while
   * iterating, so it is a LinkedList.
   */
  private LinkedList<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> tagEdges = Lists.newLinkedList();
  /**
   * Face boxes with no tag, keyed by the rectangle from FaceBoxInfoUtils. The inverse view lets
   * pairing remove a box by value.
   */
  private BiMap<RectF, PhotosMetadataGraphQLInterfaces$FaceBoxInfo> faceBoxesByRect = HashBiMap.create();
  private BiMap<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges, PhotosMetadataGraphQLInterfaces$FaceBoxInfo> edgeToFaceBox = HashBiMap.create();
  private final TaggingHelper taggingHelper;

  @Inject
  public TagToFaceBoxMapper(TaggingHelper taggingHelper, FaceBoxInfoUtils faceBoxInfoUtils)
  {
    this.taggingHelper = taggingHelper;
    this.faceBoxInfoUtils = faceBoxInfoUtils;
  }

  /**
   * Finds the nearest tag that is not yet paired, with no distance limit. The comparison is
   * strict, so on a tie the earlier tag wins. Returns null when no unpaired tag is left.
   */
  @Nullable
  private PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges findClosestEdge(PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo, LinkedList<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> edges)
  {
    double closestDistance = Double.MAX_VALUE;
    PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges closestEdge = null;
    Iterator edgeIterator = edges.iterator();
    while (edgeIterator.hasNext())
    {
      PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edge = (PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges)edgeIterator.next();
      if (!this.edgeToFaceBox.containsKey(edge))
      {
        double distance = computeDistance(edge, faceBoxInfo);
        if (distance < closestDistance)
        {
          closestDistance = distance;
          closestEdge = edge;
        }
      }
    }
    return closestEdge;
  }

  /**
   * Each call constructs a new mapper; no instance is shared.
   */
  public static TagToFaceBoxMapper getInstance(InjectorLike injector)
  {
    return createInstance(injector);
  }

  private static TagToFaceBoxMapper createInstance(InjectorLike injector)
  {
    return new TagToFaceBoxMapper((TaggingHelper)TaggingHelper.getInstance(injector), (FaceBoxInfoUtils)FaceBoxInfoUtils.getInstance(injector));
  }

  public ImmutableBiMap<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges, PhotosMetadataGraphQLInterfaces$FaceBoxInfo> getEdgeFaceBoxMap()
  {
    // A snapshot copy: later updates do not change maps already returned.
    return ImmutableBiMap.copyOf(this.edgeToFaceBox);
  }

  public ImmutableBiMap<RectF, PhotosMetadataGraphQLInterfaces$FaceBoxInfo> getFaceBoxesByRect()
  {
    return ImmutableBiMap.copyOf(this.faceBoxesByRect);
  }

  /**
   * Both checks throw NullPointerException, so a rectangle whose face box is already paired with a
   * tag fails here.
   */
  public PhotosMetadataGraphQLInterfaces$FaceBoxInfo getFaceBoxInfo(RectF rect)
  {
    Preconditions.checkNotNull(rect);
    PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo = this.faceBoxesByRect.get(rect);
    Preconditions.checkNotNull(faceBoxInfo);
    return faceBoxInfo;
  }

  public ImmutableList<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> getTagEdges()
  {
    return ImmutableList.copyOf(this.tagEdges);
  }

  public void updateFromMetadata(@Nullable PhotosMetadataGraphQLInterfaces$MediaMetadata metadata)
  {
    // Everything is cleared first, so null metadata leaves all three collections empty.
    this.tagEdges.clear();
    this.faceBoxesByRect.clear();
    this.edgeToFaceBox.clear();
    if (metadata != null)
    {
      if ((metadata.getTags() != null) && (metadata.getTags().getEdges() != null))
        this.tagEdges.addAll(metadata.getTags().getEdges());
      if ((metadata.getFaceBoxes() != null) && (metadata.getFaceBoxes().getNodes() != null))
      {
        Iterator faceBoxIterator = metadata.getFaceBoxes().getNodes().iterator();
        while (faceBoxIterator.hasNext())
        {
          PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo = (PhotosMetadataGraphQLInterfaces$FaceBoxInfo)faceBoxIterator.next();
          // Two face boxes with equal rectangles share a key, so the later one replaces the
          // earlier. HashBiMap.put throws IllegalArgumentException if the same FaceBoxInfo is
          // already bound to another rectangle.
          this.faceBoxesByRect.put(this.faceBoxInfoUtils.getRect(faceBoxInfo), faceBoxInfo);
        }
      }
      // Pair a tag with its nearest face box under the distance limit, but only when that
      // face box has no nearer unmatched tag; matched pairs leave the unmatched collections.
      ListIterator edgeIterator = this.tagEdges.listIterator();
      while (edgeIterator.hasNext())
      {
        PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edge = (PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges)edgeIterator.next();
        PhotosMetadataGraphQLInterfaces$FaceBoxInfo closestFaceBox = null;
        double closestDistance = Double.MAX_VALUE;
        Iterator candidateIterator = this.faceBoxesByRect.values().iterator();
        while (candidateIterator.hasNext())
        {
          PhotosMetadataGraphQLInterfaces$FaceBoxInfo candidate = (PhotosMetadataGraphQLInterfaces$FaceBoxInfo)candidateIterator.next();
          double distance = computeDistance(edge, candidate);
          // Skips a candidate whose distance is not below 1.5, or is not strictly closer than the
          // current best. For distances 2.0, 0.8 and 0.8, the first fails the limit, the second is
          // kept, and the third ties and is skipped.
          if (!(distance < 1.5D) || ((closestFaceBox != null) && !(distance < closestDistance)))
            continue;
          closestDistance = distance;
          closestFaceBox = candidate;
        }
        // Pairs only if the tag and box are each other's nearest. For example, if tag A is 0.9
        // from box F and tag B is 0.4 from F, visiting A finds that F's nearest tag is B, so A is
        // skipped. B later pairs with F, and A is not revisited, so it stays unpaired even if
        // another box was in range.
        if ((closestFaceBox == null) || (findClosestEdge(closestFaceBox, this.tagEdges) != edge))
          continue;
        this.edgeToFaceBox.put(edge, closestFaceBox);
        // Removing the box through the inverse view keeps later tags from pairing with it.
        this.faceBoxesByRect.inverse().remove(closestFaceBox);
        // Removing through the iterator avoids ConcurrentModificationException and keeps tagEdges
        // limited to unpaired tags.
        edgeIterator.remove();
      }
    }
  }

  private double computeDistance(PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edge, PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceBoxInfo)
  {
    Preconditions.checkNotNull(edge);
    Preconditions.checkNotNull(faceBoxInfo);
    // Passes the tag's position, the face box center and the face box rectangle to TaggingHelper,
    // with each coordinate narrowed from double to float.
    return this.taggingHelper.getDistance((float)edge.getEdgeInfo().getPosition().getX(), (float)edge.getEdgeInfo().getPosition().getY(), (float)faceBoxInfo.getFaceboxCenter().getX(), (float)faceBoxInfo.getFaceboxCenter().getY(), this.faceBoxInfoUtils.getRect(faceBoxInfo));
  }
}
