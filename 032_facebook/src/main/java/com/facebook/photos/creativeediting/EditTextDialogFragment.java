/*
 * Shows a photo in a dialog and lets the user place text on it. Typed text is rendered to a PNG
 * file and added as a movable item to a texts container, and sticker overlays from earlier editing
 * data are drawn over the photo. A view state switches between ENTERING_TEXT and MOVING_TEXT:
 * enterTextMode and commitText move between the two, and a one-time layout listener applies the
 * starting state once the image container has non-zero bounds. Fields are filled by
 * storeArguments, injection in onCreate and view lookup in onCreateView, in that order. On
 * finishing, the current text params are compared with the starting ones; changed params go to the
 * listener while a progress bar shows, and otherwise the dialog is dismissed.
 */
package com.facebook.photos.creativeediting;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import com.facebook.R;
import com.facebook.bitmaps.BitmapDecodeException;
import com.facebook.bitmaps.BitmapOutOfMemoryException;
import com.facebook.bitmaps.BitmapUtils;
import com.facebook.common.util.FindViewUtil;
import com.facebook.composer.ui.titlebar.ComposerBaseTitleBar;
import com.facebook.composer.ui.titlebar.ComposerTitleBar;
import com.facebook.composer.ui.titlebar.HarrisonPlusIconType;
import com.facebook.inject.FbInjector;
import com.facebook.inject.InjectableComponentWithContext;
import com.facebook.inject.Lazy;
import com.facebook.photos.creativeediting.analytics.CreativeEditingLogger;
import com.facebook.photos.creativeediting.analytics.TextOnPhotosLoggingParams;
import com.facebook.photos.creativeediting.autoenhance.EditablePhotoViewRepeatedPostprocessor;
import com.facebook.photos.creativeediting.model.CreativeEditingData;
import com.facebook.photos.creativeediting.model.TextParams;
import com.facebook.photos.creativeediting.renderers.CreativeEditingPhotoOverlayView;
import com.facebook.photos.creativeediting.renderers.PhotoOverlayController;
import com.facebook.photos.creativeediting.renderers.PhotoOverlayController$OverlayType;
import com.facebook.photos.creativeediting.ui.ImageContainerView;
import com.facebook.photos.creativeediting.ui.ImageContainerView$ImageContainerListener;
import com.facebook.photos.creativeediting.ui.KeyboardAwareEditText$KeyboardEventCallBack;
import com.facebook.photos.creativeediting.ui.PhotoTextEditorEntryLayout;
import com.facebook.photos.creativeediting.ui.TextsContainerView;
import com.facebook.photos.creativeediting.ui.TextsContainerView$CallBack;
import com.facebook.photos.creativeediting.utilities.CreativeEditingFileManager;
import com.facebook.photos.creativeediting.utilities.SpringAlphaAnimator;
import com.facebook.ui.dialogs.FbDialogFragment;
import com.facebook.widget.CustomFrameLayout;
import com.facebook.widget.LazyView;
import com.facebook.widget.titlebar.FbTitleBar;
import com.facebook.widget.titlebar.TitleBarButtonSpec;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * Holds one text-editing session: the photo and its size, the editing data passed in, the two
 * child containers, logging params and the baseline text params used to detect changes.
 */
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class EditTextDialogFragment extends FbDialogFragment {
  /**
   * Bundle keys written by onSaveInstanceState and read back by restoreState.
   */
  private static final String ARG_URI = "ARG_URI";

  private static final String ARG_VIEW_STATE = "ARG_VIEW_STATE";

  private static final String ARG_IN_MEMORY_TEXT_PARAMS = "ARG_IN_MEMORY_TEXT_PARAMS";

  private static final String ARG_TEXT_IS_EDITED = "ARG_TEXT_IS_EDITED";

  private static final String ARG_PHOTO_WIDTH = "ARG_PHOTO_WIDTH";
  private static final String ARG_PHOTO_HEIGHT = "ARG_PHOTO_HEIGHT";
  private static final String ARG_SESSION_ID = "ARG_SESSION_ID";
  private static final String ARG_MEDIA_ID = "ARG_MEDIA_ID";
  private static final String ARG_LOGGING_PARMAS = "ARG_LOGGING_PARMAS";
  private static final String ARG_TEXT_COLOR = "ARG_TEXT_COLOR";

  /**
   * Passed to fileManager.createFile as the name prefix for each rendered text PNG.
   */
  private String filePrefix;
  private Uri photoUri;
  private int photoWidth;
  private int photoHeight;
  private String sessionId;
  private String mediaId;
  /**
   * Receives the edited text params and onDialogDestroyed; when null, finishEditing only
   * dismisses, even if text changed.
   */
  @Nullable private EditTextDialogFragment$EventListener eventListener;
  @Nullable private EditablePhotoViewRepeatedPostprocessor photoPostprocessor;
  /**
   * Read in onCreateView for the visible area and first text params, and by setupOverlayRenderer
   * and updateOverlay for sticker overlays.
   */
  @Nullable private CreativeEditingData editingData;

  TextsContainerView textsContainer;
  @Inject PhotoOverlayController overlayController;

  PhotoTextEditorEntryLayout textEditorEntry;
  EditTextDialogFragment$ViewState viewState;
  ImageContainerView imageContainer;

  /**
   * Baseline list the session started with, taken from editingData on first creation or from saved
   * state; hasTextChanged compares the container's current items against it.
   */
  ImmutableList<TextParams> textParams;

  @Inject CreativeEditingLogger logger;
  private FbTitleBar.OnToolbarButtonListener toolbarButtonListener;
  private CustomFrameLayout contentLayout;
  private View titleBar;
  @Inject Lazy<BitmapUtils> bitmapUtils;
  LazyView<ProgressBar> progressBarView;
  LazyView<CreativeEditingPhotoOverlayView> overlayRendererView;
  @Inject SpringAlphaAnimator alphaAnimator;
  @Inject CreativeEditingFileManager fileManager;
  /**
   * Restored from saved state; when true, finishEditing delivers the params even if they equal the
   * baseline.
   */
  private boolean textEdited;
  // Set while the progress bar is shown, so finishing is not requested again.
  boolean progressVisible = false;

  /**
   * Re-fits the overlay when the photo finishes loading, since the container bounds may still be
   * zero before then and updateOverlay skips zero bounds.
   */
  private final ImageContainerView$ImageContainerListener imageContainerListener =
      new ImageContainerView$ImageContainerListener() {
        @Override
        public void onImageLoaded() {
          updateOverlay(imageContainer.getBounds());
        }
      };

  private final KeyboardAwareEditText$KeyboardEventCallBack keyboardEventCallBack =
      new KeyboardAwareEditText$KeyboardEventCallBack() {
        @Override
        public void onHardKeyboardClicked() {
          // Text is committed first; the dialog closes only if no text item exists afterward,
          // otherwise it stays open in MOVING_TEXT.
          commitText();
          if (textsContainer.getTextParamsForOriginalPhoto().isEmpty()) {
            loggingParams.doneClicked = false;
            finishEditing();
          }
        }

        @Override
        public void onKeyboardHeightChanged(int keyboardHeight) {
          scrollEditorAboveKeyboard(keyboardHeight);
        }
      };

  /**
   * Routes texts-container events to the logging params and to the text editor.
   */
  private final TextsContainerView$CallBack textsCallBack = new TextsContainerView$CallBack() {
    @Override
    public void onEnterTextRequested() {
      enterTextMode();
    }

    @Override
    public void onEditTextRequested() {
      // The selected item's text and color are copied into the editor; its id is copied only when
      // non-null, so the committed text carries the same id to addText.
      TextParams textParamsToEdit = (TextParams) textsContainer.getSelectedTextParams();
      if (textParamsToEdit != null) {
        textEditorEntry.setText(textParamsToEdit.getText());
        textEditorEntry.setTextColor(textParamsToEdit.getTextColor());
        String textId = textParamsToEdit.getTextId();
        if (textId != null) {
          textEditorEntry.setTextId(textId);
          loggingParams.logTextEdited(textId);
        }
        enterTextMode();
      }
    }

    @Override
    public void onTextsReset() {
      loggingParams.logTextsReset();
    }

    @Override
    public void onTextTouched(String textId) {
      loggingParams.logTextTouched(textId);
    }

    @Override
    public void onTextMoved(String textId) {
      loggingParams.logTextMoved(textId);
    }

    @Override
    public void onTextRemoved(String textId) {
      loggingParams.logTextRemoved(textId);
    }
  };

  /**
   * Orientation to put back in onStop; stays UNSPECIFIED unless onStart saw an activity.
   */
  private int savedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;

  // This is to store the frame area hint. The default value is covering the whole frame.
  private RectF visibleArea = new RectF(0.0f, 0.0f, 1.0f, 1.0f);

  /**
   * Counters and flags sent by finishEditing through logger.logTextOnPhotos; restoreState replaces
   * it with the saved copy.
   */
  TextOnPhotosLoggingParams loggingParams = new TextOnPhotosLoggingParams();

  public static EditTextDialogFragment newInstance(
      Uri uri,
      int photoWidth,
      int photoHeight,
      String filePrefix,
      String mediaId,
      EditTextDialogFragment$EventListener listener,
      @Nullable EditablePhotoViewRepeatedPostprocessor photoPostprocessor,
      @Nullable CreativeEditingData editingData) {

    // Values go into fields through storeArguments rather than into fragment arguments; of these,
    // only the URI, size and media id are also written by onSaveInstanceState.
    EditTextDialogFragment instance = new EditTextDialogFragment();
    instance.storeArguments(
        filePrefix,
        uri,
        photoWidth,
        photoHeight,
        photoPostprocessor,
        listener,
        editingData,
        mediaId);
    return instance;
  }

  /**
   * Locks the activity to portrait, remembering the orientation it had before.
   */
  @Override
  public final void onStart() {
    if (getActivity() != null) {
      // The requested orientation is remembered so onStop() can put it back. If this block never ran,
      // onStop() applies SCREEN_ORIENTATION_UNSPECIFIED.
      this.savedOrientation = getActivity().getRequestedOrientation();
      getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }
    super.onStart();
  }

  /**
   * Puts back the orientation remembered by onStart.
   */
  @Override
  public final void onStop() {
    if (getActivity() != null) {
      getActivity().setRequestedOrientation(this.savedOrientation);
    }
    super.onStop();
  }

  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before onCreateView, which uses logger, overlayController, bitmapUtils
    // and fileManager.
    injectDependencies(this);
    setStyle(2, R.style.crop_dialog_style);
  }

  @Override
  public final View onCreateView(
      LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.edit_text_dialog, container, false);
    logger.logSessionStart(sessionId, mediaId);
    titleBar = FindViewUtil.findView(v, R.id.text_titlebar);
    contentLayout = FindViewUtil.findView(v, R.id.content_layout);
    textsContainer = FindViewUtil.findView(v, R.id.texts_container);
    imageContainer = FindViewUtil.findView(v, R.id.background_photo);
    textEditorEntry = FindViewUtil.findView(v, R.id.edit_text_entry_layout);
    // Wrapped lazily; the first get() in showProgress inflates the stub.
    progressBarView = new LazyView<ProgressBar>(FindViewUtil.findView(contentLayout,
        R.id.progress_bar_stub));
    // Must follow the contentLayout lookup, since setupOverlayRenderer searches inside it.
    setupOverlayRenderer();
    // Runs after the views are found because restoreState sets the editor's text color; it also
    // fills textParams before the starting state is chosen.
    if (savedInstanceState != null) {
      restoreState(savedInstanceState);
    }
    textEditorEntry.setCallBack(keyboardEventCallBack);
    textsContainer.setCallBack(textsCallBack);
    textsContainer.setPhotoOrientation(getPhotoOrientation());
    // The visible area keeps its full-frame default unless editingData has one, and editingData's
    // text params are used only on first creation, so after recreation the saved list wins.
    if (editingData != null) {
      if (editingData.getVisibleArea() != null) {
        this.visibleArea = editingData.getVisibleArea();
      }
      if (!editingData.getTextParams().isEmpty() && savedInstanceState == null) {
        textParams = ImmutableList.copyOf(editingData.getTextParams());
      }
    }
    // Any text item means the dialog opens for moving text; none means it opens straight into
    // typing.
    if (textParams != null && !textParams.isEmpty()) {
      this.viewState = EditTextDialogFragment$ViewState.MOVING_TEXT;
    } else {
      this.viewState = EditTextDialogFragment$ViewState.ENTERING_TEXT;
    }

    textsContainer.setVisibleArea(this.visibleArea);
    setupTitleBar((ComposerBaseTitleBar) v.findViewById(R.id.text_titlebar));
    imageContainer.setPhoto(photoUri, photoWidth, photoHeight, photoPostprocessor,
        imageContainerListener);
    // Runs after setPhoto and the state choice; decode failures only leave the editor without a
    // blurred background.
    loadBlurredBackground();
    // Initial bounds-dependent setup waits for a layout in which the image container is measured.
    v.addOnLayoutChangeListener(createLayoutListener());
    O_().setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // The key-up Back event is consumed even while the progress bar shows, so Back does
        // nothing until the listener's work is done; other keys fall through.
        if (keyCode == KeyEvent.KEYCODE_BACK && KeyEvent.ACTION_UP == event.getAction()) {
          if (!progressVisible) {
            loggingParams.doneClicked = false;
            finishEditing();
          }
          return true;
        }
        return false;
      }
    });
    return v;
  }

  @Override
  public final void onSaveInstanceState(Bundle outState) {
    outState.putParcelable(ARG_URI, photoUri);
    outState.putInt(ARG_PHOTO_WIDTH, photoWidth);
    outState.putInt(ARG_PHOTO_HEIGHT, photoHeight);
    // Stored as an ordinal and turned back into the enum by getViewState in restoreState.
    outState.putInt(ARG_VIEW_STATE, viewState.ordinal());
    outState.putString(ARG_SESSION_ID, sessionId);
    outState.putString(ARG_MEDIA_ID, mediaId);
    outState.putParcelable(ARG_LOGGING_PARMAS, loggingParams);
    ArrayList<TextParams> textParamsList = Lists.newArrayList();
    // The container's list is null-checked, so an empty list is saved rather than no entry.
    if (textsContainer.getTextParamsForOriginalPhoto() != null) {
      textParamsList.addAll(textsContainer.getTextParamsForOriginalPhoto());
    }

    outState.putParcelableArrayList(ARG_IN_MEMORY_TEXT_PARAMS, textParamsList);
    // After restore, the saved current list becomes the new baseline, so this flag is what keeps
    // an earlier change from being lost; for example, adding one item then rotating saves true
    // here.
    outState.putBoolean(ARG_TEXT_IS_EDITED,
        textEdited || hasTextChanged(textsContainer.getTextParamsForOriginalPhoto()));
    outState.putInt(ARG_TEXT_COLOR, textEditorEntry.getTextColor());
    super.onSaveInstanceState(outState);
  }

  @Override
  public final void onDestroyView() {
    // Also resets progressVisible so a recreated view accepts Back again.
    if (eventListener != null) {
      eventListener.onDialogDestroyed();
    }
    if (progressBarView.isInflated()) {
      progressBarView.get().setVisibility(View.GONE);
    }
    progressVisible = false;
    super.onDestroyView();
  }

  /**
   * Called from onCreateView after the views exist; textParams is replaced only when a saved list
   * is present.
   */
  private void restoreState(Bundle savedInstanceState) {
    Preconditions.checkNotNull(savedInstanceState);
    photoUri = (Uri) savedInstanceState.get(ARG_URI);
    photoWidth = savedInstanceState.getInt(ARG_PHOTO_WIDTH);
    photoHeight = savedInstanceState.getInt(ARG_PHOTO_HEIGHT);
    viewState = EditTextDialogFragment$ViewState.getViewState(savedInstanceState.getInt(ARG_VIEW_STATE,
        EditTextDialogFragment$ViewState.ENTERING_TEXT.ordinal()));

    ArrayList<TextParams> textParamsList = savedInstanceState.getParcelableArrayList(
        ARG_IN_MEMORY_TEXT_PARAMS);
    if (textParamsList != null) {
      textParams = ImmutableList.copyOf(textParamsList);
    }
    viewState = EditTextDialogFragment$ViewState.getViewState(savedInstanceState.getInt(ARG_VIEW_STATE));
    sessionId = savedInstanceState.getString(ARG_SESSION_ID);
    mediaId = savedInstanceState.getString(ARG_MEDIA_ID);
    // Replacing the params object keeps logged counts and flags running across recreation.
    loggingParams = (TextOnPhotosLoggingParams) savedInstanceState.getParcelable(
        ARG_LOGGING_PARMAS);
    textEdited = savedInstanceState.getBoolean(ARG_TEXT_IS_EDITED);
    textEditorEntry.setTextColor(savedInstanceState.getInt(ARG_TEXT_COLOR));
  }

  /**
   * Swaps the photo in an already created dialog; imageContainer must exist, and the baseline
   * textParams and viewState are left unchanged.
   */
  public final void reloadPhoto(
      String filePrefix,
      Uri uri,
      int photoWidth,
      int photoHeight,
      EditTextDialogFragment$EventListener listener,
      @Nullable EditablePhotoViewRepeatedPostprocessor photoPostprocessor,
      @Nullable CreativeEditingData editingData,
      String mediaId) {
    storeArguments(
        filePrefix,
        uri,
        photoWidth,
        photoHeight,
        photoPostprocessor,
        listener,
        editingData,
        mediaId);
    imageContainer.setPhoto(photoUri, this.photoWidth, this.photoHeight, this.photoPostprocessor,
        imageContainerListener);
  }

  /**
   * Assigns fields only and touches no views, so it is usable before onCreateView.
   */
  private void storeArguments(
      String filePrefix,
      Uri uri,
      int photoWidth,
      int photoHeight,
      @Nullable EditablePhotoViewRepeatedPostprocessor photoPostprocessor,
      EditTextDialogFragment$EventListener listener,
      @Nullable CreativeEditingData editingData,
      String mediaId) {

    photoUri = uri;
    this.photoWidth = photoWidth;
    this.photoHeight = photoHeight;
    this.filePrefix = filePrefix;
    this.photoPostprocessor = photoPostprocessor;
    eventListener = listener;
    this.editingData = editingData;
    this.mediaId = mediaId;
  }

  /**
   * Commits the entered text as a text item and leaves the entering state.
   */
  final void commitText() {
    // The state becomes MOVING_TEXT before any check, so it also does so for empty text or a
    // failed save.
    this.viewState = EditTextDialogFragment$ViewState.MOVING_TEXT;
    Uri textUri = null;
    File textFile = null;
    try {
      // Empty text adds nothing, but the finally block still hides the entry and resets its
      // height.
      if (Strings.isNullOrEmpty(textEditorEntry.getText())) {
        return;
      }
      textEditorEntry.prepareForSave();

      // The text bitmap is written to a new PNG whose URI identifies the item in the texts
      // container.
      textFile = fileManager.createFile(filePrefix, ".png");
      textEditorEntry.saveTextBitmap(textFile);

      textUri = Uri.fromFile(textFile);

      int textWidth = textEditorEntry.getTextWidth();
      int textHeight = textEditorEntry.getTextHeight();

      textsContainer.addText(
          textUri,
          textEditorEntry.getText(),
          textWidth,
          textHeight,
          textEditorEntry.getTextColor(),
          textEditorEntry.getTextId());

      loggingParams.logTextAdded();

      // A color change is logged only when the picker was used and the final color is not white.
      if (textEditorEntry.isColorPickerUsed() && textEditorEntry.getTextColor() != Color.WHITE) {
        loggingParams.textColorChanged = true;
      }
    } catch (IOException e) {
      // Any file created here is deleted, including one left partially written by
      // saveTextBitmap.
      if (textFile != null) {
        CreativeEditingFileManager.deleteFile(Uri.fromFile(textFile));
      }
    } finally {
      // Runs on every path: a keyboard height of 0 gives the editor the full height below the
      // title bar, then the texts container is raised above the hidden entry.
      scrollEditorAboveKeyboard(0);
      textEditorEntry.hideEntry();
      textsContainer.bringToFront();
      contentLayout.invalidate();
    }
  }

  /**
   * Alpha starts at 0 here; the delayed alphaAnimator call in scrollEditorAboveKeyboard later
   * animates the entry.
   */
  final void enterTextMode() {
    textEditorEntry.setAlpha(0);
    textEditorEntry.bringToFront();
    textEditorEntry.showEntry();
    this.viewState = EditTextDialogFragment$ViewState.ENTERING_TEXT;
  }

  private void loadBlurredBackground() {
    try {
      bitmapUtils.get();
      // The decode is requested at one eighth of each side, for example 4000 by 3000 gives 500 by
      // 375, which is enough for a blurred background.
      Bitmap bm = BitmapUtils.decodeBitmap(photoUri.getPath(), photoWidth / 8, photoHeight / 8);
      bitmapUtils.get();
      // Turned by the same rotation as the photo so the background lines up with it.
      bm = BitmapUtils.rotateBitmap(bm, getPhotoOrientation(), true);
      textEditorEntry.setBlurredBitmap(bm);
    } catch (BitmapOutOfMemoryException e) {
      e.printStackTrace();
    } catch (BitmapDecodeException e) {
      e.printStackTrace();
    }
  }

  /**
   * The overlay view is inflated only when editingData has overlay params; otherwise it stays
   * uninflated and updateOverlay returns early.
   */
  private void setupOverlayRenderer() {
    overlayRendererView =
        new LazyView<CreativeEditingPhotoOverlayView>(FindViewUtil.findView(contentLayout,
            R.id.overlay_item_renderer));
    if (editingData != null && editingData.getOverlayParams() != null) {
      overlayRendererView.get().setOverlayViewEventListener(overlayController);

      overlayRendererView.get().addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom,
            int oldLeft, int oldTop, int oldRight, int oldBottom) {
          // The overlay is re-fit when either width or height changed.
          if ((right - left != oldRight - oldLeft || bottom - top != oldBottom - oldTop)) {
            updateOverlay(imageContainer.getBounds());
          }
        }
      });
    }
  }

  /**
   * Sets overlay bounds in container coordinates by adding the container's padding; for example
   * bounds top 40, left 0 with padding 16 each give top 56, left 16.
   */
  private void updateOverlay(Rect bounds) {

    if (!overlayRendererView.isInflated()
        || bounds.width() == 0 || bounds.height() == 0) {
      return;
    }
    overlayRendererView.get().setOverlayBounds(
        bounds.width(),
        bounds.height(),
        bounds.top + imageContainer.getPaddingTop(),
        bounds.left + imageContainer.getPaddingLeft());

    // Raised before rendering so that while entering text the entry stays above the overlay view.
    if (this.viewState == EditTextDialogFragment$ViewState.ENTERING_TEXT) {
      textEditorEntry.bringToFront();
    }

    overlayController.renderOverlay(
        editingData,
        bounds.width(),
        bounds.height(),
        getPhotoOrientation(),
        overlayRendererView.get(),
        true,
        PhotoOverlayController$OverlayType.STICKERS);

  }

  /**
   * The flag is per listener instance, so setup happens on the first layout with non-zero bounds
   * and never again.
   */
  private View.OnLayoutChangeListener createLayoutListener() {
    return new View.OnLayoutChangeListener() {
      // Makes sure the initialization below runs only once.
      private boolean boundsLaidOut = false;

      @Override
      public void onLayoutChange(View v, int left, int top, int right,
          int bottom, int oldLeft, int oldTop, int oldRight,
          int oldBottom) {
        // Wait until the image view has been measured before initializing.
        Rect bounds = imageContainer.getBounds();
        if (!boundsLaidOut && bounds.width() != 0 && bounds.height() != 0) {
          textsContainer.setPhotoBounds(bounds);
          // Photo bounds are set before the text params so items can be placed within the photo;
          // textParams may still be null here.
          textsContainer.setTextParams(textParams);

          updateOverlay(bounds);

          // Applies the starting state chosen in onCreateView, which was deferred until sizes were
          // known.
          if (viewState == EditTextDialogFragment$ViewState.ENTERING_TEXT) {
            enterTextMode();
          } else {
            textsContainer.bringToFront();
            textEditorEntry.hideEntry();
          }

          overlayController.setPhotoBounds(bounds, getPhotoOrientation());

          boundsLaidOut = true;
        }
      }
    };
  }

  /**
   * Back and the done button both depend on viewState: while entering text they mostly hide the
   * keyboard, while moving text they finish.
   */
  private void setupTitleBar(ComposerBaseTitleBar titleBar) {
    TitleBarButtonSpec spec = TitleBarButtonSpec.newBuilder()
        .setText(getResources().getString(R.string.photo_crop_done))
        .setWidth(-2)
        .build();
    titleBar.setOnBackPressedListener(new FbTitleBar.OnBackPressedListener() {
      @Override
      public void onBackPressed() {
        if (viewState == EditTextDialogFragment$ViewState.ENTERING_TEXT) {
          String text = textEditorEntry.getText();
          textEditorEntry.hideKeyboard();
          // While entering, Back finishes only when nothing was typed and no text item exists.
          if (Strings.isNullOrEmpty(text) && textsContainer.getTextParamsForOriginalPhoto().isEmpty()) {
            loggingParams.doneClicked = false;
            finishEditing();
          }
        } else {
          loggingParams.doneClicked = false;
          finishEditing();
        }
      }
    });
    this.toolbarButtonListener = new FbTitleBar.OnToolbarButtonListener() {
      @Override
      public void onToolbarButtonClicked(View view, TitleBarButtonSpec titleBarButtonSpec) {
        // Done while entering text only hides the keyboard; only in MOVING_TEXT does it record
        // doneClicked and finish.
        if (viewState == EditTextDialogFragment$ViewState.ENTERING_TEXT) {
          textEditorEntry.hideKeyboard();
        } else {
          loggingParams.doneClicked = true;
          finishEditing();
        }
      }
    };

    new ComposerTitleBar(titleBar, new ComposerTitleBar.StateBuilder()
        .setPrimaryButton(spec)
        .setTitle(getResources().getString(R.string.edit_text_fragment_title))
        .setPrimaryButtonEnabled(true)
        .setOnToolbarButtonListener(this.toolbarButtonListener)
        .setIconType(HarrisonPlusIconType.defaultIconType())
        .build());
  }

  /**
   * Sends collected text params to the listener and shows the progress bar if they changed;
   * otherwise dismisses the dialog.
   */
  final void finishEditing() {
    // Logged on every finish attempt, whether or not anything changed.
    logger.logTextOnPhotos(loggingParams);
    ImmutableList<TextParams> textParams = textsContainer.getTextParamsForOriginalPhoto();
    // Params are handed over only with a listener and a change; in every other case the dialog
    // dismisses with state loss allowed.
    if (eventListener != null && (hasTextChanged(textParams) || textEdited)) {
      showProgress();
      eventListener.onTextParamsEdited(textParams, new EditTextDialogFragment$FileEditingListener(this));
    } else {
      dismissAllowingStateLoss();
    }
  }

  /**
   * Gives the editor the space between title bar and keyboard, for example 1920 minus 150 minus
   * 800 is 970; if the keyboard and title bar fill the dialog, checkArgument throws
   * IllegalArgumentException.
   */
  private void scrollEditorAboveKeyboard(int keyboardHeight) {
    alphaAnimator.reset();
    int dialogHeight = getView().getMeasuredHeight();
    int titleBarHeight = titleBar.getMeasuredHeight();
    int height = dialogHeight - titleBarHeight - keyboardHeight;
    Preconditions.checkArgument(titleBarHeight > 0);
    Preconditions.checkArgument(height > 0);
    Preconditions.checkArgument(dialogHeight > (keyboardHeight + titleBarHeight));
    Preconditions.checkNotNull(textEditorEntry);
    textEditorEntry.setAvailableHeight(height);
    textEditorEntry.requestLayout();
    // The animation starts 200 ms after the layout request, once the new height has taken effect.
    textEditorEntry.postDelayed(new Runnable() {
      @Override
      public void run() {
        alphaAnimator.animate(ImmutableList.of(textEditorEntry), true);
      }
    }, 200);
  }

  /**
   * No baseline counts as changed only when items now exist; with a baseline, the result is list
   * inequality, which also depends on order.
   */
  private boolean hasTextChanged(ImmutableList<TextParams> textParams) {
    return (this.textParams == null && !textParams.isEmpty()) ||
        (this.textParams != null && !this.textParams.equals(textParams));
  }

  /**
   * Sets progressVisible, which makes the Back key listener ignore further finish requests.
   */
  private void showProgress() {
    progressBarView.get().setVisibility(View.VISIBLE);
    progressBarView.get().bringToFront();
    progressVisible = true;
  }

  /**
   * Reads the rotation from the photo file each call; zero or negative results become 0, so -1
   * gives 0.
   */
  final int getPhotoOrientation() {
    bitmapUtils.get();
    int orientation = BitmapUtils.getRotationFromFile(photoUri.getPath());
    if (orientation <= 0) {
      orientation = 0;
    }
    return orientation;
  }

  /**
   * Context comes from the component itself, so it must already have one, as in onCreate.
   */
  private static <T extends InjectableComponentWithContext> void
      injectDependencies(T instance) {
    injectMembers(instance, instance.getContext());
  }

  private static void injectMembers(Object instance, Context context) {
    FbInjector injector = FbInjector.get(context);
    // The cast means this injector only accepts instances of this class.
    EditTextDialogFragment use = (EditTextDialogFragment) instance;

    use.logger = (CreativeEditingLogger) CreativeEditingLogger.getInstance(injector);
    use.overlayController = (PhotoOverlayController) PhotoOverlayController.getInstance(injector);
    use.bitmapUtils = BitmapUtils.getLazy(injector);
    use.alphaAnimator = (SpringAlphaAnimator) SpringAlphaAnimator.getInstance(injector);
    use.fileManager = (CreativeEditingFileManager) CreativeEditingFileManager.getInstance(injector);
  }
}
