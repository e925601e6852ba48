/*
 * Shows one cropped face from a photo with a vignette spotlighting it, plus either a tag typeahead
 * or, once tagged, a tag label in its place. The constructor pulls services from the injector and
 * computes pixel sizes, shrinking them on small screens. Callers must set the FaceBoxTagInfo,
 * keyboard controller and gallery listener before setupFaceCrop, setupTypeahead or addTagView,
 * since those paths use them without null checks. Picking a profile stores the tag, swaps the
 * typeahead for a TagView and notifies the controller and gallery listener. Removing the tag hides
 * the TagView and rebuilds the typeahead.
 */
package com.facebook.photos.postposttagging.facecrop;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.bitmaps.NativeImageProcessor;
import com.facebook.common.util.SizeUtil;
import com.facebook.inject.FbInjector;
import com.facebook.photos.base.analytics.PhotoFlowLogger;
import com.facebook.photos.base.tagging.FaceBox;
import com.facebook.photos.base.tagging.FaceBoxTagInfo;
import com.facebook.photos.base.tagging.Tag;
import com.facebook.photos.data.method.FetchDefaultTagSuggestions;
import com.facebook.photos.galleryutil.PhotosKeyboard;
import com.facebook.photos.postposttagging.analytics.PostPostTaggingPhotoFlowLogger;
import com.facebook.photos.postposttagging.dialog.AutoScrollGalleryListener;
import com.facebook.photos.postposttagging.keyboard.KeyboardController;
import com.facebook.photos.tagging.ui.TagTypeahead;
import com.facebook.photos.tagging.ui.TagView;
import com.facebook.photos.tagging.shared.VignetteOverlay;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.model.TaggingProfile;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class FaceFrameLayout extends FrameLayout {

  private FaceBoxView faceBoxView;
  private VignetteOverlay vignetteOverlay;

  TagView tagView;
  TagTypeahead tagTypeahead;

  FaceTaggingController faceTaggingController;
  KeyboardController keyboardController;
  PhotoFlowLogger photoFlowLogger;
  FaceBoxTagInfo faceBoxTagInfo;
  AutoScrollGalleryListener galleryListener;

  private Context context;
  /**
   * Resting vertical positions in pixels; the one matching the orientation places both the
   * typeahead check and the tag view.
   */
  private int portraitTypeaheadY;
  private int landscapeTypeaheadY;
  /**
   * Left edge of the typeahead in pixels, used as the origin when placing the typeahead's arrow
   * over the face.
   */
  private int typeaheadOffsetX;
  private boolean landscape;

  /**
   * Width and height, in pixels, of both the face view and the vignette overlay.
   */
  private int faceCropSize;
  private int fallbackCropSize;
  private int typeaheadWidth;

  private TagTypeaheadDataSource tagTypeaheadDataSource;
  private FetchDefaultTagSuggestions defaultSuggestionsFetcher;

  private NativeImageProcessor imageProcessor;

  public FaceFrameLayout(Context context) {
    super(context);
  }

  public FaceFrameLayout(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public FaceFrameLayout(Context context, AttributeSet attrs, int defstyle) {
    super(context, attrs, defstyle);

    this.context = context;
    FbInjector injector = FbInjector.get(context);
    this.photoFlowLogger = injector.getInstanceWithAnnotation(PhotoFlowLogger.class, PostPostTaggingPhotoFlowLogger.class);
    this.tagTypeaheadDataSource = injector.getInstance(TagTypeaheadDataSource.class);

    // Sizes are converted from dp to pixels here, before adjustForScreenSize multiplies them.
    portraitTypeaheadY = SizeUtil.dpToPx(context, 180);
    landscapeTypeaheadY = SizeUtil.dpToPx(context, 100);
    
    typeaheadOffsetX = (int) getContext().getResources().
        getDimension(R.dimen.tag_typeahead_offset_x_portrait);
    faceCropSize = SizeUtil.dpToPx(this.context, 314);
    fallbackCropSize = SizeUtil.dpToPx(this.context, 220);
    typeaheadWidth = (int) this.context.getResources().
        getDimension(R.dimen.post_post_tag_typeahead_width);

    faceTaggingController = new FaceTaggingController();

    defaultSuggestionsFetcher = injector.getInstance(FetchDefaultTagSuggestions.class);
    imageProcessor = injector.getInstance(NativeImageProcessor.class);

    adjustForScreenSize();
  }

  /**
   * Scales the content down when the display is smaller than the minimum height or width the
   * layout needs, using the smaller of the display-to-minimum ratios.
   */
  private void adjustForScreenSize() {
    float screenHeightPx = getResources().getDisplayMetrics().heightPixels;
    float screenWidthPx = getResources().getDisplayMetrics().widthPixels;
    float minHeightPx = getResources().getDimensionPixelSize(R.dimen.post_post_minimum_height);
    float minWidthPx = getResources().getDimensionPixelSize(R.dimen.post_post_minimum_width);
    // Example: a 600px minimum height on a 480px screen gives 0.8, and a 400px minimum width on
    // 500px gives 1.25; the minimum, 0.8, is used, so a 942px crop becomes 753 after truncation.
    if (minHeightPx > screenHeightPx || minWidthPx > screenWidthPx) {
      float adjustmentRatio = Math.min((float) screenHeightPx / (float) minHeightPx,
          (float) screenWidthPx / (float) minWidthPx);

      faceCropSize *= adjustmentRatio;
      portraitTypeaheadY *= adjustmentRatio;
      // The offset is scaled by the ratio, like the width, so a ratio of 0.8 shrinks it to 0.8 of
      // its size.
      typeaheadOffsetX = (int) (typeaheadOffsetX * adjustmentRatio);
      // The width is capped at the scaled crop size, so the typeahead never gets wider than the
      // face view.
      typeaheadWidth = Math.min(faceCropSize,(int) (typeaheadWidth * adjustmentRatio));

      // The padding dimension is truncated to int before scaling; for example, 20.6 becomes 20,
      // and at a ratio of 0.8 that gives 16px.
      int paddingPx = (int) (adjustmentRatio * (int)
          getContext().getResources().getDimension(R.dimen.post_post_photo_padding));

      setPadding(paddingPx, 0, paddingPx, 0);
    }
  }

  /**
   * Profiles are loaded immediately, so the argument must not be null.
   */
  public void setFaceBoxTagInfo(FaceBoxTagInfo faceBoxTagInfo) {
    this.faceBoxTagInfo = faceBoxTagInfo;
    this.faceBoxTagInfo.loadProfiles();
  }

  public FaceBoxTagInfo getFaceBoxTagInfo() {
    return faceBoxTagInfo;
  }

  public void setIsLandscapeView(boolean isLandscape) {
    landscape = isLandscape;
  }

  /**
   * Configure the cropped face view and build and attach the vignette overlay.
   */
  @TargetApi(16)
  public void setupFaceCrop() {
    faceBoxView = (FaceBoxView) findViewById(R.id.crop_image);
    // setBackground exists only from API 16, so older devices take the older call; both branches
    // set the same offset bitmap as the background.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
    faceBoxView.setBackgroundDrawable(new BitmapDrawable(
        faceBoxTagInfo.loadBitmapWithOffset(getContext(), 314, imageProcessor)));
    } else {
      faceBoxView.setBackground(
          new BitmapDrawable(
              faceBoxTagInfo.loadBitmapWithOffset(getContext(), 314, imageProcessor)));
    }
    faceBoxView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    FrameLayout.LayoutParams params = (LayoutParams) faceBoxView.getLayoutParams();
    params.width = faceCropSize;
    params.height = faceCropSize;
    params.gravity = Gravity.TOP;

    // The vignette is centred on the face offset with a 75dp radius, and it takes the face view's
    // image matrix so the spotlight lines up with the cropped image.
    vignetteOverlay = new VignetteOverlay(context);
    vignetteOverlay.setPosition(faceBoxTagInfo.getOffset());
    vignetteOverlay.setRadius(SizeUtil.dpToPx(context, 75));
    vignetteOverlay.setTransformMatrix(faceBoxView.getImageMatrix());
    vignetteOverlay.setLayoutParams(
        new LinearLayout.LayoutParams(faceCropSize, faceCropSize));
    vignetteOverlay.bringToFront();
    // addView appends the overlay as the last child, so it draws above the face view.
    addView(vignetteOverlay);
  }

  public void setTagCreatedListener(FaceTaggingController.TagsUpdatedListener listener) {
    faceTaggingController.setTagsUpdatedListener(listener);
  }

  public void addTagView() {
    tagView = createTagView(faceBoxTagInfo.getTag());
    addView(tagView);
  }

  public void setupTypeahead() {
    faceBoxTagInfo.getFaceBox();
    tagTypeahead = (TagTypeahead) findViewById(R.id.tag_typeahead);

    // A tap starts editing only when the keyboard is closed and the typeahead sits at its resting
    // Y. Once the keyboard controller has moved it, its Y no longer matches, so repeated taps do
    // nothing.
    tagTypeahead.setEditTextOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (!keyboardController.isKeyboardOpen()
            && ViewHelper.getY(tagTypeahead) == getTagTypeaheadPositionY()) {
          setEditingMode(true);
          tagTypeahead.setTagSuggestions(faceBoxTagInfo.getSuggestedProfiles());
          showTypeahead(tagTypeahead, true);
          PhotosKeyboard.showKeyboard(getContext(), tagTypeahead);
        }
      }
    });

    tagTypeahead.setEditTextOnEditorAction(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // A submit leaves editing mode only if the keyboard is open, but the action is consumed
        // either way.
        if (isSubmitKey(actionId, event)) {
          if (keyboardController.isKeyboardOpen()) {
            PhotosKeyboard.hideKeyboard(getContext(), tagTypeahead);
            showTypeahead(tagTypeahead, false);
            setEditingMode(false);
          }
          return true;
        }
        return false;
      }
    });

    // Configuring first installs the data source and selection listener before the typeahead is
    // first shown closed.
    configureTypeahead(tagTypeahead);
    showTypeahead(tagTypeahead, false);
  }

  /**
   * Search, done and previous count as submit whatever the event; any other action counts only for
   * a key-down of Enter or Back.
   */
  private boolean isSubmitKey(int actionId, KeyEvent keyEvent) {
    return actionId == EditorInfo.IME_ACTION_SEARCH ||
           actionId == EditorInfo.IME_ACTION_DONE ||
           actionId == EditorInfo.IME_ACTION_PREVIOUS ||
           keyEvent.getAction() == KeyEvent.ACTION_DOWN &&
           (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER ||
            keyEvent.getKeyCode() == KeyEvent.KEYCODE_BACK);
  }

  /**
   * Keeps the controller's open flag in step with the mode, and shifts the typeahead, face view
   * and vignette together so they stay aligned.
   */
  private void setEditingMode(boolean editing) {
    keyboardController.setKeyboardOpen(editing);
    keyboardController.adjustForKeyboard(tagTypeahead, editing);
    keyboardController.adjustForKeyboard(faceBoxView, editing);
    keyboardController.adjustForKeyboard(vignetteOverlay, editing);
  }

  public void setKeyboardController(KeyboardController keyboardController) {
    this.keyboardController = keyboardController;
  }

  /**
   * Assigns the tagView field as well as returning it; the click handler toggles the tag between
   * expanded and collapsed.
   */
  private TagView createTagView(Tag tag) {
    tagView = new TagView(context, tag, true);

    FrameLayout.LayoutParams params =
      new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    params.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
    tagView.setLayoutParams(params);
    tagView.setOnClickListener(new OnClickListener() {
      @Override
      public void onClick(View view) {
        if (tagView.isExpanded()) {
          tagView.collapse();
        } else {
          tagView.expand(true);
        }
      }
    });

    tagView.setListener(new TagView.TagViewListener() {

      @Override
      public void onTagRemoved(Tag tag) {
        // Clears the tag and sets the view to GONE, which lets showTypeahead display the typeahead
        // again. It then logs the removal and tells the controller before rebuilding the
        // typeahead.
        faceBoxTagInfo.clearTag();

        tagView.setVisibility(View.GONE);
        photoFlowLogger.logTagRemoved(PhotoFlowLogger.TagScreen.POST_POST);

        faceTaggingController.removeTag(faceBoxTagInfo.getName(), tag);

        // Re-initialize typeahead
        setupTypeahead();
      }
    });

    positionTagView();
    return tagView;
  }

  @Override
  public boolean dispatchKeyEventPreIme(KeyEvent event) {
    InputMethodManager mgr = (InputMethodManager)
        getContext().getSystemService(Context.INPUT_METHOD_SERVICE);

    // A Back press while the keyboard is open leaves editing mode. The event is still passed to
    // super, so the input method handles Back as usual.
    if (mgr.isActive()) {
      final int keyCode = event.getKeyCode();
      if (keyCode == KeyEvent.KEYCODE_BACK && keyboardController.isKeyboardOpen()) {
        setEditingMode(false);
        showTypeahead(tagTypeahead, false);
      }
    }
    return super.dispatchKeyEventPreIme(event);
  }

  /**
   * The tag label takes the typeahead's vertical position, so it appears where the typeahead was.
   */
  private void positionTagView() {
    ViewHelper.setY(tagView, getTagTypeaheadPositionY());
  }

  private void configureTypeahead(TagTypeahead tagTypeahead) {
    tagTypeahead.setTagTypeaheadDataSource(tagTypeaheadDataSource);
    tagTypeahead.setup();
    // The adapter gives no suggestions; they are supplied instead from faceBoxTagInfo in the tap
    // handler and in showTypeahead.
    tagTypeahead.setTagSuggestionsAdapter(new TagTypeahead.TagSuggestionsAdapter() {
      @Override
      public List<TaggingProfile> getTagSuggestions() {
        return null;
      }
    });

    tagTypeahead.setTypeaheadListener(new TagTypeahead.TagTypeaheadListener() {
      @Override
      public void onTagSelected(Tag tag, int position) {
        // Stores the tag, swaps the typeahead for a new TagView and notifies the gallery listener,
        // which must already be set. It then logs the creation, closes the keyboard if it is open
        // and finally reports the tag to the controller.
        faceBoxTagInfo.setTag(tag);
        FaceFrameLayout.this.tagTypeahead.hide(false, null);

        tagView = createTagView(tag);
        addView(tagView);

        galleryListener.onFaceTagged();

        photoFlowLogger.logTagCreated(
            tag.isText(), position, PhotoFlowLogger.TagSource.FACEBOX,
            PhotoFlowLogger.TagScreen.POST_POST);
        if (keyboardController.isKeyboardOpen()) {
          PhotosKeyboard.hideKeyboard(getContext(), FaceFrameLayout.this.tagTypeahead);
          setEditingMode(false);
          keyboardController.setKeyboardOpen(false);
        }

        faceTaggingController.addTag(faceBoxTagInfo.getName(), tag);
      }

      @Override
      public void onTypeaheadOpened() {
      }

      @Override
      public void onTypeaheadClosed() {
      }
    });

    // Default suggestions are stored on the current face info only when one is set.
    defaultSuggestionsFetcher.fetchSuggestions(new FetchDefaultTagSuggestions.DefaultTagSuggestionsCallback() {
      @Override
      public void onSuggestionsFetched(List<TaggingProfile> defaultSuggestions) {
        if (faceBoxTagInfo != null) {
          faceBoxTagInfo.setSuggestedProfiles(defaultSuggestions);
        }
      }
    });
  }

  /**
   * Re-shows the typeahead, forcing suggestions only while the keyboard is open.
   */
  public void refreshTypeahead() {
    showTypeahead(tagTypeahead, keyboardController.isKeyboardOpen());
  }

  /**
   * Every caller passes the tagTypeahead field, so the null check on the field covers the
   * parameter too. A visible tag view hides the typeahead. Otherwise the face box starts with the
   * face's profiles; when forced, suggested profiles are added if the face has none, and when not
   * forced, the list is cleared unless there is exactly one profile.
   */
  private void showTypeahead(TagTypeahead tagTypeahead, boolean forceSuggestions) {
    if (this.tagTypeahead != null) {
      if (tagView != null && tagView.getVisibility() != View.GONE) {
        this.tagTypeahead.hide(false, null);
      } else {
        FaceBox faceBox = faceBoxTagInfo.getFaceBox();
        faceBox.setProfiles(faceBoxTagInfo.getProfiles());
        if (forceSuggestions) {
          if (!faceBoxTagInfo.hasProfiles()) {
            faceBox.addProfiles(faceBoxTagInfo.getSuggestedProfiles());
          }
        } else if (!faceBoxTagInfo.hasSingleProfile()) {
          faceBox.setProfiles(new ArrayList<TaggingProfile>());
        }
        tagTypeahead.setVisibility(View.VISIBLE);
        tagTypeahead.bringToFront();
        tagTypeahead.show(
            false, null, faceBox, new PointF(0.0f, 0.0f), new PointF(0.0f, 0.0f), false);
        tagTypeahead.setArrowPosition(getRelativeArrowPosition(), 0.0f);

        photoFlowLogger.logTypeaheadShown(PhotoFlowLogger.TagScreen.POST_POST);
      }
    }
  }

  /**
   * Maps the face's x offset to a 0–1 position along the typeahead, clamping to 0 left of it and
   * to 1 past its right edge. Example: offset 300, left edge 60 and width 600 give 240/600 = 0.4,
   * which snaps to 0.5.
   */
  private float getRelativeArrowPosition() {
    float offsetX = faceBoxTagInfo.getOffset().x;
    float relativePosition;
    if (offsetX < getTagTypeaheadPositionX()) {
      relativePosition = 0.0f;
    } else if (offsetX > (float) getTagTypeaheadPositionX() + typeaheadWidth) {
      relativePosition = 1.0f;
    } else {
      relativePosition = (offsetX - getTagTypeaheadPositionX()) / (float) typeaheadWidth;
      // Snap to the centre when the face is near the middle of the typeahead
      if (relativePosition >= 0.4 && relativePosition <= 0.6) {
        relativePosition = 0.5f;
      }
    }
    return relativePosition;
  }

  public void setGalleryListener(AutoScrollGalleryListener listener) {
    galleryListener = listener;
  }

  private int getTagTypeaheadPositionX() {
    return typeaheadOffsetX;
  }

  /**
   * Package-private and final; both the tap check and positionTagView depend on it, so it must
   * match where the typeahead actually rests.
   */
  final int getTagTypeaheadPositionY() {
    int estimatedY = (landscape ? landscapeTypeaheadY : portraitTypeaheadY);
    return estimatedY;
  }
}
