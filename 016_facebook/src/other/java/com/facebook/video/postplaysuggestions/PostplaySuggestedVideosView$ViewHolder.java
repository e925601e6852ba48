/*
 * Holds the child views and click listener of one inflated suggestion row; it is kept as the row's
 * tag so recycled rows skip findViewById lookups.
 */
package com.facebook.video.postplaysuggestions;

import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.images.UrlImage;

class PostplaySuggestedVideosView$ViewHolder
{
  public UrlImage thumbnail;
  public FbTextView titleView;
  public FbTextView authorView;
  public FbTextView likeCountView;
  public FbTextView viewCountView;
  public PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter$SuggestedVideoItemViewClickListener clickListener;
}
