/*
 * A timeline header row of tappable tiles for About, Photos and Friends, each an image above a
 * label. Construction injects dependencies, inflates the layout, sizes every tile and sets its
 * label, section tag and the shared click listener. bind then loads preview images through Fresco
 * controllers, but only when the data, the contexts, the orientation or the data version has
 * changed. Tile taps, and the Photos preview finishing, post events on the header event bus only
 * while a timeline context is bound. On an orientation change the side padding and per-tile left
 * margins are recomputed to spread the tiles across the screen width.
 */
package com.facebook.timeline.navtiles;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.analytics.tagging.AnalyticsTag;
import com.facebook.common.build.IsWorkBuild;
import com.facebook.common.callercontext.CallerContext;
import com.facebook.common.i18n.RTLUtil;
import com.facebook.config.application.Boolean_IsWorkBuildMethodAutoProvider;
import com.facebook.debug.tracer.Tracer;
import com.facebook.device.ScreenUtil;
import com.facebook.drawablehierarchy.pyrosome.BaseControllerListener;
import com.facebook.drawablehierarchy.pyrosome.FbDraweeControllerBuilder;
import com.facebook.drawablehierarchy.pyrosome.SimpleDrawableHierarchyView;
import com.facebook.drawee.drawable.RoundedColorDrawable;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.graphql.enums.GraphQLTimelineAppSectionType;
import com.facebook.inject.FbInjector;
import com.facebook.profile.api.ProfileViewerContext;
import com.facebook.timeline.data.NeedsFragmentCleanup;
import com.facebook.timeline.event.TimelineHeaderEventBus;
import com.facebook.timeline.ipc.TimelineContext;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields;
import com.facebook.timeline.protocol.FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomViewUtils;
import com.facebook.widget.IViewAttachAware;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * This is a list of nav tiles that the user can use to navigate to other parts of timeline
 * (e.g. Photo viewer or the About section of the timeline)
 */
public class PlutoniumNavtileListView extends AbstractNavTileView implements NeedsFragmentCleanup, IViewAttachAware {

  /**
   * Passed with every image request built in bindNavTileImage, so loads are tagged with the
   * timeline analytics tag.
   */
  public static final CallerContext callerContext = new CallerContext(PlutoniumNavtileListView.class, AnalyticsTag.TIMELINE);

  /**
   * Placeholder drawable per section, used when the section has no image URI; only these three
   * sections have entries, matching what getNavTileType can return.
   */
  private static final ImmutableMap<GraphQLTimelineAppSectionType, Integer> navTilePlaceholders =
      ImmutableMap.of(
          GraphQLTimelineAppSectionType.ABOUT, R.drawable.plutonium_timeline_navtile_placeholder_about,
          GraphQLTimelineAppSectionType.PHOTOS, R.drawable.plutonium_timeline_navtile_placeholder_photos,
          GraphQLTimelineAppSectionType.FRIENDS, R.drawable.plutonium_timeline_navtile_placeholder_friends);

  /**
   * Label string resource per section; bindNavTile unboxes the lookup, so a section missing here
   * would throw.
   */
  private static final ImmutableMap<GraphQLTimelineAppSectionType, Integer> navTileLabels =
      ImmutableMap.of(
          GraphQLTimelineAppSectionType.ABOUT, R.string.timeline_about,
          GraphQLTimelineAppSectionType.PHOTOS, R.string.timeline_photos,
          GraphQLTimelineAppSectionType.FRIENDS, R.string.timeline_friends);

  @Inject TimelineHeaderEventBus eventBus;
  @Inject ScreenUtil screenUtil;
  @Inject FbDraweeControllerBuilder drawweeBuilder;
  /**
   * When true, init removes the Friends tile, leaving only the About and Photos children.
   */
  @IsWorkBuild @Inject Boolean isWorkBuild;

  TimelineContext timelineContext;
  private ProfileViewerContext viewerContext;
  private TimelineNavtileData navtileData;
  /**
   * Data version last bound; updateModel rebinds when data.getVersion() exceeds it, even if the
   * same data object is passed again.
   */
  private int lastDataCount = 0;
  /**
   * Starts at 0, which differs from the portrait and landscape configuration values, so the first
   * bind is treated as an orientation change and lays the tiles out.
   */
  private int lastOrientation;

  private boolean hasBeenAttached;
  private int tileWidth;
  private int tileHeight;
  private int textHeight;

  private RoundingParams roundingParams;
  private Drawable navTileBackground;

  /**
   * Reads the section from the tag set in bindNavTile; once cleanupFragments clears
   * timelineContext, taps post nothing.
   */
  private final View.OnClickListener tileClickListener = new View.OnClickListener() {
    @Override
    public void onClick(View v) {
      if (timelineContext != null) {
        GraphQLTimelineAppSectionType sectionType = (GraphQLTimelineAppSectionType) v.getTag();
        timelineContext.getProfileId();
        eventBus.post(
            new TimelineNavtileEvents$NavtileClickEvent(sectionType));
      }
    }
  };

  /**
   * Attached only to the Photos tile's controller, so the loaded event fires for that preview
   * alone.
   */
  private final BaseControllerListener imageLoadListener = new BaseControllerListener() {
    @Override
    public final void onFinalImageSet(String id, @Nullable Object imageInfo, @Nullable Animatable animatable) {
      notifyPreviewLoaded();
    }

    private void notifyPreviewLoaded() {
      if (timelineContext != null) {
        timelineContext.getProfileId();
        eventBus.post(new TimelineNavtileEvents$PhotoNavtileLoadedEvent());
      }
    }
  };

  public PlutoniumNavtileListView(Context context) {
    super(context);
    init();
  }

  public PlutoniumNavtileListView(Context context, AttributeSet attr) {
    super(context, attr);
    init();
  }


  /**
   * Order matters: fields must be injected before isWorkBuild is read, the layout inflated before
   * a child is removed, and sizes and rounding computed before bindNavTiles uses them.
   */
  private void init() {
    injectDependencies(this);
    setContentView(R.layout.plutonium_timeline_navtiles);

    if (isWorkBuild) {
      // Removing rather than hiding lowers getChildCount, so the index-to-section mapping then
      // covers only About and Photos.
      removeView(getView(R.id.friends_item));
    }

    setBackgroundResource(R.color.feed_list_item_bg_color);
    setPadding(0,
        getResources().getDimensionPixelSize(R.dimen.classic_plutonium_timeline_navitem_top_padding),
        0,
        getResources().getDimensionPixelSize(R.dimen.classic_plutonium_timeline_navitem_bottom_padding));
    // Width and height are both derived by FacepileNavtileView helpers from the same width
    // dimension.
    tileWidth = FacepileNavtileView.calculateWidth(getResources(), R.dimen.plutonium_timeline_navtile_width);
    tileHeight = FacepileNavtileView.calculateHeight(getResources(), R.dimen.plutonium_timeline_navtile_width);
    textHeight = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_navitem_text_height);
    int cornerRadius = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_navtiles_corner_radius);
    // Rounds only the two top corners of the image; the overlay color paints outside the curve in
    // the list background color.
    roundingParams = RoundingParams.fromCornersRadii(
        cornerRadius, cornerRadius, 0, 0)
        .setOverlayColor(getResources().getColor(R.color.feed_list_item_bg_color));
    // The eight values are x/y radius pairs for top-left, top-right, bottom-right and bottom-left,
    // so the label background is rounded only at the bottom, under the top-rounded image.
    navTileBackground = new RoundedColorDrawable(
        new float[]{0,0,0,0,cornerRadius,cornerRadius,cornerRadius,cornerRadius},
        getResources().getColor(R.color.white));
    bindNavTiles();
  }

  private void bindNavTiles() {
    // Each tile's height is image height plus label height; with RTL the display index is
    // reversed, so the first child gets the last section.
    for (int i = 0; i < getChildCount(); i++) {
      FrameLayout tile = (FrameLayout) getChildAt(i);
      ViewGroup.LayoutParams params = tile.getLayoutParams();
      params.width = tileWidth;
      params.height = tileHeight + textHeight;
      bindNavTile(tile, getNavTileType(getDisplayIndex(i)));
    }
  }

  private void bindNavTile(FrameLayout navTile, GraphQLTimelineAppSectionType sectionType) {
    // The label also serves as the content description, so screen readers announce the tile by its
    // section name.
    String label = getContext().getString(navTileLabels.get(sectionType));
    setupNavItemImageView(navTile);
    setNavTileLabel(navTile, label);
    navTile.setContentDescription(label);

    navTile.setTag(sectionType);
    navTile.setOnClickListener(tileClickListener);
  }

  private void setupNavItemImageView(FrameLayout navTile) {
    SimpleDrawableHierarchyView imageView = (SimpleDrawableHierarchyView)
        navTile.findViewById(R.id.timeline_nav_item_image);
    ViewGroup.LayoutParams imageParams = imageView.getLayoutParams();
    imageParams.width = tileWidth;
    imageParams.height = tileHeight;

    // The placeholder starts empty; bindNavTileImage later sets a section placeholder or a real
    // image, and FOCUS_CROP uses the focus point it supplies.
    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(getResources())
        .setBackground(getResources().getDrawable(R.color.timeline_navtile_background_color))
        .setPlaceholderImage(null, ScalingUtils.ScaleType.CENTER)
        .setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP)
        .setRoundingParams(roundingParams)
        .build();

    imageView.setHierarchy(hierarchy);
  }

  private void setNavTileLabel(FrameLayout navTile, String label) {
    TextView navTextView = (TextView) navTile.findViewById(R.id.timeline_nav_item_text);
    navTextView.setText(Strings.nullToEmpty(label));
    CustomViewUtils.setBackground(navTextView, navTileBackground);
  }

  @Override
    public final boolean bind(TimelineContext timelineParams, ProfileViewerContext viewerContext, TimelineNavtileData data) {
    // stop runs in finally, so the trace section still ends when updateModel throws.
    Tracer.start("PlutoniumNavtileListView.bindModel");
    try {
      return updateModel(timelineParams, viewerContext, data);
    } finally {
      Tracer.stop();
    }
  }

  /**
   * Returns true when images were rebound, false otherwise; for example, the same data object,
   * contexts and orientation at version 3 with lastDataCount 3 give false, and a bump to version 4
   * rebinds and stores 4.
   */
  private boolean updateModel(TimelineContext timelineParams, ProfileViewerContext viewerContext, TimelineNavtileData data) {
    int currentOrientation = this.getContext().getResources().getConfiguration().orientation;

    // These are reference comparisons, so an equal but distinct object still counts as a change.
    boolean modelChanged = navtileData != data
        || this.timelineContext != timelineParams
        || this.viewerContext != viewerContext;

    boolean orientationChanged = (lastOrientation != currentOrientation);

    // Update the view to show using the new image if the model changed or orientation changed
    if (modelChanged || orientationChanged || lastDataCount < data.getVersion()) {
      // data must be non-null here: its version is already read in the condition above.
      this.timelineContext = Preconditions.checkNotNull(timelineParams);
      this.viewerContext = Preconditions.checkNotNull(viewerContext);
      this.navtileData = Preconditions.checkNotNull(data);
      this.lastOrientation = currentOrientation;
      updateNavTileImages();
      // Padding and margins depend only on screen width, so they are recomputed only when
      // orientation differs, including the first bind.
      if (orientationChanged) {
        int padding = calculateSidePadding();
        setPadding(padding, getPaddingTop(), padding, getPaddingBottom());
        layoutNavTilesEvenly();
      }
      lastDataCount = data.getVersion();
      return true;
    }
    return false;
  }

  private void updateNavTileImages() {
    // Uses the same display-index mapping as bindNavTiles so each image matches its tile's label.
    for (int i = 0; i < getChildCount(); i++) {
      FrameLayout navTile = (FrameLayout) getChildAt(i);
      GraphQLTimelineAppSectionType sectionType = getNavTileType(getDisplayIndex(i));
      bindNavTileImage((SimpleDrawableHierarchyView) navTile.findViewById(R.id.timeline_nav_item_image),
          sectionType);
    }
  }

  private void bindNavTileImage(SimpleDrawableHierarchyView imageView, GraphQLTimelineAppSectionType sectionType) {
    // Without navtiles nothing is touched, so the tile keeps whatever image or placeholder it
    // already showed.
    if (navtileData.hasNavtiles()) {
      String imageUri = getImageUri(sectionType);
      if (imageUri == null) {
        Drawable placeholder = getResources().getDrawable(navTilePlaceholders.get(sectionType));
        imageView.getHierarchy().setPlaceholderImage(placeholder);
      } else {
        // Bind the image using fresco
        imageView.getHierarchy().setActualImageFocusPoint(getFocusPoint(sectionType));
        // setOldController lets the builder reuse the view's existing controller where it can.
        FbDraweeControllerBuilder builder = (drawweeBuilder
            .setOldController(imageView.getController()))
            .setCallerContext(callerContext)
            .setImageParams(FetchImageParams.fromUriString(imageUri));

        // Both branches set the listener because one injected builder instance serves every tile.
        if (sectionType == GraphQLTimelineAppSectionType.PHOTOS) {
          builder.setControllerListener(imageLoadListener);
        } else {
          builder.setControllerListener(null);
        }
        imageView.setController(builder.build());
      }
    }
  }

  /**
   * Get image uri of nav tile, or null if there is none.
   */
  private String getImageUri(GraphQLTimelineAppSectionType sectionType) {
    // Only called after hasNavtiles is true, so getData().get() has a value; returns null when the
    // needed image is absent at any level.
    String uri = null;
    switch (sectionType) {
      case PHOTOS:
        FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields photo
            = navtileData.getData().get().recentPhoto;
          if (photo != null &&
            photo.getPhoto() != null &&
            photo.getPhoto().getImage() != null) {
            uri = photo.getPhoto().getImage().getUri();
          }
        break;
      case ABOUT:
        ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields> aboutFacepile
            = navtileData.getData().get().getAboutProfilesFacepile();
        // About, like Friends below, shows the third image of the first facepile entry.
        if (aboutFacepile != null && !aboutFacepile.isEmpty()) {
          FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields aboutFacepileProfile =
              aboutFacepile.get(0);
          uri = (aboutFacepileProfile == null || aboutFacepileProfile.getThirdImage() == null)
              ? null : aboutFacepileProfile.getThirdImage().getUri();
        }
        break;
      case FRIENDS:
        ImmutableList<? extends FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields> friendsFacepile
            = navtileData.getData().get().getFriendsFacepile();
        if (friendsFacepile != null && !friendsFacepile.isEmpty()) {
          FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderFacepileFields facepile = friendsFacepile.get(0);
          uri = (facepile == null || facepile.getThirdImage() == null)
              ? null : facepile.getThirdImage().getUri();
        }
        break;
    }
    return uri;
  }

  /**
   * Get image focus point of nav tile.
   */
  private PointF getFocusPoint(GraphQLTimelineAppSectionType sectionType) {
    // Only the recent photo carries a focus point; the coordinates are fractions of the image, so
    // 0.5, 0.5 below centers the crop.
    if (sectionType == GraphQLTimelineAppSectionType.PHOTOS) {
      FetchTimelineHeaderGraphQLInterfaces$TimelineHeaderRecentPhotoFields photo
          = navtileData.getData().get().recentPhoto;
      if (photo != null && photo.getFocus() != null) {
        return new PointF((float) photo.getFocus().getX(), (float) photo.getFocus().getY());
      }
    }

    // Focus in center of image by default
    return new PointF(0.5f, 0.5f);
    }

  /**
   * We need to track if the view has been attached to the window.
   */
  public void setHasBeenAttached(boolean attached) {
    // Kept current by onAttachedToWindow and onDetachedFromWindow.
    hasBeenAttached = attached;
  }

  public final boolean getHasBeenAttached() {
    return hasBeenAttached;
  }

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    setHasBeenAttached(true);
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    setHasBeenAttached(false);
  }

  @Override
  public final void cleanupFragments() {
    for (int i = 0; i < getChildCount(); i++) {
      View navTile = getChildAt(i);
      TextView navTextView = (TextView) navTile.findViewById(R.id.timeline_nav_item_text);

      navTextView.setOnClickListener(null);
      navTile.setOnClickListener(null);
    }

    timelineContext = null;
    viewerContext = null;
    navtileData = null;
  }

  /**
   * Worked example with screen 1440, tileWidth 300, 3 tiles, margins 20 and 60, minimum padding
   * 40: totals are 940 and 1020, 500 is not under 80, 420 is over 80, so padding is 210; at screen
   * 1080 neither test passes and padding is 40.
   */
  private int calculateSidePadding() {
    int screenWidth = screenUtil.getScreenWidth();
    int pageMarginMin = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_navtile_margin_min);
    int pageMarginMax = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_navtile_margin_max);
    int minSidePadding = getResources().getDimensionPixelSize(R.dimen.plutonium_timeline_navtiles_padding);
    int numChildren = getActiveChildrenCount();

    int totalContentWidthMax = (tileWidth * numChildren) + (pageMarginMin * (numChildren - 1));
    int totalContentWidthMin = (tileWidth * numChildren) + (pageMarginMax * (numChildren - 1));

    int sidePadding;
    if (screenWidth - totalContentWidthMax < minSidePadding * 2) {
      // Space left with the smallest gaps is under twice the minimum padding, so the leftover is
      // split evenly and may be smaller than the minimum or negative.
      sidePadding = (screenWidth - totalContentWidthMax) / 2;
    } else if (screenWidth - totalContentWidthMin > minSidePadding * 2) {
      sidePadding = (screenWidth - totalContentWidthMin) / 2;
    } else {
      sidePadding = minSidePadding;
    }
    return sidePadding;
  }

  /**
   * Counts children that are not GONE; a removed Friends tile is not a child at all.
   */
  private int getActiveChildrenCount() {
    int childCount = 0;
    for (int i = 0; i < getChildCount(); i++) {
      if (getChildAt(i).getVisibility() != View.GONE) {
        childCount++;
      }
    }
    return childCount;
  }

  /**
   * Places tiles by absolute left margins inside the frame; e.g. 1001 px available, tileWidth 300,
   * 3 tiles: 101 spare, gap 50 with 1 left over, giving margins 0, 350 and 701, so the last tile
   * ends at 1001.
   */
  private void layoutNavTilesEvenly() {
    int itemCount = getActiveChildrenCount();
    int childWidth = screenUtil.getScreenWidth() - getPaddingLeft() - getPaddingRight();
    if (getParent() instanceof View) {
      View parentView = (View) getParent();
      childWidth -= parentView.getPaddingLeft() + parentView.getPaddingRight();
    }
    childWidth -= tileWidth * itemCount; // Each item has the same width
    int totalPadding = childWidth;
    // Even out the padding between the items
    // (e.g. By default, items A & B would be padded between left and middle of screen, and
    // between middle and right of the screen.) Evening it out means they're padded evenly
    // between the left and right of the screen.
    int remainingGaps = itemCount - 1;
    // Needs at least two active tiles, since the gap count is the divisor.
    childWidth /= remainingGaps;
    int extraPadding = totalPadding - (childWidth * remainingGaps);

    int padding = 0;
    for (int i = 0; i < itemCount; i++) {
      View child = getChildAt(i);
      if (child.getVisibility() == View.GONE) {
        continue;
      }
      int leftMargin = 0;
      if (i > 0) {
        // Distribute any left over padding evenly between the children
        leftMargin += extraPadding / remainingGaps;
        extraPadding -= (extraPadding / remainingGaps);
        remainingGaps--;
        leftMargin += childWidth;
      }
      FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(child.getLayoutParams());
      // The left margin is the widths of the earlier tiles plus every gap placed so far.
      lp.setMargins(i * tileWidth + padding + leftMargin, 0, 0, 0);
      padding += leftMargin;
      // Margins are measured from the left, so gravity is pinned to the top-left regardless of
      // layout direction.
      lp.gravity = Gravity.LEFT | Gravity.TOP;
      child.setLayoutParams(lp);
    }
  }

  /**
   * Maps display index 0, 1, 2 to About, Photos, Friends; any other index throws, capping the row
   * at three tiles.
   */
  private static GraphQLTimelineAppSectionType getNavTileType(int i) {
    GraphQLTimelineAppSectionType type;
    if (i == 0) {
      type = GraphQLTimelineAppSectionType.ABOUT;
    } else if (i-1 == 0) {
      type = GraphQLTimelineAppSectionType.PHOTOS;
    } else if (i-1-1 == 0) {
      type = GraphQLTimelineAppSectionType.FRIENDS;
    } else {
      throw new IllegalArgumentException("PlutoniumNavtileListView.getNavTileType More tiles requested than supported");
    }
    return type;
  }

  private int getDisplayIndex(int index) {
    // In RTL with 3 children, child 0 gets display index 2 and so shows Friends.
    return RTLUtil.isRtl(getContext()) ? getChildCount() - index - 1 : index;
  }

  private static <T extends View> void injectDependencies(T view) { injectMembers(view, view.getContext());}

  private static void injectMembers(Object target, Context context) {
    FbInjector injector = FbInjector.get(context);
    PlutoniumNavtileListView view = (PlutoniumNavtileListView) target;
    view.eventBus = TimelineHeaderEventBus.getInstance(injector);
    view.screenUtil = ScreenUtil.getInstance(injector);
    view.drawweeBuilder = FbDraweeControllerBuilder.getInstance(injector);
    view.isWorkBuild = Boolean_IsWorkBuildMethodAutoProvider.getInstance(injector);
  }
}
