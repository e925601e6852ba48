package com.facebook.photos.photoset.ui.permalink.edit;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.graphql.model.GraphQLPrivacyOption;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;

/**
 * The privacy options of a shared album, one row each with the album's label for it (from the
 * PrivacyMapping) and the selected one checked. A tap selects the row's option and tells the
 * listener.
 */
public class SharedAlbumPrivacyOptionAdapter extends BaseAdapter {
  private final Context context;
  private final ImmutableList<GraphQLPrivacyOption> options;
  private final PrivacyMapping privacyMapping;
  @Nullable private GraphQLPrivacyOption selectedPrivacy;
  @Nullable private SharedAlbumPrivacyOptionAdapter$OnOptionSelectedListener listener;

  public SharedAlbumPrivacyOptionAdapter(
      Context context, ImmutableList<GraphQLPrivacyOption> options, PrivacyMapping privacyMapping) {
    this.context = context;
    this.options = options;
    this.privacyMapping = privacyMapping;
  }

  public void setSelectedPrivacy(@Nullable GraphQLPrivacyOption selectedPrivacy) {
    this.selectedPrivacy = selectedPrivacy;
    notifyDataSetChanged();
  }

  public void setOnOptionSelectedListener(
      @Nullable SharedAlbumPrivacyOptionAdapter$OnOptionSelectedListener listener) {
    this.listener = listener;
  }

  @Override
  public int getCount() {
    return options.size();
  }

  @Override
  public GraphQLPrivacyOption getItem(int position) {
    return options.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    SharedAlbumPrivacyRowView rowView = convertView instanceof SharedAlbumPrivacyRowView
        ? (SharedAlbumPrivacyRowView) convertView
        : new SharedAlbumPrivacyRowView(context);
    final GraphQLPrivacyOption option = getItem(position);
    rowView.bindOption(option, isSelected(option), privacyMapping.getAlbumLabel(option));
    rowView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        selectedPrivacy = option;
        notifyDataSetChanged();
        if (listener != null) {
          // Every row shows one of the album's options.
          listener.onOptionSelected(option, false);
        }
      }
    });
    return rowView;
  }

  /**
   * The option is the selected one: the same object, or one with the same privacy setting (the
   * selected option arrives in the intent, a copy of the album's).
   */
  private boolean isSelected(GraphQLPrivacyOption option) {
    if (selectedPrivacy == null) {
      return false;
    }
    String privacyJson = option.getLegacyGraphApiPrivacyJson();
    return option.equals(selectedPrivacy)
        || (privacyJson != null && privacyJson.equals(selectedPrivacy.getLegacyGraphApiPrivacyJson()));
  }
}
