/*
 * Builds each row of the suggested-videos list from a SuggestedVideo. A row layout is inflated
 * once, and its child views and a click listener are cached in a ViewHolder stored as the view's
 * tag. On every call the image, title, author, like and view counts, text shadows and listener are
 * rebound to the item at that position. Shadow sizes, the inflation context, the shown handler and
 * the entry animator all come from the owning PostplaySuggestedVideosView.
 */
package com.facebook.video.postplaysuggestions;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.facebook.R;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.images.UrlImage;

import java.util.List;

class PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter extends ArrayAdapter<SuggestedVideo> {
  private int layoutResId;
  final PostplaySuggestedVideosView suggestedVideosView;

  public PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter(PostplaySuggestedVideosView suggestedVideosView, Context context, int resource, List<SuggestedVideo> objects)
  {
    super(context, resource, objects);
    this.suggestedVideosView = suggestedVideosView;
    // The layout id passed to the superclass is kept here because getView inflates rows itself
    // instead of using ArrayAdapter's default view creation.
    this.layoutResId = resource;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent)
  {
    SuggestedVideo item = getItem(position);
    PostplaySuggestedVideosView$ViewHolder holder = null;
    View view = convertView;
    if (view == null)
    {
      // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE key. attachToRoot is false on the
      // next line because the ListView adds the returned row to parent itself.
      LayoutInflater vi = (LayoutInflater)this.suggestedVideosView.context.getSystemService("layout_inflater");
      view = vi.inflate(this.layoutResId, parent, false);
      holder = new PostplaySuggestedVideosView$ViewHolder();
      holder.thumbnail = ((UrlImage)view.findViewById(R.id.video_suggestion_video_image));
      holder.titleView = ((FbTextView)view.findViewById(R.id.video_suggestion_video_title));
      holder.authorView = ((FbTextView)view.findViewById(R.id.video_suggestion_video_author));
      holder.likeCountView = ((FbTextView)view.findViewById(R.id.video_suggestion_like_count));
      holder.viewCountView = ((FbTextView)view.findViewById(R.id.video_suggestion_view_count));
      // One listener is made per inflated row. It is reused when the row is recycled and is
      // pointed at the current item near the end of getView.
      holder.clickListener = new PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter$SuggestedVideoItemViewClickListener(this);
      view.setOnClickListener(holder.clickListener);
      // The shown handler fires only when a new row view is inflated, so rebinding a recycled row
      // does not report its item again.
      this.suggestedVideosView.onShownHandler.onSuggestionShown(item);
      view.setTag(holder);
    }
    else {
      holder = (PostplaySuggestedVideosView$ViewHolder)view.getTag();
    }
    // A null field clears whatever image or text the recycled row last showed.
    if (item.getImageUrl() != null) {
      holder.thumbnail.setImageParams(Uri.parse(item.getImageUrl()));
    } else {
      holder.thumbnail.setImageParams((Uri) null);
    }
    if (item.getTitle() != null) {
      holder.titleView.setText(item.getTitle());
      // Radius and both offsets use the same dimension, and the shadow takes the view's current
      // text color. For example, a dimension of 2 gives radius 2 at offset (2, 2).
      holder.titleView.setShadowLayer(this.suggestedVideosView.titleTextShadow, this.suggestedVideosView.titleTextShadow, this.suggestedVideosView.titleTextShadow, holder.titleView.getCurrentTextColor());
    } else {
      holder.titleView.setText(null);
    }
    if (item.getAuthorName() != null) {
      holder.authorView.setText(item.getAuthorName());
      holder.authorView.setShadowLayer(this.suggestedVideosView.authorTextShadow, this.suggestedVideosView.authorTextShadow, this.suggestedVideosView.authorTextShadow, holder.authorView.getCurrentTextColor());
    } else {
      holder.authorView.setText(null);
    }
    // Counts below 1000 are shown as the raw number. From 1000 up, integer division truncates, so
    // 1999 likes passes 1 to the suggested_video_likes_count_k string.
    if (item.getLikeCount() < 1000)
      holder.likeCountView.setText(String.valueOf(item.getLikeCount()));
    else {
      holder.likeCountView.setText(this.suggestedVideosView.getResources().getString(R.string.suggested_video_likes_count_k, new Object[] { Integer.valueOf(item.getLikeCount() / 1000) }));
    }

    holder.likeCountView.setShadowLayer(this.suggestedVideosView.likesViewsTextShadow, this.suggestedVideosView.likesViewsTextShadow, this.suggestedVideosView.likesViewsTextShadow, holder.likeCountView.getCurrentTextColor());

    // Visibility 8 is View.GONE and 0 is View.VISIBLE. Both non-zero branches set VISIBLE again
    // because a recycled row may have been hidden for an earlier item with zero views. For
    // example, 450 views formats 450 and 12345 views formats 12.
    if (item.getViewCount() == 0)
      holder.viewCountView.setVisibility(8);
    else if (item.getViewCount() < 1000) {
      holder.viewCountView.setVisibility(0);
      holder.viewCountView.setText(this.suggestedVideosView.getResources().getString(R.string.suggested_video_views, new Object[] { Integer.valueOf(item.getViewCount()) }));
    }
    else {
      holder.viewCountView.setVisibility(0);
      holder.viewCountView.setText(this.suggestedVideosView.getResources().getString(R.string.suggested_video_views_count_k, new Object[] { Integer.valueOf(item.getViewCount() / 1000) }));
    }

    holder.viewCountView.setShadowLayer(this.suggestedVideosView.likesViewsTextShadow, this.suggestedVideosView.likesViewsTextShadow, this.suggestedVideosView.likesViewsTextShadow, holder.viewCountView.getCurrentTextColor());

    // This must run on every bind, recycled or not, or a click on a reused row would act on the
    // item that row showed before.
    holder.clickListener.setSuggestedVideo(item);
    // Entry animation is requested on every bind, including rebinds of recycled rows.
    this.suggestedVideosView.listAnimator.animateEntry(position, view, parent);
    return view;
  }
}
