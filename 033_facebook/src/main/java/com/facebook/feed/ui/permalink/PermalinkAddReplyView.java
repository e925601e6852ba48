/*
 * Builds the comment box shown under a permalink story: a mention-aware text field, a send button
 * that turns into a sticker button when the box is empty, a photo or sticker preview with a clear
 * badge, and an optional dictation button. Typing, attaching, clearing and popup changes all go
 * through refreshSendButton, which redraws the button from hasContent and isStickerActive.
 * postComment gathers feedbackId, legacyApiPostId, the encoded text and any media or sticker into
 * a PendingCommentInputEntry and posts it on the feed event bus. The package-private fields let
 * the listener classes beside this one drive the popup, text field and tip tracker directly.
 */
package com.facebook.feed.ui.permalink;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.common.android.InputMethodManagerMethodAutoProvider;
import com.facebook.common.executors.BackgroundExecutorService;
import com.facebook.common.executors.ExecutorService_BackgroundExecutorServiceMethodAutoProvider;
import com.facebook.common.ui.keyboard.CustomKeyboardLayout;
import com.facebook.common.util.StringUtil;
import com.facebook.fbui.tooltip.Tooltip;
import com.facebook.feed.util.event.FeedEventBus;
import com.facebook.feed.util.event.UfiEvents;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.ipc.media.MediaItem;
import com.facebook.ipc.media.StickerItem;
import com.facebook.sequencelogger.SequenceLogger;
import com.facebook.sequencelogger.SequenceLoggerImpl;
import com.facebook.sounds.fb4a.qe.SoundsQuickExperimentController;
import com.facebook.stickers.abtest.Boolean_IsStickerCommentingEnabledMethodAutoProvider;
import com.facebook.stickers.abtest.IsStickerCommentingEnabled;
import com.facebook.stickers.data.StickerCache;
import com.facebook.stickers.data.StickersDatabaseSupplier;
import com.facebook.stickers.model.StickerInterface;
import com.facebook.stickers.perf.StickerSequences;
import com.facebook.stickers.popup.StickerPopup;
import com.facebook.stickers.preferences.StickerPrefKeys;
import com.facebook.tagging.data.TagTypeaheadDataSource;
import com.facebook.tagging.ui.MentionsAutoCompleteTextView;
import com.facebook.ufiservices.annotations.IsSpeechCommentEnabled;
import com.facebook.ufiservices.cache.PendingCommentInputEntry;
import com.facebook.ui.images.cache.ImageCacheKey;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.ui.keyboard.KeyboardUtils;
import com.facebook.uicontrib.tipseentracker.TipSeenTracker;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.images.UrlImage;
import com.facebook.zero.ZeroFeatureVisibilityHelper;
import com.facebook.zero.common.constants.ZeroFeatureKey;
import com.google.common.base.Strings;

import java.io.File;
import java.util.concurrent.ExecutorService;

import javax.inject.Inject;
import javax.inject.Provider;
import com.facebook.fbui.tooltip.Tooltip$Theme;

public class PermalinkAddReplyView extends CustomLinearLayout {
    MentionsAutoCompleteTextView textField;
    private CustomKeyboardLayout keyboardLayout;
    private Tooltip tooltip;
    private final View addPhotoButton;
    private final UrlImage previewImage;
    private final View previewBadge;
    private final View dictationButton;
    private final ImageButton sendButton;
    FeedEventBus eventBus;
    private String feedbackId;
    private String legacyApiPostId;
    private MediaItem mediaItem;
    StickerItem stickerItem;
    /**
     * Null whenever the popup is hidden: hideStickerPopup drops it, and showStickerPopup builds a
     * new one on the next open.
     */
    StickerPopup stickerPopup;
    /**
     * Selects the highlighted sticker icon; getSendImageResourceId resets it to false whenever the
     * send icon is chosen.
     */
    private boolean isStickerActive = false;
    private final Context context;
    private SoundsQuickExperimentController soundsQuickExperimentController;
    private Provider<Boolean> stickerCommentingEnabled;
    /**
     * Set only by enableStickerButton; the sticker button also needs the injected gate, see
     * isStickerButtonEnabled.
     */
    private boolean stickerButtonEnabled = false;
    /**
     * Non-null once the mirrored notice has been inflated, which stops showMirroredNotice from
     * inflating it a second time.
     */
    private ViewStub mirroredNoticeStub;
    private Provider<Boolean> speechCommentEnabled;
    private InputMethodManager inputMethodManager;
    private ExecutorService backgroundExecutor;
    private SequenceLogger sequenceLogger;
    private Lazy<StickerCache> stickerCache;
    TipSeenTracker tipSeenTracker;
    StickersDatabaseSupplier stickersDatabaseSupplier;
    private ZeroFeatureVisibilityHelper zeroFeatureVisibilityHelper;

    /**
     * Action id 6 is EditorInfo.IME_ACTION_DONE, matching the IME option set in the constructor.
     * Returning true consumes every editor action, including those that do not post.
     */
    class DoneActionListener implements TextView.OnEditorActionListener {
        final PermalinkAddReplyView replyView;

        DoneActionListener(PermalinkAddReplyView permalinkAddReplyView) {
            this.replyView = permalinkAddReplyView;
        }

        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            if (actionId == 6) {
                this.replyView.postComment();
            }
            return true;
        }
    }

    /**
     * Clears both attachments; each setter redraws the preview and the send button, so the box
     * returns to its text-only state.
     */
    class PreviewBadgeClickListener implements View.OnClickListener {
        final PermalinkAddReplyView replyView;

        PreviewBadgeClickListener(PermalinkAddReplyView permalinkAddReplyView) {
            this.replyView = permalinkAddReplyView;
        }

        public void onClick(View view) {
            this.replyView.setMediaItem(null);
            this.replyView.setStickerItem(null);
        }
    }

    class AddPhotoClickListener implements View.OnClickListener {
        final PermalinkAddReplyView replyView;

        AddPhotoClickListener(PermalinkAddReplyView permalinkAddReplyView) {
            this.replyView = permalinkAddReplyView;
        }

        public void onClick(View view) {
            this.replyView.requestAddAttachment();
        }
    }

    /**
     * Recognition results go to the hosting Activity's onActivityResult, not to this view, so the
     * context must be an Activity. When no recognizer activity exists the click has no effect.
     */
    class DictationClickListener implements View.OnClickListener {
        final PermalinkAddReplyView replyView;

        DictationClickListener(PermalinkAddReplyView permalinkAddReplyView) {
            this.replyView = permalinkAddReplyView;
        }

        public void onClick(View view) {
            try {
                ((Activity) this.replyView.context).startActivityForResult(new Intent("android.speech.action.RECOGNIZE_SPEECH"), 4);
            } catch (ActivityNotFoundException e) {
                // No speech recognizer is available; dictation is silently skipped.
            }
        }
    }

    /**
     * Only afterTextChanged acts, so the send button flips between the send and sticker icons as
     * the field fills or empties.
     */
    class ReplyTextWatcher implements TextWatcher {
        final PermalinkAddReplyView replyView;

        ReplyTextWatcher(PermalinkAddReplyView permalinkAddReplyView) {
            this.replyView = permalinkAddReplyView;
        }

        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        public void afterTextChanged(Editable editable) {
            this.replyView.refreshSendButton();
        }
    }

    /**
     * Each call to prepareStickersInBackground submits a fresh instance; the database it returns
     * is discarded.
     */
    class StickersDatabaseTask implements Runnable {
        final PermalinkAddReplyView replyView;

        StickersDatabaseTask(PermalinkAddReplyView permalinkAddReplyView) {
            this.replyView = permalinkAddReplyView;
        }

        public void run() {
            // Opens the stickers database off the UI thread.
            this.replyView.stickersDatabaseSupplier.getDatabase();
        }
    }

    /**
     * Both Boolean gates are stored as providers and read through get at each use, so a change in
     * their values shows on the next refresh. This method runs from injectMembers inside the
     * constructor.
     */
    @Inject
    public final void inject(@IsStickerCommentingEnabled Provider<Boolean> stickerCommentingEnabled, @IsSpeechCommentEnabled Provider<Boolean> speechCommentEnabled, FeedEventBus feedEventBus, InputMethodManager inputMethodManager, SoundsQuickExperimentController soundsQuickExperimentController, StickersDatabaseSupplier stickersDatabaseSupplier, TipSeenTracker tipSeenTracker, SequenceLogger sequenceLogger, Lazy<StickerCache> stickerCache, ZeroFeatureVisibilityHelper zeroFeatureVisibilityHelper, @BackgroundExecutorService ExecutorService executorService) {
        this.eventBus = feedEventBus;
        this.inputMethodManager = inputMethodManager;
        this.stickerCommentingEnabled = stickerCommentingEnabled;
        this.soundsQuickExperimentController = soundsQuickExperimentController;
        this.stickersDatabaseSupplier = stickersDatabaseSupplier;
        this.tipSeenTracker = tipSeenTracker;
        this.sequenceLogger = sequenceLogger;
        this.stickerCache = stickerCache;
        this.zeroFeatureVisibilityHelper = zeroFeatureVisibilityHelper;
        this.backgroundExecutor = executorService;
        this.stickerCommentingEnabled = stickerCommentingEnabled;
        this.speechCommentEnabled = speechCommentEnabled;
    }

    public PermalinkAddReplyView(Context context) {
        this(context, null);
    }

    public PermalinkAddReplyView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Must come first: the lines below read soundsQuickExperimentController and
        // speechCommentEnabled, which only this injection sets.
        injectView(PermalinkAddReplyView.class, this);
        this.context = context;
        // The layout has to be inflated before any of the getView or findViewById lookups below.
        setContentView(R.layout.feed_permalink_add_reply);
        setOrientation(LinearLayout.VERTICAL);
        this.isStickerActive = false;
        this.textField = (MentionsAutoCompleteTextView) getView(R.id.permalink_add_reply_text_field);
        this.sendButton = (ImageButton) findViewById(R.id.commenter_send_button);
        this.addPhotoButton = getView(R.id.permalink_add_photo_button);
        this.previewImage = (UrlImage) getView(R.id.permalink_image_preview_image);
        this.previewBadge = getView(R.id.permalink_image_preview_badge);
        this.dictationButton = getView(R.id.permalink_dictation_button);
        // When custom sounds are in use, the button's system click sound is turned off.
        if (this.soundsQuickExperimentController.useCustomSounds()) {
            this.sendButton.setSoundEffectsEnabled(false);
        }
        // Pairs with DoneActionListener, which posts only on the done action.
        this.textField.setImeOptions(EditorInfo.IME_ACTION_DONE);
        this.textField.setOnEditorActionListener(new DoneActionListener(this));
        this.previewBadge.setOnClickListener(new PreviewBadgeClickListener(this));
        this.addPhotoButton.setOnClickListener(new AddPhotoClickListener(this));
        // The dictation button appears only when the gate is on and at least one installed
        // activity handles the speech recognition intent.
        if (this.speechCommentEnabled.get().booleanValue()) {
            Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
            if (getContext().getPackageManager().queryIntentActivities(intent, 0).size() > 0) {
                this.dictationButton.setVisibility(View.VISIBLE);
                this.dictationButton.setOnClickListener(new DictationClickListener(this));
            } else {
                this.dictationButton.setVisibility(View.GONE);
            }
        } else {
            this.dictationButton.setVisibility(View.GONE);
        }
        this.textField.addTextChangedListener(new ReplyTextWatcher(this));
        // Draws the button for the empty field. With stickerButtonEnabled still false, hasContent
        // is false and getSendImageResourceId returns the disabled send icon.
        refreshSendButton();
        this.textField.setOnSoftKeyboardVisibleListener(new PermalinkAddReplyView$SoftKeyboardListener(this));
        this.sendButton.setOnClickListener(new PermalinkAddReplyView$SendButtonClickListener(this));
        // The sticker popup is later added to and removed from this layout.
        this.keyboardLayout = (CustomKeyboardLayout) findViewById(R.id.custom_keyboard_layout);
        this.keyboardLayout.setOnCoverListener(new PermalinkAddReplyView$KeyboardCoverListener(this));
        // getEventBus below hands the injected bus to the base class.
        addEventSubscriber(new PermalinkAddReplyView$CommentFocusSubscriber(this));
    }

    /**
     * Synchronized on the view; every call queues another database request on the background
     * executor.
     */
    public synchronized void prepareStickersInBackground() {
        this.backgroundExecutor.execute(new StickersDatabaseTask(this));
    }

    /**
     * Both must hold: the injected gate, read fresh on each call, and the flag set by
     * enableStickerButton.
     */
    public boolean isStickerButtonEnabled() {
        return this.stickerCommentingEnabled.get().booleanValue() && this.stickerButtonEnabled;
    }

    /**
     * Sets the tracker's key before asking shouldShow, because the tracker is shared with
     * PopoverDismissListener. The tip is shown only when not yet seen, outside zero-rating preview
     * mode, and while the activity is not finishing. The tooltip is built once and reused, and is
     * re-anchored to the send button each time. Because this runs on every draw of the sticker
     * icon, the tip can be shown again on each refresh until it is marked seen.
     */
    private void maybeShowStickerNux() {
        this.tipSeenTracker.setPrefKey(StickerPrefKeys.STICKER_COMMENT_NUX);
        if (this.tipSeenTracker.shouldShow() && !this.zeroFeatureVisibilityHelper.isFeatureEnabled(ZeroFeatureKey.PREVIEW_MODE) && !((Activity) this.context).isFinishing()) {
            if (this.tooltip == null) {
                this.tooltip = new Tooltip(this.context);
                this.tooltip.setDescription(R.string.sticker_comment_nux);
                this.tooltip.setTheme(Tooltip$Theme.BLUE);
                this.tooltip.setAutoHideDelay(-1);
                this.tooltip.setOnDismissListener(new PermalinkAddReplyView$PopoverDismissListener(this));
            }
            this.tooltip.setAnchorView(this.sendButton);
            this.tooltip.show();
            prepareStickersInBackground();
        }
    }

    /**
     * With stickers enabled and an empty box, the sticker icon and its open-popup description are
     * used; typing "hi" makes hasContent true, giving the enabled send icon and the send
     * description. Only one of the two image helpers runs per call, so the tip check happens only
     * when the sticker icon is chosen. With stickers disabled, the send icon is shown, enabled or
     * disabled by hasContent.
     */
    public void updateSendButton() {
        String contentDescription;
        if (isStickerButtonEnabled()) {
            this.sendButton.setImageResource(hasContent() ? getSendImageResourceId() : getStickerImageResourceId());
            if (hasContent()) {
                contentDescription = getResources().getString(R.string.send_button_description);
            } else {
                contentDescription = getResources().getString(R.string.sticker_open_popup);
            }
            this.sendButton.setContentDescription(contentDescription);
            // Forces the lazily provided sticker cache to load.
            this.stickerCache.get();
        } else {
            this.sendButton.setImageResource(getSendImageResourceId());
            this.sendButton.setContentDescription(getResources().getString(R.string.send_button_description));
        }
        this.sendButton.invalidate();
    }

    /**
     * Has a side effect: choosing the send icon clears isStickerActive, so content always drops
     * the highlighted sticker state.
     */
    private int getSendImageResourceId() {
        this.isStickerActive = false;
        if (hasContent()) {
            return R.drawable.orca_composer_send;
        }
        return R.drawable.orca_composer_send_disabled;
    }

    /**
     * Showing the sticker icon may also show the sticker tip through maybeShowStickerNux.
     */
    private int getStickerImageResourceId() {
        maybeShowStickerNux();
        if (this.isStickerActive) {
            return R.drawable.orca_composer_stickers_button_selected;
        }
        return R.drawable.orca_composer_stickers_button_normal;
    }

    /**
     * The one entry point used by the text watcher, the attachment setters and the sticker state
     * setter.
     */
    final void refreshSendButton() {
        updateSendButton();
    }

    /**
     * True when there is non-empty text, a media item or a sticker item; a null field counts as
     * empty. Empty text with a media item gives true. Whitespace-only text counts as content here,
     * while postComment applies the stricter blank check.
     */
    final boolean hasContent() {
        if (this.textField == null || Strings.isNullOrEmpty(this.textField.getText().toString())) {
            if (this.mediaItem == null) {
                if (this.stickerItem == null) {
                    return false;
                }
            }
        }
        return true;
    }

    public void setLegacyApiPostId(String legacyApiPostId) {
        this.legacyApiPostId = legacyApiPostId;
    }

    public void setFeedbackId(String feedbackId) {
        this.feedbackId = feedbackId;
    }

    /**
     * Does nothing for a null or empty source. After the first inflation, later calls are ignored
     * even if they pass different text.
     */
    public void showMirroredNotice(String mirroredFrom) {
        if (!TextUtils.isEmpty(mirroredFrom) && this.mirroredNoticeStub == null) {
            this.mirroredNoticeStub = (ViewStub) getView(R.id.comments_mirrored_notice_stub);
            TextView textView = (TextView) this.mirroredNoticeStub.inflate();
            // Only the bottom padding changes; the other three keep their inflated values.
            textView.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), getResources().getDimensionPixelSize(R.dimen.permalink_add_reply_mirrored_notice_bottom_padding));
            textView.setText(this.context.getResources().getString(R.string.comments_mirrored_notice, new Object[]{mirroredFrom}));
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Focus is cleared and the keyboard hidden before the empty check, so even a no-op post closes
     * the keyboard. It returns early when there is no media, no sticker and the encoded text is
     * blank. After posting, the text and both attachments are cleared, and isStickerActive is set
     * to whether the popup is still visible.
     */
    final void postComment() {
        this.textField.clearFocus();
        KeyboardUtils.hideSoftKeyboard(this.context, this);
        String encodedText = this.textField.getEncodedText();
        if (this.mediaItem == null && this.stickerItem == null && StringUtil.isBlank(encodedText)) {
            return;
        }
        this.eventBus.post(new UfiEvents.CommentPostEvent(new PendingCommentInputEntry(this.feedbackId, this.legacyApiPostId, encodedText, this.mediaItem, this.stickerItem)));
        // Clearing the text also fires ReplyTextWatcher, which refreshes the button.
        this.textField.setText("");
        setMediaItem(null);
        setStickerItem(null);
        // Visibility 0 is View.VISIBLE; a null popup counts as not visible.
        boolean popupVisible = (this.stickerPopup == null || this.stickerPopup.getVisibility() != 0) ? false : true;
        setIsStickerActive(popupVisible);
    }

    /**
     * Only posts the event; this view does no media picking itself.
     */
    final void requestAddAttachment() {
        this.eventBus.post(new UfiEvents.CommentAddAttachmentEvent());
    }

    /**
     * A null draft is ignored. The setter called last decides the preview: with a media item the
     * sticker is set first and the media second, so the photo shows. Without one the media is
     * cleared first, so the sticker file shows, or nothing if there is no sticker. It then focuses
     * the field and raises the keyboard.
     */
    public void setDraft(PendingCommentInputEntry pendingCommentInputEntry) {
        if (pendingCommentInputEntry != null) {
            this.textField.setText(pendingCommentInputEntry.text);
            if (pendingCommentInputEntry.mediaItem != null) {
                setStickerItem(pendingCommentInputEntry.stickerItem);
                setMediaItem(pendingCommentInputEntry.mediaItem);
            } else {
                setMediaItem(null);
                setStickerItem(pendingCommentInputEntry.stickerItem);
            }
            focusTextField();
        }
    }

    /**
     * Each setter redraws the single preview from its own item alone, so a null here hides the
     * preview even when a media item is still held.
     */
    public void setStickerItem(StickerItem stickerItem) {
        this.stickerItem = stickerItem;
        String filePath = null;
        if (this.stickerItem != null) {
            filePath = this.stickerItem.getFilePath();
        }
        setUpPhotoPreview(filePath);
        refreshSendButton();
    }

    /**
     * Like setStickerItem, the last setter called decides what the preview shows.
     */
    public void setMediaItem(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
        String filePath = null;
        if (this.mediaItem != null) {
            filePath = this.mediaItem.getPath();
        }
        setUpPhotoPreview(filePath);
        refreshSendButton();
    }

    /**
     * A blank path hides the preview and badge and re-enables the add-photo button. Otherwise
     * add-photo is disabled while a preview is shown, and the image is requested at the preview
     * view's layout width and height.
     */
    private void setUpPhotoPreview(String filePath) {
        if (StringUtil.isBlank(filePath)) {
            this.addPhotoButton.setEnabled(true);
            this.previewImage.setVisibility(View.GONE);
            this.previewBadge.setVisibility(View.GONE);
            return;
        }
        this.addPhotoButton.setEnabled(false);
        this.previewImage.setVisibility(View.VISIBLE);
        this.previewBadge.setVisibility(View.VISIBLE);
        int width = this.previewImage.getLayoutParams().width;
        int height = this.previewImage.getLayoutParams().height;
        ImageCacheKey.Options options = ImageCacheKey.Options.newBuilder().setSize(width, height).build();
        this.previewImage.setImageParams(FetchImageParams.newBuilder(Uri.fromFile(new File(filePath))).setOptions(options).build());
    }

    /**
     * Nothing in this class makes addPhotoButton visible again; setUpPhotoPreview changes only its
     * enabled state.
     */
    public void hideAttachmentViews() {
        this.previewImage.setVisibility(View.GONE);
        this.previewBadge.setVisibility(View.GONE);
        this.addPhotoButton.setVisibility(View.GONE);
    }

    /**
     * Has no effect when the popup is already visible. Each open starts a logged sequence flagged
     * with the gate's value. Since hideStickerPopup drops the popup, each open after a hide builds
     * a new one, hides the soft keyboard and adds the popup to the keyboard layout. The sticker
     * state then follows isShown, which is false if the popup is not in a shown window.
     */
    final void showStickerPopup() {
        if (this.stickerPopup == null || this.stickerPopup.getVisibility() != 0) {
            this.sequenceLogger.startSequence(StickerSequences.OPEN_STICKER_POPUP).setFlag("android_comments_with_stickers", this.stickerCommentingEnabled.get().booleanValue());
            if (this.stickerPopup == null) {
                this.stickerPopup = new StickerPopup(getContext());
                this.stickerPopup.setInterface(StickerInterface.COMMENTS);
                this.stickerPopup.setStickerPopupListener(new PermalinkAddReplyView$StickerSelectionListener(this));
                this.inputMethodManager.hideSoftInputFromWindow(getRootView().getWindowToken(), 0);
                addToKeyboardLayout(this.stickerPopup);
            }
            this.stickerPopup.setBackgroundColour(-1);
            this.stickerPopup.setVisibility(View.VISIBLE);
            this.stickerPopup.requestFocus();
            setIsStickerActive(this.stickerPopup.isShown());
        }
    }

    final void focusTextField() {
        this.textField.requestFocus();
        KeyboardUtils.showSoftKeyboard(this.context, this.textField);
    }

    /**
     * Removes and drops the popup so the next open starts fresh. It always resets the sticker
     * state, even when there is no popup.
     */
    final void hideStickerPopup() {
        if (this.stickerPopup != null) {
            this.stickerPopup.setVisibility(View.GONE);
            removeFromKeyboardLayout(this.stickerPopup);
            this.stickerPopup = null;
        }
        setIsStickerActive(false);
    }

    /**
     * The refresh runs before add-photo is updated because it may change the flag. Passing true
     * with stickers enabled and an empty box gives the highlighted sticker icon and a disabled
     * add-photo button. With stickers disabled, getSendImageResourceId resets the flag to false,
     * so add-photo stays enabled.
     */
    private void setIsStickerActive(boolean isStickerActive) {
        this.isStickerActive = isStickerActive;
        refreshSendButton();
        this.addPhotoButton.setEnabled(!this.isStickerActive);
    }

    private void removeFromKeyboardLayout(View view) {
        if (view != null && this.keyboardLayout != null) {
            this.keyboardLayout.removeView(view);
        }
    }

    /**
     * Looks the keyboard layout up again if the field is null. bringToFront makes the popup draw
     * above its siblings.
     */
    private void addToKeyboardLayout(View view) {
        if (view != null && this.keyboardLayout != null) {
            this.keyboardLayout.addView(view);
        } else if (view != null) {
            this.keyboardLayout = (CustomKeyboardLayout) findViewById(R.id.custom_keyboard_layout);
            this.keyboardLayout.addView(view);
        }
        view.bringToFront();
    }

    public void setHint(String hint) {
        this.textField.setHint(hint);
    }

    /**
     * This only turns the flag on; no method here turns it back off.
     */
    public void enableStickerButton() {
        this.stickerButtonEnabled = true;
        refreshSendButton();
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        this.textField.addTextChangedListener(textWatcher);
    }

    @Override
    protected FeedEventBus getEventBus() {
        return this.eventBus;
    }

    public void setExtraTaggingDataSource(TagTypeaheadDataSource tagTypeaheadDataSource) {
        this.textField.setExtraDataSource(tagTypeaheadDataSource);
    }

    public void setTaggingGroupId(Long groupId) {
        this.textField.setGroupId(groupId);
    }

    /**
     * Rebuilds the field from the encoded text plus the suffix, so existing mentions stay in their
     * encoded form.
     */
    public void appendText(String text) {
        this.textField.setText(this.textField.getEncodedText() + text);
    }

    private static <T extends View> void injectView(Class<T> cls, T view) {
        injectMembers(cls, view, view.getContext());
    }

    /**
     * Resolves every dependency from the context's FbInjector and casts the instance to this class
     * whatever cls is passed.
     */
    private static void injectMembers(Class cls, Object instance, Context context) {
        FbInjector injector = FbInjector.get(context);
        ((PermalinkAddReplyView) instance).inject(Boolean_IsStickerCommentingEnabledMethodAutoProvider.getStickerCommentingEnabledProvider(injector), injector.getProviderWithAnnotation(Boolean.class, IsSpeechCommentEnabled.class), FeedEventBus.getInstance(injector), InputMethodManagerMethodAutoProvider.getInputMethodManager(injector), SoundsQuickExperimentController.getInstance(injector), injector.getInstance(StickersDatabaseSupplier.class), TipSeenTracker.getInstance(injector), (SequenceLogger) SequenceLoggerImpl.getInstance(injector), StickerCache.getLazy(injector), ZeroFeatureVisibilityHelper.getInstance(injector), ExecutorService_BackgroundExecutorServiceMethodAutoProvider.getInstance(injector));
    }
}
