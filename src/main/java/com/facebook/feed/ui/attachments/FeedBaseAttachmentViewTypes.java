package com.facebook.feed.ui.attachments;

/**
 * The attachment view types of the feed; FeedBaseAttachmentControllers maps each attachment to
 * one of them.
 */
public class FeedBaseAttachmentViewTypes {
  public static final AttachmentViewType SHARE = new FeedBaseAttachmentViewTypes$1();
  public static final AttachmentViewType HIGHLIGHTED_SHARE = new FeedBaseAttachmentViewTypes$2();
  public static final AttachmentViewType SHARE_LARGE_IMAGE = new FeedBaseAttachmentViewTypes$3();
  public static final AttachmentViewType SHARE_LARGE_IMAGE_COMMENTABLE =
      new FeedBaseAttachmentViewTypes$4();
  public static final AttachmentViewType VIDEO = new FeedBaseAttachmentViewTypes$5();
  public static final AttachmentViewType INLINE_VIDEO = new FeedBaseAttachmentViewTypes$6();
  public static final AttachmentViewType YOUTUBE_FULLSCREEN_VIDEO =
      new FeedBaseAttachmentViewTypes$7();
  public static final AttachmentViewType VIDEO_WITH_EXTRA_INFO = new FeedBaseAttachmentViewTypes$8();
  public static final AttachmentViewType PHOTO = new FeedBaseAttachmentViewTypes$9();
  public static final AttachmentViewType ALBUM = new FeedBaseAttachmentViewTypes$10();
  public static final AttachmentViewType ALBUM_GRID = new FeedBaseAttachmentViewTypes$11();
  public static final AttachmentViewType LIST = new FeedBaseAttachmentViewTypes$12();
  public static final AttachmentViewType STICKER = new FeedBaseAttachmentViewTypes$13();
  public static final AttachmentViewType COUPON = new FeedBaseAttachmentViewTypes$14();
  public static final AttachmentViewType MULTI_SHARE = new FeedBaseAttachmentViewTypes$15();
  public static final AttachmentViewType UNRECOGNIZED_STYLE = new FeedBaseAttachmentViewTypes$16();
  /**
   * An avatar list has no view of its own here: acquireView gives null, and the attachments
   * section adds nothing for it.
   */
  public static final AttachmentViewType AVATAR_LIST = new FeedBaseAttachmentViewTypes$17();

  private FeedBaseAttachmentViewTypes() {
  }
}
