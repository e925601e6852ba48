/*
 * Supplies a grid with a fixed placeholder cell followed by channel models, and picks one of two
 * cell layouts for each position. The placeholder is kept at position 0: the constructor adds it,
 * and replaceItems clears the list and adds it back before appending new data. getView tells the
 * two apart by comparing each item by reference with the shared placeholder. The placeholder
 * position gets the inflated new-item layout, and every other position gets a ChannelItemView
 * filled from its model.
 */
package com.facebook.channels;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.facebook.R;
import com.facebook.channels.protocol.ChannelsModel;
import com.facebook.channels.protocol.ChannelsModel$Builder;
import com.facebook.common.errorreporting.FbErrorReporter;
import com.facebook.common.errorreporting.FbErrorReporterImpl;
import com.facebook.inject.InjectorLike;

import java.util.List;

import javax.inject.Inject;

public class ChannelListAdapter extends ArrayAdapter<ChannelsModel> {
  // Placeholder model for the new channel bucket
  private static final ChannelsModel placeholderModel = new ChannelsModel$Builder().build();

  private final Context context;
  private final FbErrorReporter errorReporter;

  private static ChannelListAdapter create(InjectorLike injector) {
    return new ChannelListAdapter(
        injector.getInstance(Context.class),
        (FbErrorReporter) FbErrorReporterImpl.getInstance(injector));
  }

  public static ChannelListAdapter getInstance(InjectorLike injector) {
    return create(injector);
  }

  @Inject
  public ChannelListAdapter(Context context, FbErrorReporter errorReporter) {
    super(context, 0);
    this.context = context;
    this.errorReporter = errorReporter;

    // Because the placeholder is added here, the grid shows the new-item cell before any channel
    // data arrives.
    add(placeholderModel);
  }

  public final void replaceItems(List<ChannelsModel> newData) {
    // clear() also removes the placeholder, so it is added back before the new data to keep it at
    // index 0; for example, three models give four items, with the placeholder at index 0 and the
    // channels at 1 to 3.
    clear();
    add(placeholderModel);
    addItems(newData);
  }

  @TargetApi(11)
  private void addItems(List<ChannelsModel> newData) {
    // ArrayAdapter.addAll exists only from API 11, so older versions fall back to adding the items
    // one at a time.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
      addAll(newData);
    } else {
      for (ChannelsModel newItem : newData) {
        add(newItem);
      }
    }
  }

  @Override
  public int getViewTypeCount() {
    // We need 2 view types here - one for empty placeholder cell and another for actual channels
    return 2;
  }

  /**
   * Uses == rather than equals, so only the shared static placeholder instance maps to type 0.
   */
  @Override
  public int getItemViewType(int position) {
    // The placeholder item uses the new-item layout
    return getItem(position) == placeholderModel ? 0 : 1;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ChannelsModel model = getItem(position);

    return getItemViewType(position) == 0 ?
        getNewItemView(convertView) :
        getChannelView(model, convertView);
  }

  private View getChannelView(ChannelsModel model, View convertView) {
    // A recycled view is cast without a check, which relies on the list passing back only views of
    // the same view type; type 1 views are always ChannelItemView.
    ChannelItemView view = convertView == null ?
        new ChannelItemView(context) :
        (ChannelItemView) convertView;

    view.setName(model.getName());

    view.setPostCount(model.getPostCount());

    if (model.getCoverPhotoUri() != null) {
      // Report a cover image URI that cannot be used
      try {
        view.setCoverImage(Uri.parse(model.getCoverPhotoUri()));
      } catch (Exception e) {
        // A failure is reported without being rethrown, and the cell is still returned with its
        // name and post count set.
        errorReporter.softReport(ChannelListAdapter.class.getSimpleName(), e);
      }
    }

    return view;
  }

  private View getNewItemView(View convertView) {
    // The new-item cell binds no data, so a recycled view can be returned unchanged.
    if (convertView != null) {
      return convertView;
    }

    LayoutInflater inflater = LayoutInflater.from(context);
    return inflater.inflate(R.layout.channel_selector_grid_new_item, null);
  }
}
