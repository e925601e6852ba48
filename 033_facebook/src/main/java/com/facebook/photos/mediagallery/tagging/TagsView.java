/*
 * Frame layout that holds one TagView per tag edge and leaves their placement to a
 * TagsViewLayoutHelper. setTags rebuilds every child from the plain tag edges plus the edges that
 * have a face box, and records each view-to-edge pair in a bidirectional map. It then gives the
 * helper each tag's point together with its face-box rect, if any, and the obstacle rects.
 * getTagForView and resetTagViews work from that map, and updateLayout passes the zoomable image
 * so the helper can reposition the views.
 */
package com.facebook.photos.mediagallery.tagging;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.RectF;

import com.facebook.inject.Assisted;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$FaceBoxInfo;
import com.facebook.photos.data.protocol.PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges;
import com.facebook.photos.tagging.shared.layout.TagWithFacebox;
import com.facebook.photos.tagging.shared.layout.TagsViewLayoutHelper;
import com.facebook.photos.tagging.shared.layout.TagsViewLayoutHelperProvider;
import com.facebook.photos.tagging.ui.TagView;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.images.zoomableimageview.ZoomableImageView;
import com.google.common.base.Preconditions;
import com.google.common.collect.BiMap;
import com.google.common.collect.HashBiMap;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class TagsView extends CustomFrameLayout
{

    /**
     * Bidirectional so setTags can go from an edge back to its view. Edges must be distinct across
     * both inputs of setTags, because HashBiMap.put throws IllegalArgumentException when an edge
     * is already mapped to another view.
     */
    private BiMap<TagView, PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> tagViews;
    private final com.facebook.photos.mediagallery.tagging.MediaTaggingController.TaggingEventHandler taggingEventHandler;
    private TagsViewLayoutHelper<TagView> layoutHelper;
    private FaceBoxInfoUtils faceBoxInfoUtils;

    @Inject
    public TagsView(@Assisted Context context, @Assisted com.facebook.photos.mediagallery.tagging.MediaTaggingController.TaggingEventHandler taggingeventhandler, TagsViewLayoutHelperProvider tagsviewlayouthelperprovider, FaceBoxInfoUtils faceboxinfoutils)
    {
        super(context);
        tagViews = HashBiMap.create();
        taggingEventHandler = taggingeventhandler;
        layoutHelper = tagsviewlayouthelperprovider.createHelper(this);
        faceBoxInfoUtils = faceboxinfoutils;
    }

    public void updateLayout(boolean flag, ZoomableImageView zoomableimageview)
    {
        layoutHelper.updateLayout(zoomableimageview, flag);
    }

    public void setTags(ImmutableList<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> immutablelist, ImmutableSet<RectF> immutableset, ImmutableBiMap<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges, PhotosMetadataGraphQLInterfaces$FaceBoxInfo> immutablebimap)
    {
        // Old views and mappings are dropped first, so each call fully replaces the tags shown.
        removeAllViews();
        tagViews.clear();
        List<PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges> allEdges = Lists.newArrayList(immutablelist);
        // Edges with face boxes are appended after the plain ones, and each edge in the combined
        // list gets its own TagView.
        allEdges.addAll(immutablebimap.keySet());
        for (PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edges : allEdges)
        {
            TagView tagview = createTagView(edges);
            addView(tagview);
            tagViews.put(tagview, edges);
        }

        Map<TagView, TagWithFacebox> tagsWithFaceboxes = Maps.newHashMap();
        // Second pass: every edge now has a view, so the inverse lookup below finds it.
        for (PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edges : allEdges)
        {
            PointF pointf = new PointF((float)edges.getTag().getLocation().getX(), (float)edges.getTag().getLocation().getY());
            PhotosMetadataGraphQLInterfaces$FaceBoxInfo faceboxinfo = immutablebimap.get(edges);
            // An edge that has no entry in the face-box map gets a null rect and is placed by its
            // point alone.
            TagWithFacebox tagwithfacebox = new TagWithFacebox(pointf, faceboxinfo != null ? faceBoxInfoUtils.getRect(faceboxinfo) : null);
            tagsWithFaceboxes.put(tagViews.inverse().get(edges), tagwithfacebox);
        }

        layoutHelper.setObstacleRects(immutableset);
        layoutHelper.setTags(tagsWithFaceboxes);
    }

    private TagView createTagView(PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges edges)
    {
        // The tag text, the false flag and the node id go straight to TagView, and every view
        // shares the same taggingEventHandler.
        return new TagView(getContext(), edges.getTag().getText(), false, edges.getNode().getId(), taggingEventHandler);
    }

    @Nullable
    public PhotosMetadataGraphQLInterfaces$TagInfoQuery$Edges getTagForView(TagView tagview)
    {
        // A null view fails fast; a view not placed by setTags returns null.
        Preconditions.checkNotNull(tagview);
        return tagViews.get(tagview);
    }

    public void resetTagViews()
    {
        // Resets each view placed by the latest setTags call.
        for (TagView tagview : tagViews.keySet())
        {
            tagview.resetState();
        }
    }

}
