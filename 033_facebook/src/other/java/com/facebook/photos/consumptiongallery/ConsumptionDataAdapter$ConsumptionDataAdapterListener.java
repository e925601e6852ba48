/*
 * Eighteen callbacks that a listener implements to hear about photo events such as clicks, tag
 * loading, likes, comments, deletion and prefetching. Most are keyed by a long photo ID and some
 * by a String ID. Only onPhotoTagsLoaded hands over loaded objects: tag and face-box lists and a
 * GraphQLPhoto.
 */
package com.facebook.photos.consumptiongallery;

import com.facebook.graphql.model.GraphQLPhoto;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.Tag;

import java.util.List;

public interface ConsumptionDataAdapter$ConsumptionDataAdapterListener {
    void onPhotoClicked(long photoId);

    void onPhotoTagsLoaded(long photoId, List<Tag> tags, List<FaceBox> faceBoxes, GraphQLPhoto photo);

    void onPhotoPositionChanged(long photoId, boolean flag, int first, int second);

    void onPhotoDetailsChanged(long photoId, boolean flag, int first, int second, String firstText, String secondText);

    void onCommentPosted(String id);

    void onCommentAdded(String id, long photoId);

    void onPhotoDismissed(long photoId);

    void onPhotoDeleted(String id);

    /**
     * Takes both a String ID and a long photo ID, as onCommentAdded does; every other callback
     * takes just one kind of ID.
     */
    void onPhotoIdResolved(String id, long photoId);

    void onPhotoFaceTagged(long photoId);

    void onPhotoShared(String id);

    void onPhotoLiked(long photoId);

    void onPhotoUrlLoaded(String id);

    void onPhotoLoadRequested(long photoId);

    void onPhotoPrefetch(long photoId);

    void onPhotoRefresh(long photoId);

    void onPhotoTagged(long photoId);

    void onPhotoUnliked(long photoId);
}
