/*
 * Backs the life event type list with one flat list that mixes String section headers with life
 * event and category models. notifyDataSetChanged rebuilds that list from the suggestion model
 * before observers are told, so rows reflect the model at that moment. Headers get view type 0 and
 * a SectionHeaderView. All other rows get type 1 and a ContentView, which bindView sets up one way
 * for events and another for categories. Clicks go to the two listeners passed in, with the bound
 * model stored as the view tag for them to read back.
 */
package com.facebook.composer.lifeevent.type;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.facebook.R;
import com.facebook.common.i18n.I18nJoiner;
import com.facebook.composer.lifeevent.protocol.FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel;
import com.facebook.fbui.widget.contentview.ContentView;
import com.facebook.fbui.widget.header.SectionHeaderView;
import com.facebook.graphql.querybuilder.common.CommonGraphQLModels$DefaultImageFieldsModel;
import com.facebook.inject.Assisted;
import com.facebook.widget.listview.FbBaseAdapter;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class ComposerLifeEventTypeListAdapter extends FbBaseAdapter {
  private final View.OnClickListener categoryClickListener;
  private final Context context;
  private final View.OnClickListener eventClickListener;
  private final I18nJoiner joiner;
  /**
   * Starts empty, so getCount is 0 until the first rebuild.
   */
  private ImmutableList items = ImmutableList.of();
  private final ComposerLifeEventTypeSuggestionListModel suggestionList;

  @Inject
  public ComposerLifeEventTypeListAdapter(I18nJoiner i18nJoiner,
      @Assisted Context context,
      @Assisted ComposerLifeEventTypeSuggestionListModel suggestionList,
      @Assisted View.OnClickListener categoryClickListener,
      @Assisted View.OnClickListener eventClickListener) {
    joiner = i18nJoiner;
    this.context = context;
    this.suggestionList = suggestionList;
    this.categoryClickListener = categoryClickListener;
    this.eventClickListener = eventClickListener;
  }

  /**
   * Null becomes an empty list, so getCount and getItem never meet null. The next
   * notifyDataSetChanged overwrites whatever is set here.
   */
  public final void setItems(ImmutableList items) {
    this.items = items == null ? ImmutableList.of() : items;
  }

  @Override
  public final View newView(int viewType, ViewGroup parent) {
    // Header rows get only horizontal padding; content rows also use this value top and bottom.
    int padding = getPixelSize(R.dimen.life_event_type_padding);
    if (viewType == 0) {
      SectionHeaderView sectionHeader = new SectionHeaderView(parent.getContext());
      sectionHeader.setPadding(padding, 0, padding, 0);
      return sectionHeader;
    }
    ContentView childView = new ContentView(parent.getContext());
    int horizontalPadding = getPixelSize(R.dimen.life_event_type_padding_left_right);
    childView.setBackgroundResource(R.drawable.fbui_clickable_list_item_bg_opaque);
    childView.setSubtitleTextAppearance(R.style.TextAppearance_FBUi_Small);
    childView.setPadding(horizontalPadding, padding, horizontalPadding, padding);
    childView.setThumbnailPadding(getPixelSize(R.dimen.life_event_icon_padding));
    return childView;
  }

  @Override
  public final void bindView(Object item, View view, int viewType, ViewGroup parent) {
    // Type 0 rows always hold a String, matching getItemViewType.
    if (viewType == 0) {
      ((SectionHeaderView) view).setTitleText((String) item);
    } else if ((item instanceof FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel)) {
      FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel lifeEvent =
          (FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel) item;
      ContentView childView = (ContentView) view;
      childView.setTitleText(lifeEvent.getDescription());
      // Cleared because events and categories share view type 1, so a recycled row may still show
      // a category subtitle.
      childView.setSubtitleText("");
      childView.setTitleTextAppearance(R.style.TextAppearance_FBUi_Medium);
      childView.setTag(lifeEvent);
      childView.setOnClickListener(this.eventClickListener);
      // A recycled category row shows a chevron aux view, so event rows hide it again.
      childView.setShowAuxView(false);
      CommonGraphQLModels$DefaultImageFieldsModel icon = lifeEvent.getIcon();
      childView.setShowThumbnail(true);
      // A null icon clears the thumbnail so a recycled row does not keep another event's image.
      if (icon == null) {
        childView.setThumbnailUri((Uri) null);
      } else {
        childView.setThumbnailUri(icon.getUri());
        childView.setThumbnailSize(getPixelSize(R.dimen.life_event_icon_size));
      }
    } else if ((item instanceof ComposerLifeEventTypeSuggestionCategoryModel)) {
      ComposerLifeEventTypeSuggestionCategoryModel category = (ComposerLifeEventTypeSuggestionCategoryModel) item;
      ContentView listItem = (ContentView) view;
      listItem.setTitleText(category.getName());
      listItem.setSubtitleText(buildSubtitle(category));
      listItem.setTitleTextAppearance(R.style.TextAppearance_FBUi);
      listItem.setTag(category);
      listItem.setOnClickListener(this.categoryClickListener);
      View auxViewUncast = listItem.getAuxView();
      // The chevron layout is inflated into a row only the first time; a recycled row already has
      // it as its aux view.
      if (auxViewUncast == null) {
        LayoutInflater.from(parent.getContext()).inflate(R.layout.composer_life_event_type_chevron_right, listItem);
        auxViewUncast = listItem.getAuxView();
      }
      if (auxViewUncast != null) {
        ((ImageView) auxViewUncast).setImageResource(R.drawable.chevron_right_light_grey_m);
      }
      listItem.setShowAuxView(true);
      // Categories show no thumbnail; this undoes an earlier event binding on a recycled row.
      listItem.setShowThumbnail(false);
      listItem.setThumbnailSize(ContentView.ThumbnailSize.MEDIUM);
    }
  }

  @Override
  public void notifyDataSetChanged() {
    // The rebuild must come before super notifies observers, or the list would redraw from the old
    // items.
    rebuildItems();
    super.notifyDataSetChanged();
  }

  @Override
  public int getCount() {
    return this.items.size();
  }

  @Override
  public Object getItem(int position) {
    // Positions outside 0 to getCount() - 1 throw from ImmutableList.get.
    return this.items.get(position);
  }

  @Override
  public long getItemId(int id) {
    return (long) id;
  }

  @Override
  public int getItemViewType(int position) {
    // 0 = header
    // 1 = life event or category
    return getItem(position) instanceof String ? 0 : 1;
  }

  @Override
  public int getViewTypeCount() {
    return 2;
  }

  /**
   * The order is suggestions header, suggestions, categories header, categories. For example, 2
   * suggestions and 3 categories give 7 items, with the headers at positions 0 and 3.
   */
  private void rebuildItems() {
    if (this.suggestionList != null) {
      ImmutableList.Builder itemBuilder = new ImmutableList.Builder();
      itemBuilder.add(context.getString(R.string.composer_life_event_type_suggestions));
      itemBuilder.addAll(suggestionList.getSuggestions());
      itemBuilder.add(context.getString(R.string.composer_life_event_type_categories));
      itemBuilder.addAll(suggestionList.getCategories());
      this.items = itemBuilder.build();
      return;
    }
    // Without a suggestion model even the headers are left out, so the list is empty.
    this.items = ImmutableList.of();
  }

  private int getPixelSize(int dimenResId) {
    return this.context.getResources().getDimensionPixelSize(dimenResId);
  }

  private String buildSubtitle(ComposerLifeEventTypeSuggestionCategoryModel category) {
    ImmutableList eventModels = category.getLifeEvents();
    // A category with fewer than 3 events gets no subtitle at all rather than a shorter one. With
    // 5 events, events 4 and 5 are left out.
    if (eventModels.size() < 3) {
      return "";
    }
    // join the descriptions of the first 3 life events of the category
    ImmutableList subsetModels = eventModels.subList(0, 3);
    List stringModels = Lists.newArrayList();
    Iterator iterator = subsetModels.iterator();
    while (iterator.hasNext()) {
      FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel lifeEventModel =
          (FetchLifeEventComposerDataGraphQLModels$LifeEventFieldsModel) iterator.next();
      stringModels.add(lifeEventModel.getDescription());
    }
    return this.joiner.join(stringModels);
  }
}
