/*
 * Backs the tag typeahead list, where each row shows a profile's display name and, for non-text
 * profiles, an avatar. The list starts empty and is filled only by the TagTypeaheadFilter that the
 * adapter owns and returns from getFilter. refresh runs that filter with an empty query, which
 * shows the profiles last passed to setProfiles. Results reach the list only while publishing is
 * enabled, and the optional callback decides which profiles are left out.
 */
package com.facebook.photos.tagging.shared;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.executors.AndroidThreadUtil;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.images.UrlImage;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

public class TagTypeaheadAdapter extends ArrayAdapter<TaggingProfile> {
  /**
   * The filter sends non-empty queries here, either synchronously or with a results listener.
   */
  final TagTypeaheadDataSource dataSource;
  TagTypeaheadAdapter$TagTypeaheadAdapterCallback callback;
  /**
   * Shown unchanged for an empty query, so a new list appears only after the next refresh.
   */
  List<TaggingProfile> profiles;
  /**
   * Starts false, so the filter drops every result until enablePublishing is called.
   */
  boolean publishEnabled;
  private Filter filter;
  AndroidThreadUtil threadUtil;

  public TagTypeaheadAdapter(
      Context context,
      TagTypeaheadDataSource dataSource,
      AndroidThreadUtil threadUtil) {
    super(context, R.layout.tag_typeahead_list_item, new ArrayList<TaggingProfile>());
    this.dataSource = dataSource;

    this.filter = new TagTypeaheadFilter(this);

    this.threadUtil = threadUtil;
  }

  public void setCallback(@Nullable TagTypeaheadAdapter$TagTypeaheadAdapterCallback callback) {
    this.callback = callback;
  }

  public void setProfiles(List<TaggingProfile> profiles) {
    this.profiles = profiles;
  }

  public void refresh() {
    filter.filter("");
  }

  public void enablePublishing() {
    publishEnabled = true;
  }

  public void disablePublishing() {
    publishEnabled = false;
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    if (convertView == null) {
      LayoutInflater inflater =
          (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
      convertView =
          inflater.inflate(R.layout.tag_typeahead_list_item, parent, false);
    }

    UrlImage urlImage = (UrlImage) convertView.findViewById(
        R.id.tag_typeahead_list_item_url_image);
    TextView textView = (TextView) convertView.findViewById(
        R.id.tag_typeahead_list_item_text_view);

    TaggingProfile profile = getItem(position);

    urlImage.setPlaceHolderResourceId(R.drawable.no_avatar);

    // Text profiles hide the image but keep its space (INVISIBLE, not GONE), so their names stay
    // aligned with the other rows; non-text profiles without a URL show the no_avatar placeholder.
    if (profile.getImageUrl() != null && profile.getType() != TaggingProfile.Type.TEXT) {
      urlImage.setImageParams(Uri.parse(profile.getImageUrl()));
      urlImage.setVisibility(View.VISIBLE);
    } else if (profile.getType() == TaggingProfile.Type.TEXT) {
      urlImage.setVisibility(View.INVISIBLE);
    } else {
      urlImage.setVisibility(View.VISIBLE);
    }

    // A recycled row can still hold the previous profile's image request, so the request is
    // cleared when this profile has no URL.
    if (profile.getImageUrl() == null) {
      urlImage.setImageParams((FetchImageParams) null);
    }

    textView.setText(profile.getName().getDisplayName());

    return convertView;
  }

  @Override
  public Filter getFilter() {
    return filter;
  }
}
