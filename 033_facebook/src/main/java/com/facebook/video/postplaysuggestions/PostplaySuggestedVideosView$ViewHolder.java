/*
 * Caches the child views and click listener of one inflated suggestion row. It is stored as the
 * row's tag so getView skips lookups on reuse.
 */
package com.facebook.video.postplaysuggestions;

import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
import com.facebook.resources.ui.FbTextView;

class PostplaySuggestedVideosView$ViewHolder {
    public FbTextView title;
    public FbTextView author;
    public FbTextView likeCount;
    public FbTextView viewCount;
    public SimpleDrawableHierarchyView image;
    public PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter$SuggestedVideoItemViewClickListener clickListener;

    PostplaySuggestedVideosView$ViewHolder() {
    }
}
