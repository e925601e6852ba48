/*
 * Builds a horizontal strip of attachment buttons, each inflated from a shared item layout and
 * followed by a thin vertical divider, appended in the order the add methods are called. Each add
 * method runs at most once, guarded by its flag; only the audio button can be hidden and shown
 * again, which keeps its views and toggles their visibility. Taps on a button's logo go to the
 * Listener as a picked media source or an audio-record request. Icons are set through a Handler
 * shortly after each button is created, and icon loads still queued are dropped when the view
 * leaves the window.
 */
package com.facebook.orca.compose;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.common.android.LayoutInflaterMethodAutoProvider;
import com.facebook.common.util.SizeUtil;
import com.facebook.debug.tracer.Tracer;
import com.facebook.orca.media.picking.PickMediaSource;
import com.facebook.widget.CustomLinearLayout;
import com.facebook.widget.text.SimpleVariableTextLayoutView;
import com.google.common.base.Preconditions;

import javax.annotation.Nullable;

public class BasicComposeFragmentAttachmentSection extends CustomLinearLayout implements ComposeFragmentAttachmentSection {
    private final LayoutInflater inflater = LayoutInflaterMethodAutoProvider.getLayoutInflater(getInjector());

    /**
     * Divider thickness: 2 dp converted to pixels for the current display density.
     */
    private final int dividerWidth = SizeUtil.dpToPx(getContext().getResources(), 2.0F);

    private final Handler handler = new Handler();

    /**
     * True while the audio button is visible, not merely while it exists, since hideAudioButton
     * clears it but keeps the views.
     */
    private boolean audioAdded;
    private boolean searchAdded;
    private boolean cameraAdded;
    private boolean galleryAdded;

    private View audioButton;
    private View audioDivider;

    /**
     * Read at click time and null-checked there, so taps before setListener are ignored.
     */
    ComposeFragmentAttachmentSection.Listener listener;

    public BasicComposeFragmentAttachmentSection(Context context) {
        this(context, null);
    }

    public BasicComposeFragmentAttachmentSection(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Passing null removes every pending callback, so icon loads still queued do not run after
        // detaching.
        this.handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void addGalleryButton() {
        if (!galleryAdded) {
            galleryAdded = true;
            View galleryButton = createButton(R.string.photo_dialog_choose_photo, R.drawable.orca_composer_attach_photo_button, 0, PickMediaSource.GALLERY);
            View divider = createDivider();
            addView(galleryButton);
            addView(divider);
        }
    }

    @Override
    public void addCameraButton() {
        if (!cameraAdded) {
            cameraAdded = true;
            View cameraButton = createButton(R.string.photo_dialog_take_photo, R.drawable.orca_composer_attach_camera_button, 0, PickMediaSource.CAMERA);
            View divider = createDivider();
            addView(cameraButton);
            addView(divider);
        }
    }

    @Override
    public void addSearchButton() {
        if (!searchAdded) {
            searchAdded = true;
            View searchButton = createButton(R.string.photo_dialog_image_search, R.drawable.orca_composer_attach_search_button, 0, PickMediaSource.IMAGE_SEARCH);
            View divider = createDivider();
            addView(searchButton);
            addView(divider);
        }
    }

    @Override
    public void showAudioButton() {
        if (!audioAdded) {
            audioAdded = true;

            // Views are created and appended only the first time; later calls reuse them, so the
            // audio button keeps the position it had when first shown even if other buttons were
            // added since.
            if (audioButton == null) {
                audioButton = createButton(R.string.photo_dialog_record_audio, R.drawable.orca_composer_attach_recorder_button, 1);
                audioDivider = createDivider();
                addView(audioButton);
                addView(audioDivider);
            } else {
                audioButton.setVisibility(View.VISIBLE);
                audioDivider.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void hideAudioButton() {
        if (audioAdded) {
            audioAdded = false;

            // GONE rather than removal frees the space while keeping the views for
            // showAudioButton.
            audioButton.setVisibility(View.GONE);
            audioDivider.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener(ComposeFragmentAttachmentSection.Listener listener) {
        this.listener = listener;
    }

    private View createButton(int nameResource, int iconResource, int actionType) {
        // Passes no media source, so it only suits action type 1; type 0 fails its null check.
        return createButton(nameResource, iconResource, actionType, null);
    }

    private View createButton(int nameResource, int iconResource, int actionType, @Nullable final PickMediaSource mediaSource) {
        Tracer.start("generateAttachmentButton");

        try {
            // attachToRoot is false, so the parent's layout params apply but the caller decides
            // where to add the view.
            View button = inflater.inflate(com.facebook.R.layout.orca_emoji_attachment_item , this, false);
            SimpleVariableTextLayoutView textView = (SimpleVariableTextLayoutView)button.findViewById(com.facebook.R.id.attachment_type_text);

            String actionName = getContext().getString(nameResource);
            textView.setText(actionName);

            // The description moves from the label to the clickable logo, so accessibility
            // services announce the action once, on the element that takes the tap.
            textView.setContentDescription(null);
            final ImageButton buttonLogo = (ImageButton)button.findViewById(com.facebook.R.id.attachment_type_logo);
            buttonLogo.setContentDescription(actionName);

            final Resources resources = getResources();
            final int finalResourceId = iconResource;
            // The drawable is loaded 10 ms later on the handler instead of during inflation; the
            // button is returned without an icon until then.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Drawable drawable = resources.getDrawable(finalResourceId);
                    buttonLogo.setImageDrawable(drawable);
                }
            }, 10);

            // 0: pick media from the given source, 1: record audio
            switch (actionType) {
                // Any action type other than 0 or 1 leaves the logo without a click listener.
                case 0:
                    Preconditions.checkNotNull(mediaSource);
                    buttonLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onMediaSourceClicked(mediaSource);
                            }
                        }
                    });
                    break;
                case 1:
                    buttonLogo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (listener != null) {
                                listener.onAudioRecordClicked();
                            }
                        }
                    });
            }

            return button;
        } finally {
            // In finally, so the trace section closes even when inflation or a view lookup throws.
            Tracer.stop();
        }
    }

    private View createDivider() {
        // Width is dividerWidth and height -1, which is LayoutParams.MATCH_PARENT, so the divider
        // spans the strip's full height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(dividerWidth, -1);
        View divider = new View(getContext());
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundResource(R.drawable.orca_composer_divider_vertical);
        return divider;
    }
}
