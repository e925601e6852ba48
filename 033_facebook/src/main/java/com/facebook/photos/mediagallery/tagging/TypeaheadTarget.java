/*
 * Holds where the typeahead should appear: the face bottom at its current position and at the
 * target. It also carries an optional face-box id, a face-box flag and a suggestion list that can
 * be replaced. As a SetTagSuggestionsCallback it can receive the results of a suggestion fetch
 * directly.
 */
package com.facebook.photos.mediagallery.tagging;

import android.graphics.PointF;

import com.facebook.tagging.model.SetTagSuggestionsCallback;
import com.facebook.tagging.model.TaggingProfile;
import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;

import java.util.List;

import javax.annotation.Nullable;

public class TypeaheadTarget
    implements SetTagSuggestionsCallback
{

    private final Optional<String> faceBoxId;
    private final PointF currentPosition;
    private final PointF targetPosition;
    private final boolean forFaceBox;
    private ImmutableList<TaggingProfile> tagSuggestions;

    public TypeaheadTarget(@Nullable String s, List<TaggingProfile> list, PointF pointf, PointF pointf1, boolean flag)
    {
        Preconditions.checkNotNull(pointf);
        Preconditions.checkNotNull(pointf1);
        faceBoxId = Optional.fromNullable(s);
        currentPosition = pointf;
        targetPosition = pointf1;
        forFaceBox = flag;
        // The list is copied into an ImmutableList, so later changes to the caller's list don't
        // show here.
        tagSuggestions = ImmutableList.copyOf(list);
    }

    @Override
    public void setTagSuggestions(List<TaggingProfile> list)
    {
        // Replaces the whole list. ImmutableList.copyOf throws on null elements, so every profile
        // passed in must be non-null.
        tagSuggestions = ImmutableList.copyOf(list);
    }

    public Optional<String> getFaceBoxId()
    {
        return faceBoxId;
    }

    public PointF getCurrentPosition()
    {
        // Returns copies, so callers cannot change the stored points through PointF's public
        // fields.
        return new PointF(currentPosition.x, currentPosition.y);
    }

    public PointF getTargetPosition()
    {
        return new PointF(targetPosition.x, targetPosition.y);
    }

    public ImmutableList<TaggingProfile> getTagSuggestions()
    {
        return tagSuggestions;
    }

    public boolean isForFaceBox()
    {
        return forFaceBox;
    }
}
