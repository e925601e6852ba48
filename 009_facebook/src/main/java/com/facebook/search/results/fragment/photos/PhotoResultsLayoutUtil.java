/*
 * Splits a list of photo result nodes into rows and computes each photo's on-screen bounds so that
 * a row spans the display width. layout picks a landscape or portrait strategy from the current
 * configuration. Both strategies build PhotoResultListItems through createListItem, which pairs
 * the nodes with PhotoSpecs from createPhotoSpecs and with row-and-slot PhotoPositions. Row height
 * comes from computeRowHeight, which fits the photos' aspect ratios into the width left after
 * dividers. One instance is shared through getInstance, and the divider width is read from
 * resources once and cached.
 */
package com.facebook.search.results.fragment.photos;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

import com.facebook.R;
import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.common.android.WindowManagerMethodAutoProvider;
import com.facebook.graphql.model.GraphQLImage;
import com.facebook.graphql.model.GraphQLNode;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.InjectorThreadStack;
import com.facebook.inject.ScopeSet;
import com.facebook.inject.SingletonScope;
import com.facebook.search.results.rows.sections.photos.PhotoPosition;
import com.facebook.search.results.rows.sections.photos.PhotoResultListItem;
import com.facebook.search.results.rows.sections.photos.PhotoSpec;
import com.facebook.search.results.rows.sections.photos.PhotoSpec$Builder;
import com.google.common.annotations.VisibleForTesting;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class PhotoResultsLayoutUtil {

  private static volatile PhotoResultsLayoutUtil instance;

  private final Resources resources;
  private final WindowManager windowManager;

  /**
   * A value of -1 means the width has not been read yet; getDividerWidth fills it on first use.
   */
  private int cachedDividerWidth = -1;

  @Inject
  public PhotoResultsLayoutUtil(WindowManager windowManager, Resources resources) {
    this.windowManager = windowManager;
    this.resources = resources;
  }

  /**
   * position is the row index given to the first new row, usually the adapter's current row count;
   * later rows count up from it.
   */
  public final PhotoResultsLayoutUtil.Result layout(ImmutableList<GraphQLNode> nodes, int position) {
    PhotoResultsLayoutUtil.Result result;

    // Null or empty input yields no rows and no leftover nodes.
    if (nodes == null || nodes.isEmpty())
      return new PhotoResultsLayoutUtil.Result(ImmutableList.of(), null);

    if (resources.getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
      result = layoutLandscape(nodes, position);
    } else {
      // Portrait layout always places every node, so no leftover nodes are returned.
      result = new PhotoResultsLayoutUtil.Result(layoutPortrait(nodes, position));
    }

    return result;
  }

  @VisibleForTesting
  private PhotoResultsLayoutUtil.Result layoutLandscape(ImmutableList<GraphQLNode> nodes, int position) {
    Display display = this.windowManager.getDefaultDisplay();
    int displayWidth = display.getWidth();
    int maxRowHeight = display.getHeight() / 2;
    ImmutableList.Builder<PhotoResultListItem> builder = new ImmutableList.Builder();
    ImmutableList<GraphQLNode> nodesSelection = null;
    int startIdx = 0;

    // Each step grows the pending row by one node and measures it; adding a photo raises the ratio
    // sum and so lowers the height. For example, with a 1000x600 display (limit 300) and a 10 px
    // divider, two 4:3 photos give floor(990 / 2.667) = 371, which is too tall. A third photo
    // gives floor(980 / 4.0) = 245, so the row closes with three photos.
    for (int i = 0; i < nodes.size(); i++) {
      nodesSelection = nodes.subList(startIdx, i + 1);
      int rowHeight = computeRowHeight(nodesSelection, displayWidth);
      // A row is complete once it is no taller than half the screen or holds ten photos.
      if (rowHeight <= maxRowHeight || nodesSelection.size() >= 10) {
        startIdx = i + 1;
        builder.add(createListItem(nodesSelection, position));
        position = position + 1;
        nodesSelection = null;
      }
    }

    // nodesSelection is null if the last node closed a row; otherwise it holds the unfinished
    // row's nodes, returned as leftovers for the next batch.
    return new PhotoResultsLayoutUtil.Result(builder.build(), nodesSelection);
  }

  private ImmutableList<PhotoResultListItem> layoutPortrait(ImmutableList<GraphQLNode> nodes, int position) {
    ImmutableList.Builder<PhotoResultListItem> builder = new ImmutableList.Builder();

    // Nodes are taken in pairs, and an odd final node gets a row of its own.
    for (int i = 0; i < nodes.size(); i += 2) {

      if (i == nodes.size() - 1) {
        builder.add(createListItem(ImmutableList.of(nodes.get(i)), position));
        position = position + 1;
      } else {
        GraphQLNode node = nodes.get(i);
        GraphQLNode mutated = nodes.get(i + 1);

        // Two wide photos each get their own row.
        if (isLandscape(node.getImage()) && isLandscape(mutated.getImage())) {
          // For example, starting at position 5, two wide photos become rows 5 and 6, and the next
          // pair starts at 7.
          ImmutableList<GraphQLNode> nodeList = ImmutableList.of(node);
          // secondRowPosition is the second row's index; position then moves past both rows.
          int secondRowPosition = position + 1;
          builder.add(createListItem(nodeList, position));
          nodeList = ImmutableList.of(mutated);
          position = secondRowPosition + 1;
          builder.add(createListItem(nodeList, secondRowPosition));
        } else {
          // Otherwise both photos share one row, and computeRowHeight sizes it to fill the width.
          ImmutableList<GraphQLNode> nodeList = ImmutableList.of(node, mutated);
          builder.add(createListItem(nodeList, position));
          position += 1;
        }
      }
    }

    return builder.build();
  }

  private PhotoResultListItem createListItem(ImmutableList<GraphQLNode> nodes, int position) {
    return new PhotoResultListItem(nodes, createPhotoSpecs(nodes),
        createPositions(nodes, position));
  }

  @VisibleForTesting
  private static ImmutableList<PhotoPosition> createPositions(ImmutableList<GraphQLNode> nodes, int position) {
    ImmutableList.Builder<PhotoPosition> builder = new ImmutableList.Builder();

    for (int i = 0; i < nodes.size(); i++) {
      builder.add(new PhotoPosition(position, i));
    }

    return builder.build();
  }

  /**
   * Places photos left to right with a divider gap between them; each width is the photo's aspect
   * ratio times the shared row height, rounded down.
   */
  private ImmutableList<PhotoSpec> createPhotoSpecs(ImmutableList<GraphQLNode> nodes) {
    ImmutableList.Builder<PhotoSpec> builder = new ImmutableList.Builder();
    Display display = windowManager.getDefaultDisplay();
    int totalWidth = display.getWidth();
    int rowHeight = computeRowHeight(nodes, totalWidth);
    int left = 0;

    for (int i = 0; i < nodes.size(); ++i) {
      GraphQLImage image = nodes.get(i).getImage();

      // The last photo takes the remaining width so the row fills the display.
      int imageWidth;
      // Taking the remaining width absorbs rounding losses. With a 1000 px display, a 10 px
      // divider and photos of 800x600 and 500x500, the height is floor(990 / 2.333) = 424. The
      // first width is floor(800*424/600) = 565, left moves to 575, and the last photo gets 425.
      if (i == nodes.size() - 1) {
        imageWidth = totalWidth - left;
      } else {
        imageWidth = (int) Math.floor(
            (double) (image.getWidth() * rowHeight) / (double) image.getHeight());
      }

      Rect rect = new Rect(left, 0, left + imageWidth, rowHeight);
      builder.add(new PhotoSpec$Builder().setBounds(rect).setUri(image.getUri())
          .setId(nodes.get(i).getId()).build());

      left += getDividerWidth() + imageWidth;
    }

    return builder.build();
  }

  @VisibleForTesting
  private int computeRowHeight(ImmutableList<GraphQLNode> nodes, int totalWidth) {
    int rowHeight;
    if (nodes.isEmpty()) {
      rowHeight = 0;
    } else {
      int availableWidth = totalWidth - getDividerWidth() * (nodes.size() - 1);
      double ratiosSum = 0.0;
      for (GraphQLNode node : nodes) {
        GraphQLImage image = node.getImage();
        double ratio = (double) image.getWidth() / (double) image.getHeight();
        ratiosSum += ratio;
      }
      rowHeight = (int) Math.floor((double) availableWidth / ratiosSum);
    }

    return rowHeight;
  }

  @VisibleForTesting
  private static boolean isLandscape(GraphQLImage image) {
    // Square images count as not landscape.
    return image.getWidth() > image.getHeight();
  }

  private int getDividerWidth() {
    if (cachedDividerWidth == -1) {
      cachedDividerWidth = resources.getDimensionPixelSize(
          R.dimen.graph_search_list_view_photo_divider);
    }
    return cachedDividerWidth;
  }

  private static PhotoResultsLayoutUtil create(InjectorLike injector) {
    return new PhotoResultsLayoutUtil(
        WindowManagerMethodAutoProvider.getWindowManager(injector),
        ResourcesMethodAutoProvider.getInstance(injector));
  }

  /**
   * Creates the instance lazily with double-checked locking on the volatile field. It is built
   * inside the singleton scope from the application injector. Both scopes are exited in finally
   * blocks, in reverse order, even if creation throws. Before the instance exists, a null injector
   * makes this return null.
   */
  public static PhotoResultsLayoutUtil getInstance(@Nullable InjectorLike injector) {
    if (instance == null) {
      synchronized (PhotoResultsLayoutUtil.class) {
        if (instance == null && injector != null) {
          ScopeSet scopeSet = ScopeSet.get();
          byte previousState = scopeSet.getScope();
          try {
            InjectorThreadStack injectorThreadStack = injector.getInstance(SingletonScope.class).enterScope();
            try {
              instance = create(injector.getApplicationInjector());
            } finally {
              SingletonScope.exitScope(injectorThreadStack);
            }
          } finally {
            scopeSet.exitScope(previousState);
          }
        }
        return instance;
      }
    } else {
      return instance;
    }
  }

  /**
   * Outcome of one layout pass: the finished rows in order, plus the nodes held back for the next
   * pass.
   */
  public class Result {
    public final ImmutableList<PhotoResultListItem> items;
    // Nodes that did not fill a complete row, or null.
    public final ImmutableList<GraphQLNode> remainingNodes;

    public Result(ImmutableList<PhotoResultListItem> layoutResults) {
      this(layoutResults, null);
    }

    public Result(ImmutableList<PhotoResultListItem> layoutResults, ImmutableList<GraphQLNode> list) {
      this.items = layoutResults;
      this.remainingNodes = list;
    }
  }
}
