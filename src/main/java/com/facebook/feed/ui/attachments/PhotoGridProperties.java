package com.facebook.feed.ui.attachments;

import android.content.res.Resources;

import com.facebook.common.android.ResourcesMethodAutoProvider;
import com.facebook.graphql.model.GraphQLAttachmentProperty;
import com.facebook.graphql.model.GraphQLStoryAttachment;
import com.facebook.inject.InjectorLike;
import com.facebook.inject.Lazy;
import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * The layout of an album shown as a photo grid, read from the attachment properties the server
 * sends. The album attachment gives the grid's surface in cells ("layout_w", "layout_h"), whether
 * cells are square and the margin between them in dp; each photo subattachment gives its cell
 * ("layout_x", "layout_y") and how many columns and rows it spans ("layout_w", "layout_h"). A
 * missing or empty property reads as 0.
 */
@Singleton
public class PhotoGridProperties {
  private static final String LAYOUT_X = "layout_x";
  private static final String LAYOUT_Y = "layout_y";
  private static final String LAYOUT_W = "layout_w";
  private static final String LAYOUT_H = "layout_h";
  private static final String LAYOUT_SQUARE = "layout_square";
  private static final String LAYOUT_MARGIN = "layout_margin";

  private static PhotoGridProperties instance;

  private final Resources resources;

  @Inject
  public PhotoGridProperties(Resources resources) {
    this.resources = resources;
  }

  public static PhotoGridProperties getInstance(InjectorLike injector) {
    synchronized (PhotoGridProperties.class) {
      if (instance == null) {
        instance = new PhotoGridProperties(ResourcesMethodAutoProvider.getInstance(injector));
      }
      return instance;
    }
  }

  public static Lazy<PhotoGridProperties> getLazy(final InjectorLike injector) {
    return new Lazy<PhotoGridProperties>() {
      @Override
      public PhotoGridProperties get() {
        return getInstance(injector);
      }
    };
  }

  /**
   * Whether the album is shown as a grid: it has a surface, and every photo has a cell.
   */
  public boolean isGridLayout(@Nullable GraphQLStoryAttachment album) {
    if (album == null || !album.hasSubattachments()
        || getSurfaceWidth(album) <= 0 || getSurfaceHeight(album) <= 0) {
      return false;
    }
    for (GraphQLStoryAttachment photo : album.getSubattachments()) {
      if (getColumnSpan(photo) <= 0 || getRowSpan(photo) <= 0) {
        return false;
      }
    }
    return true;
  }

  /**
   * The photos of a grid album that take a cell, in order.
   */
  public List<GraphQLStoryAttachment> getGridAttachments(GraphQLStoryAttachment album) {
    List<GraphQLStoryAttachment> photos = Lists.newArrayList();
    if (album.hasSubattachments()) {
      for (GraphQLStoryAttachment photo : album.getSubattachments()) {
        if (getColumnSpan(photo) > 0 && getRowSpan(photo) > 0) {
          photos.add(photo);
        }
      }
    }
    return photos;
  }

  /**
   * The size in pixels of the photo's cell along its longer side, the grid filling the screen's
   * width.
   */
  public int getCellSize(GraphQLStoryAttachment album, GraphQLStoryAttachment photo) {
    int screenWidth = resources.getDisplayMetrics().widthPixels;
    int surfaceWidth = getSurfaceWidth(album);
    if (surfaceWidth <= 0) {
      return screenWidth;
    }
    int span = Math.max(getColumnSpan(photo), getRowSpan(photo));
    return Math.min(screenWidth, screenWidth * Math.max(span, 1) / surfaceWidth);
  }

  public int getSurfaceWidth(GraphQLStoryAttachment album) {
    return getIntProperty(album, LAYOUT_W);
  }

  public int getSurfaceHeight(GraphQLStoryAttachment album) {
    return getIntProperty(album, LAYOUT_H);
  }

  /**
   * 1 when the grid's cells are square.
   */
  public int getSquarePhoto(GraphQLStoryAttachment album) {
    return getIntProperty(album, LAYOUT_SQUARE);
  }

  /**
   * The margin between cells, in dp.
   */
  public int getMargin(GraphQLStoryAttachment album) {
    return getIntProperty(album, LAYOUT_MARGIN);
  }

  public int getColumn(GraphQLStoryAttachment photo) {
    return getIntProperty(photo, LAYOUT_X);
  }

  public int getRow(GraphQLStoryAttachment photo) {
    return getIntProperty(photo, LAYOUT_Y);
  }

  public int getColumnSpan(GraphQLStoryAttachment photo) {
    return getIntProperty(photo, LAYOUT_W);
  }

  public int getRowSpan(GraphQLStoryAttachment photo) {
    return getIntProperty(photo, LAYOUT_H);
  }

  private static int getIntProperty(@Nullable GraphQLStoryAttachment attachment, String key) {
    if (attachment == null) {
      return 0;
    }
    Map<String, GraphQLAttachmentProperty> properties = attachment.getPropertiesMap();
    GraphQLAttachmentProperty property = properties != null ? properties.get(key) : null;
    if (property == null || property.getValue() == null || property.getValue().getText() == null) {
      return 0;
    }
    try {
      return Integer.parseInt(property.getValue().getText().trim());
    } catch (NumberFormatException e) {
      return 0;
    }
  }
}
