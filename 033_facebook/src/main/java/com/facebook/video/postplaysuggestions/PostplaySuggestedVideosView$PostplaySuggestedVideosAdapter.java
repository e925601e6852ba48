/*
 * Builds one row per suggested video for the postplay list, reusing recycled rows through a view
 * holder stored as each row's tag. Each getView call fills the image, title, author and counts
 * from the item. It applies shadows whose sizes the owning view read from dimension resources,
 * points the row's click listener at the item, and hands the row to the owning view's entry
 * animator. The shown handler is notified only when a row is first inflated, so rebinding a
 * recycled row does not notify it again.
 */
package com.facebook.video.postplaysuggestions;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.facebook.R;
import com.facebook.drawablehierarchy.view.SimpleDrawableHierarchyView;
import com.facebook.resources.ui.FbTextView;

import java.util.List;

class PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter extends ArrayAdapter<SuggestedVideo> {
    final PostplaySuggestedVideosView suggestedVideosView;
    private int resourceId;

    public PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter(PostplaySuggestedVideosView postplaySuggestedVideosView, Context inflater, int viewResourceId, List<SuggestedVideo> objects) {
        super(inflater, viewResourceId, objects);
        this.suggestedVideosView = postplaySuggestedVideosView;
        this.resourceId = viewResourceId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SuggestedVideo suggestedVideo = (SuggestedVideo) getItem(position);
        int viewCount;
        PostplaySuggestedVideosView$ViewHolder holder;
        if (convertView == null) {
            // Inflating with attachToRoot false lets the ListView add the row itself. The holder
            // caches the child lookups so recycled rows skip findViewById.
            convertView = ((LayoutInflater) this.suggestedVideosView.viewContext.getSystemService("layout_inflater")).inflate(this.resourceId, parent, false);
            holder = new PostplaySuggestedVideosView$ViewHolder();
            holder.image = (SimpleDrawableHierarchyView) convertView.findViewById(R.id.video_suggestion_video_image);
            holder.title = (FbTextView) convertView.findViewById(R.id.video_suggestion_video_title);
            holder.author = (FbTextView) convertView.findViewById(R.id.video_suggestion_video_author);
            holder.likeCount = (FbTextView) convertView.findViewById(R.id.video_suggestion_like_count);
            holder.viewCount = (FbTextView) convertView.findViewById(R.id.video_suggestion_view_count);
            // One listener is created per row; on reuse only its target video changes, through
            // setSuggestedVideo below.
            holder.clickListener = new PostplaySuggestedVideosView$PostplaySuggestedVideosAdapter$SuggestedVideoItemViewClickListener(this);
            convertView.setOnClickListener(holder.clickListener);
            // This is called only here, so a recycled row shown for another position does not
            // report that item. suggestionShownHandler must be set before rows are built, or this
            // throws NullPointerException.
            this.suggestedVideosView.suggestionShownHandler.onSuggestionShown(suggestedVideo);
            convertView.setTag(holder);
        } else {
            // Reused rows carry the holder set in the branch above.
            holder = (PostplaySuggestedVideosView$ViewHolder) convertView.getTag();
        }
        // A null image, title or author clears whatever a recycled row showed before.
        if (suggestedVideo.getImageUri() != null) {
            holder.image.setImageURI(Uri.parse(suggestedVideo.getImageUri()));
        } else {
            holder.image.setImageURI(null);
        }
        if (suggestedVideo.getTitle() != null) {
            holder.title.setText(suggestedVideo.getTitle());
            // The shadow radius and both offsets share one dimension value and use the text's
            // current color.
            holder.title.setShadowLayer(this.suggestedVideosView.videoTitleShadow, this.suggestedVideosView.videoTitleShadow, this.suggestedVideosView.videoTitleShadow, holder.title.getCurrentTextColor());
        } else {
            holder.title.setText(null);
        }
        if (suggestedVideo.getAuthor() != null) {
            holder.author.setText(suggestedVideo.getAuthor());
            holder.author.setShadowLayer(this.suggestedVideosView.videoAuthorShadow, this.suggestedVideosView.videoAuthorShadow, this.suggestedVideosView.videoAuthorShadow, holder.author.getCurrentTextColor());
        } else {
            holder.author.setText(null);
        }
        // Below 1000 the raw count is shown, so 999 prints 999. From 1000 up, integer division
        // truncates to thousands, so 1500 becomes 1 in the _k string.
        if (suggestedVideo.getLikeCount() < 1000) {
            holder.likeCount.setText(String.valueOf(suggestedVideo.getLikeCount()));
        } else {
            holder.likeCount.setText(this.suggestedVideosView.getResources().getString(R.string.suggested_video_likes_count_k, new Object[]{Integer.valueOf(suggestedVideo.getLikeCount() / 1000)}));
        }
        holder.likeCount.setShadowLayer(this.suggestedVideosView.likesViewsShadow, this.suggestedVideosView.likesViewsShadow, this.suggestedVideosView.likesViewsShadow, holder.likeCount.getCurrentTextColor());
        // Zero views hides the field. The other branches must set VISIBLE again because a recycled
        // row may have been hidden.
        if (suggestedVideo.getViewCount() == 0) {
            holder.viewCount.setVisibility(View.GONE);
        } else if (suggestedVideo.getViewCount() < 1000) {
            holder.viewCount.setVisibility(View.VISIBLE);
            holder.viewCount.setText(this.suggestedVideosView.getResources().getString(R.string.suggested_video_views, new Object[]{Integer.valueOf(suggestedVideo.getViewCount())}));
        } else {
            // For example, 25900 views gives 25.
            viewCount = suggestedVideo.getViewCount() / 1000;
            holder.viewCount.setVisibility(View.VISIBLE);
            holder.viewCount.setText(this.suggestedVideosView.getResources().getString(R.string.suggested_video_views_count_k, new Object[]{Integer.valueOf(viewCount)}));
        }
        holder.viewCount.setShadowLayer(this.suggestedVideosView.likesViewsShadow, this.suggestedVideosView.likesViewsShadow, this.suggestedVideosView.likesViewsShadow, holder.viewCount.getCurrentTextColor());
        // This must run on every call, because a recycled row's listener still points at its
        // previous item.
        holder.clickListener.setSuggestedVideo(suggestedVideo);
        // The animator receives every bound row together with its position.
        this.suggestedVideosView.entryAnimator.onGetView(position, convertView, parent);
        return convertView;
    }
}
