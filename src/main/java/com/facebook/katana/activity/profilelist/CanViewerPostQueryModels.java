package com.facebook.katana.activity.profilelist;

/**
 * The model classes that these queries' answers are read into.
 */
public class CanViewerPostQueryModels {
  public static Class<CanViewerPostQueryModels$FetchCanViewerPostModel> fetchCanViewerPostModelType() {
    return CanViewerPostQueryModels$FetchCanViewerPostModel.class;
  }
}
