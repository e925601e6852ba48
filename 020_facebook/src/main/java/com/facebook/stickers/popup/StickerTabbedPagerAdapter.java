/*
 * Supplies the tab icons and page views for a tabbed sticker popup. It picks each one from the tab
 * item: the store, recent and search tabs are matched by identity against constants on
 * StickerPopup, and pack tabs are matched by their item class. Pages built here pass sticker
 * clicks, button presses and search events to one Listener. That listener is read when each event
 * happens, so it can be set after the views exist. The recent stickers list is shared:
 * setRecentStickers updates the search container at once, and the last built recent grid picks it
 * up when the recent tab is next selected. Grid pages read their column count from the sizes given
 * to setSizes, so that call must come before any grid page is built.
 */
package com.facebook.stickers.popup;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;

import com.facebook.R;
import com.facebook.common.gridlayoututils.GridSizingCalculator;
import com.facebook.common.util.ContextUtils;
import com.facebook.inject.Assisted;
import com.facebook.messaging.tabbedpager.ItemBasedTabbedPagerAdapter;
import com.facebook.prefs.shared.FbSharedPreferences;
import com.facebook.resources.ui.FbButton;
import com.facebook.resources.ui.FbTextView;
import com.facebook.stickers.client.IsStickerStoreNewBadgeEnabled;
import com.facebook.stickers.client.StickerAssetManager;
import com.facebook.stickers.model.Sticker;
import com.facebook.stickers.model.StickerPack;
import com.facebook.stickers.preferences.StickerPrefKeys;
import com.facebook.stickers.search.ExpandableFrameLayout;
import com.facebook.stickers.search.StickerSearchContainer;
import com.facebook.stickers.ui.StickerGridViewAdapter;
import com.facebook.stickers.ui.StickerGridViewAdapter$Listener;
import com.facebook.stickers.ui.StickerGridViewAdapterProvider;
import com.facebook.widget.images.UrlImage;
import com.google.common.collect.ImmutableList;

import java.text.DecimalFormat;
import java.util.List;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Provider;

class StickerTabbedPagerAdapter implements ItemBasedTabbedPagerAdapter<StickerPopupTabItem> {

  /**
   * Callbacks raised by the pages this adapter builds; in onStickerClicked, the source is the
   * search tab item's debug name for search clicks, or the product id passed up by a grid adapter.
   */
  interface Listener {
    void onStoreButtonClicked();

    void onStickerClicked(Sticker sticker, String source);

    void onStickerLongClicked(Sticker sticker);

    void onSearchStarted();

    void onSearchEnded();

    void onViewPackClicked(StickerPack pack);

    void onDownloadPackClicked(StickerPack pack);
  }
  
  private final Resources resources;
  private final StickerGridViewAdapterProvider gridAdapterProvider;
  private final Provider<Boolean> newBadgeEnabledProvider;

  private final Context context;
  private final LayoutInflater inflater;
  
  /**
   * Drawable placed over promoted pack tabs, taken from the stickerTabPromotedIcon theme attribute
   * with the bundled promoted icon as default.
   */
  private final int foregroundResourceId;

  /**
   * Never null: it starts empty and is replaced by an immutable copy in setRecentStickers, so
   * later changes to the caller's list do not reach it.
   */
  private ImmutableList<Sticker> recentStickers;

  /**
   * Null until the search page is first built; each later build of that page replaces it.
   */
  @Nullable
  private StickerSearchContainer searchContainer;
  /**
   * Grid sizing shared by the recent and pack grids; null until setSizes is called.
   */
  private GridSizingCalculator.Sizes sizes;

  StickerTabbedPagerAdapter.Listener listener;
  
  /**
   * Promo dot layer inside the search tab's icon, kept so that selecting the search tab can hide
   * it; it stays null when the tab was built after the search tab had already been visited.
   */
  private Drawable promoDotDrawable;

  private final FbSharedPreferences prefs;

  /**
   * The recent-stickers grid built last, refreshed from recentStickers each time the recent tab is
   * selected; pack grids are not stored here.
   */
  private GridView gridView;

  private final StickerAssetManager assetManager;
  private final StickerPopupLogger logger;

  @Inject
  StickerTabbedPagerAdapter(
      Resources resources,
      StickerAssetManager assetManager,
      StickerPopupLogger logger,
      FbSharedPreferences prefs,
      StickerGridViewAdapterProvider gridAdapterProvider,
      @IsStickerStoreNewBadgeEnabled Provider<Boolean> newBadgeEnabledProvider,
      @Assisted Context context,
      @Assisted LayoutInflater inflater) {
    // Starts empty so pages built before setRecentStickers show no stickers instead of failing on
    // a null list.
    this.recentStickers = ImmutableList.of();
    this.resources = resources;
    this.assetManager = assetManager;
    this.logger = logger;
    this.prefs = prefs;
    this.gridAdapterProvider = gridAdapterProvider;
    this.newBadgeEnabledProvider = newBadgeEnabledProvider;
    this.context = context;
    this.inflater = inflater;
    // Resolved once at construction, so every promoted tab built by this adapter uses the same
    // foreground.
    this.foregroundResourceId = ContextUtils.resolveResourceId(this.context, R.attr.stickerTabPromotedIcon,
        R.drawable.orca_stickers_promoted_tab_icon);
  }

  void setSizes(GridSizingCalculator.Sizes sizes) {
    this.sizes = sizes;
  }

  void setListener(StickerTabbedPagerAdapter.Listener listener) {
    this.listener = listener;
  }

  /**
   * Keeps a copy for grids built later and pushes the list into an existing search page right
   * away; an existing recent grid only sees it when its tab is next selected.
   */
  void setRecentStickers(List<Sticker> stickers) {
    this.recentStickers = ImmutableList.copyOf(stickers);
    if (searchContainer != null) {
      searchContainer.setRecentStickers(stickers);
    }
  }

  @Override
  public String getTabTitle(StickerPopupTabItem item) {
    return item.debugName;
  }

  @Override
  public int getTabWidth() {
    return resources.getDimensionPixelSize(R.dimen.sticker_popup_tab_width);
  }

  @Override
  public int getTabSpanSize(StickerPopupTabItem item) {
    return -1;
  }

  @Override
  public int getTabSpanOffset(StickerPopupTabItem item) {
    return 0;
  }

  /**
   * Fixed tabs are matched by reference, so an item that is equal to a constant but a different
   * object falls through to the class checks; an item that matches nothing throws.
   */
  @Override
  public View getTabView(StickerPopupTabItem item, @Nullable View convertView, ViewGroup container) {
    View tabView;
    if (item == StickerPopup.STORE_TAB) {
      tabView = createStoreTab(convertView, container);
    } else if (item == StickerPopup.RECENT_TAB) {
      tabView = createRecentTab(convertView, container);
    } else if (item == StickerPopup.SEARCH_TAB) {
      tabView = createSearchTab(convertView, container);
    } else if (item instanceof StickerPopupPackPopupTabItem) {
      tabView = createPackTab((StickerPopupPackPopupTabItem) item, convertView, container);
    } else if (item instanceof StickerPopupPackPromotedTabItem) {
      tabView = createPromotedTab((StickerPopupPackPromotedTabItem) item, convertView, container);
    } else {
      throw new IllegalArgumentException("Unknown item type");
    }
    return tabView;
  }

  @Override
  public int getViewTypeCount() {
    return 1;
  }

  @Override
  public void onTabViewRecycled(StickerPopupTabItem item, View convertView) {
  }

  /**
   * convertView is not used, so each call builds a new page; an unknown item returns null here
   * instead of throwing.
   */
  @Override
  public View getPageView(StickerPopupTabItem item, @Nullable View convertView, ViewGroup container) {
    if (item == StickerPopup.STORE_TAB) {
      return createStorePage(container);
    } else if (item == StickerPopup.RECENT_TAB) {
      return createStickerGrid(item);
    } else if (item == StickerPopup.SEARCH_TAB) {
      return createSearchPage(item);
    } else if (item instanceof StickerPopupPackPopupTabItem) {
      return createPackPage((StickerPopupPackPopupTabItem) item);
    } else if (item instanceof StickerPopupPackPromotedTabItem) {
      return createPromotedPage((StickerPopupPackPromotedTabItem) item, container);
    } else {
      return null;
    }
  }

  /**
   * Selecting the store tab clears the stored store badge and logs nothing; the other tabs that
   * are recognized are logged, with the flag set to true only for promoted packs.
   */
  @Override
  public void onTabSelected(StickerPopupTabItem item) {
    if (item == StickerPopup.STORE_TAB) {
      prefs.edit()
        .remove(StickerPrefKeys.STORE_BADGE)
        .commit();
    } else if (item == StickerPopup.RECENT_TAB) {
      // Null until the recent page has been built; the grid's adapter is the
      // StickerGridViewAdapter set in createStickerGrid.
      if (gridView != null) {
        StickerGridViewAdapter adapter =
            (StickerGridViewAdapter) gridView.getAdapter();
        // Pushes a copy of the current list so the grid shows setRecentStickers calls made after
        // it was built.
        adapter.setStickers(ImmutableList.copyOf(recentStickers));
      }
      logger.logTabSelected(item.debugName, false);
    } else if (item == StickerPopup.SEARCH_TAB) {
      // Hides the dot in the current icon by making it fully transparent; saving the visited flag
      // below makes later builds of the search tab use the plain icon.
      if (promoDotDrawable != null) {
        promoDotDrawable.setAlpha(0);
      }
      prefs.edit()
        .putBoolean(StickerPrefKeys.SEARCH_TAB_VISITED, true)
        .commit();
      logger.logTabSelected(item.debugName, false);
    } else if (item instanceof StickerPopupPackPopupTabItem) {
      logger.logTabSelected(item.debugName, false);
    } else if (item instanceof StickerPopupPackPromotedTabItem) {
      logger.logTabSelected(item.debugName, true);
    }
  }
  
  @Override
  public void onTabUnselected(StickerPopupTabItem item) {
  }

  /**
   * Always inflates a new layout; when getNewPackBadgeText returns null, the badge keeps the
   * visibility set in the layout.
   */
  private FrameLayout createStoreTab(@Nullable View convertView, ViewGroup container) {
    FrameLayout root = (FrameLayout) inflater.inflate(
        R.layout.orca_sticker_tab_store,
        container,
        false);

    UrlImage image = (UrlImage) root.findViewById(R.id.store_image);
    FbTextView badge = (FbTextView) root.findViewById(R.id.store_button_badge);

    String badgeText = getNewPackBadgeText();
    if (badgeText != null) {
      badge.setText(badgeText);
      badge.setVisibility(View.VISIBLE);
    }

    image.setPlaceHolderResourceId(R.drawable.orca_stickers_store_tab_new);
    image.setContentDescription(context.getString(R.string.sticker_popup_store_desc));

    return root;
  }

  /**
   * Returns the new pack badge text if the new badge is enabled and the stored new pack count is
   * > 0. Counts above 9 use the max new pack count text instead.
   */
  private String getNewPackBadgeText() {
    // When the gate is off, this returns null without reading the stored count.
    if (!newBadgeEnabledProvider.get()) {
      return null;
    }
    int newPackCount = prefs.getInt(StickerPrefKeys.NEW_PACK_COUNT, 0);
    if (newPackCount > 0) {
      // For example, a count of 4 gives "4", a count of 12 gives the max text formatted with 9,
      // and 0 or a negative count gives null.
      if (newPackCount <= 9) {
        return Integer.toString(newPackCount);
      } else {
        return resources.getString(R.string.max_new_pack_count_text, 9);
      }
    }
    return null;
  }

  /**
   * Until the search tab has been visited, its icon is a layered drawable with a promo dot;
   * onTabSelected hides that dot through promoDotDrawable.
   */
  private View createSearchTab(@Nullable View convertView, ViewGroup container) {
    StickerPopupTabView tabView = obtainTabView(convertView, container);
    Boolean hideDot = prefs.getBoolean(StickerPrefKeys.SEARCH_TAB_VISITED, false);
    if (hideDot) {
      tabView.setPlaceHolderResourceId(R.drawable.orca_stickers_search_tab);
    } else {
      // The cast below needs this drawable to be a LayerDrawable; findDrawableByLayerId gives null
      // if the dot layer id is not in it.
      Drawable promo = context.getResources().getDrawable(R.drawable.orca_stickers_search_tab_with_promo);
      promoDotDrawable = ((LayerDrawable) promo).findDrawableByLayerId(R.id.orca_stickers_search_promo_dot);
      tabView.setPlaceHolderDrawable(promo);
    }
    return tabView;
  }
  
  private View createRecentTab(@Nullable View convertView, ViewGroup container) {
    StickerPopupTabView tabView = obtainTabView(convertView, container);
    tabView.setPlaceHolderResourceId(R.drawable.orca_stickers_recent_tab);
    tabView.setContentDescription(context.getString(R.string.recent_stickers));
    return tabView;
  }

  /**
   * Shows the pack thumbnail, with a fixed placeholder until it loads, and uses the pack
   * description for accessibility.
   */
  private View createPackTab(
      StickerPopupPackPopupTabItem item,
      @Nullable View convertView,
      ViewGroup container) {
    StickerPopupTabView tabView = obtainTabView(convertView, container);
    StickerPack pack = item.stickerPack;
    tabView.setImageUri(pack.getThumbnailUri());
    tabView.setPlaceHolderResourceId(R.drawable.emoji_category_people);
    tabView.setContentDescription(pack.getDescription());
    return tabView;
  }

  /**
   * Same as a pack tab, plus the promoted foreground and a description built from the pack name.
   */
  private View createPromotedTab(
      StickerPopupPackPromotedTabItem item,
      @Nullable View convertView,
      ViewGroup container) {
    StickerPopupTabView tabView = obtainTabView(convertView, container);
    StickerPack pack = item.stickerPack;
    tabView.setImageUri(pack.getThumbnailUri());
    tabView.setPlaceHolderResourceId(R.drawable.emoji_category_people);
    tabView.setForegroundResourceId(foregroundResourceId);
    tabView.setContentDescription(context.getString(R.string.sticker_popup_pack_name_desc, pack.getName()));
    return tabView;
  }

  /**
   * Reuses convertView only when it is a StickerPopupTabView, resetting it first so settings from
   * its previous item, such as a promoted foreground, do not carry over; any other view, or null,
   * gets a new one from the container's context.
   */
  private StickerPopupTabView obtainTabView(@Nullable View convertView, ViewGroup container) {
    StickerPopupTabView tabView;
    if (convertView instanceof StickerPopupTabView) {
      tabView = (StickerPopupTabView) convertView;
      tabView.reset();
    } else {
      tabView = new StickerPopupTabView(container.getContext());
    }
    return tabView;
  }

  /**
   * The button reads the listener field on each click, so a listener set after this page is built
   * still gets the event.
   */
  private View createStorePage(ViewGroup container) {
    View view = inflater.inflate(
        R.layout.orca_sticker_popup_store_page,
        container,
        false);

    FbButton visitStoreButton = (FbButton) view.findViewById(R.id.sticker_store_button);
    visitStoreButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onStoreButtonClicked();
        }
      }
    });

    return view;
  }

  /**
   * Builds the recent grid from a copy of recentStickers taken at build time; each build replaces
   * gridView, so onTabSelected only refreshes the newest one.
   */
  private View createStickerGrid(final StickerPopupTabItem item) {
    StickerGridViewAdapter adapter = gridAdapterProvider.createAdapter(context, item.debugName, sizes);
    adapter.setStickers(ImmutableList.copyOf(recentStickers));
    adapter.setListener(new StickerGridViewAdapter$Listener() {

      @Override
      public void onStickerClicked(Sticker sticker, String stickerProductId) {
        if (listener != null) {
          listener.onStickerClicked(sticker, stickerProductId);
        }
      }

      @Override
      public void onStickerLongClicked(Sticker sticker) {
        if (listener != null) {
          listener.onStickerLongClicked(sticker);
        }
      }
    });

    GridView gridView = new GridView(context);
    // Reads sizes, so setSizes must have been called before this page is built.
    gridView.setNumColumns(sizes.getNumColumns());
    gridView.setGravity(Gravity.CENTER);
    gridView.setAdapter(adapter);

    this.gridView = gridView;
    return gridView;
  }

  /**
   * Replaces searchContainer with a new one filled with recentStickers and wrapped in an
   * ExpandableFrameLayout; sticker clicks report the search tab's debug name as their source.
   */
  private View createSearchPage(final StickerPopupTabItem item) {
    ExpandableFrameLayout searchContainerRoot = new ExpandableFrameLayout(context);
    searchContainer = new StickerSearchContainer(context);
    searchContainer.setRecentStickers(recentStickers);
    searchContainer.setStickerSearchListener(new StickerSearchContainer.StickerSearchListener() {
      @Override
      public void onStickerClicked(Sticker sticker) {
        if (listener != null) {
          listener.onStickerClicked(sticker, item.debugName);
        }
      }

      @Override
      public void onSearchStarted() {
        listener.onSearchStarted();
      }

      @Override
      public void onSearchEnded() {
        listener.onSearchEnded();
      }
    });
    searchContainerRoot.addView(searchContainer);
    return searchContainerRoot;
  }

  /**
   * Works like createStickerGrid but is filled with the pack's own stickers, and the grid is not
   * kept in a field, so pack pages are never refreshed when selected.
   */
  private View createPackPage(final StickerPopupPackPopupTabItem item) {
    ImmutableList<Sticker> stickers =
        ImmutableList.copyOf(item.stickers);

    StickerGridViewAdapter adapter = gridAdapterProvider.createAdapter(context, item.debugName, sizes);
    adapter.setStickers(stickers);
    adapter.setListener(new StickerGridViewAdapter$Listener() {

      @Override
      public void onStickerClicked(Sticker sticker, String stickerProductId) {
        if (listener != null) {
          listener.onStickerClicked(sticker, stickerProductId);
        }
      }

      @Override
      public void onStickerLongClicked(Sticker sticker) {
        if (listener != null) {
          listener.onStickerLongClicked(sticker);
        }
      }
    });

    GridView gridView = new GridView(context);
    gridView.setNumColumns(sizes.getNumColumns());
    gridView.setGravity(Gravity.CENTER);
    gridView.setAdapter(adapter);

    return gridView;
  }

  private View createPromotedPage(StickerPopupPackPromotedTabItem item, ViewGroup container) {
    View view = inflater.inflate(
        R.layout.orca_sticker_popup_promoted_page,
        container,
        false);

    UrlImage thumbnail = (UrlImage) view.findViewById(R.id.thumbnail);
    FbTextView name = (FbTextView) view.findViewById(R.id.name);
    FbTextView artist = (FbTextView) view.findViewById(R.id.artist);
    FbTextView price = (FbTextView) view.findViewById(R.id.price);
    FbTextView description = (FbTextView) view.findViewById(R.id.description);
    Button viewButton = (Button) view.findViewById(R.id.view_button);
    Button downloadButton = (Button) view.findViewById(R.id.download_button);

    // Final so that the click listeners below can capture it.
    final StickerPack pack = item.stickerPack;

    thumbnail.setImageParams(pack.getThumbnailUri());
    name.setText(pack.getName());
    artist.setText(pack.getArtist());

    // A price of 0 shows the free text; any other value is divided by 100 before formatting, so
    // 199 gives 1.99, shown as "$1.99".
    DecimalFormat df = null;
    if (pack.getPrice() != 0) {
      df = new DecimalFormat("$0.00");
    }

    if (df == null) {
      price.setText(R.string.sticker_store_price_free);
    } else {
      price.setText(df.format(pack.getPrice() / 100.0));
    }

    description.setText(pack.getDescription());

    viewButton.setText(R.string.sticker_store_view);
    viewButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onViewPackClicked(pack);
        }
      }
    });

    downloadButton.setText(R.string.sticker_store_download);
    downloadButton.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onDownloadPackClicked(pack);
        }
      }
    });

    return view;
  }
}
