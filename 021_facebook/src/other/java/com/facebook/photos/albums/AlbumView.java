/*
 * Shows one album as a tile with cover, title, photo count, a selected mark and an optional
 * options button, and turns taps into events. The constructor injects the options controller
 * provider and event bus, inflates the layout and caches the child views. bind then fills them
 * either for a regular album or for the video-album entry. A tap on a regular album posts an
 * AlbumSelectedEvent, the options button opens the rename/delete sheet, and a tap on the video
 * entry posts a VideoAlbumSelectedEvent.
 */
package com.facebook.photos.albums;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.R;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.inject.FbInjector;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.albums.events.AlbumsEvents.AlbumSelectedEvent;
import com.facebook.photos.albums.events.AlbumsEvents.VideoAlbumSelectedEvent;
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class AlbumView extends CustomRelativeLayout {
    private UrlImage coverImage;
    private TextView nameView;
    private TextView photoCountView;
    private View selectedMark;
    private View extraActionFrame;
    
    private ImageView optionsButton;

    @Inject
    AlbumsOptionsControllerProvider optionsControllerProvider;
    
    @Inject
    AlbumsEventBus eventBus;
    
    /**
     * Last album passed to bind. The click listeners below read this field at click time, so a
     * recycled view reports the album it was most recently bound to.
     */
    GraphQLAlbum album;
    
    /**
     * Builds a fresh controller for the current album on each tap and opens its options sheet.
     */
    private final OnClickListener optionsClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            optionsControllerProvider.createController(album).showOptionsDialog();
        }    
    };
    
    private final OnClickListener selectedClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the album id set in the regular branch of bind, and this listener is
            // attached only in that branch.
            eventBus.post(new AlbumSelectedEvent(album, (String)getTag()));
        }
    };

    private final OnClickListener videoClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            eventBus.post(new VideoAlbumSelectedEvent());
        }
    };
    
    public AlbumView(Context context) {
        super(context);
        
        init();
    }
    
    private void init() {
        // Injection runs first so both listener dependencies exist before any view can be clicked.
        inject(AlbumView.class, this);
        
        setContentView(R.layout.album_view);
        
        coverImage = (UrlImage)findViewById(R.id.album_cover_image);
        nameView = (TextView)findViewById(R.id.album_name);
        photoCountView = (TextView)findViewById(R.id.album_photo_count);
        
        selectedMark = findViewById(R.id.album_selected_mark);
        
        extraActionFrame = findViewById(R.id.extra_action_frame);
        
        optionsButton = (ImageView)findViewById(R.id.album_options);
    }
    
    
    /**
     * Either branch may run on a recycled view, so each visibility and click listener it relies on
     * is set explicitly every time. For example, selectedAlbumId "7" with album id "7" and
     * showOptions false shows the mark and the extra action frame but hides the options button.
     */
    public void bind(GraphQLAlbum album, String selectedAlbumId, boolean showOptions, boolean videoAlbum) {

        this.album = album;
        // Any missing link in the cover chain, or an empty URI, clears the image instead of
        // leaving a previous album's cover.
        if (album.albumCoverPhoto != null && 
                album.albumCoverPhoto.thumbnail != null &&
                !Strings.isNullOrEmpty(album.albumCoverPhoto.thumbnail.uriString)) {
            coverImage.setImageParams(Uri.parse(album.albumCoverPhoto.thumbnail.uriString));
        } else {
            coverImage.setImageParams((FetchImageParams)null);
        }
        
        if (!videoAlbum) {

            nameView.setText(album.title.text);
            // Defaults to the zero-count plural so an album without media still shows a count
            // line.
            String photoCountText = getContext().getResources().getQuantityString(R.plurals.album_num_photos, 0, 0);
            if (album.media != null) {
                photoCountText = getContext().getResources().getQuantityString(R.plurals.album_num_photos, album.media.count, album.media.count);
            }
            
            photoCountView.setText(photoCountText);
            photoCountView.setVisibility(View.VISIBLE);
            setTag(album.id);
            
            boolean selected = false;
            if (selectedAlbumId != null && Objects.equal(selectedAlbumId, album.id)) {
                selected = true;
            }
            
            selectedMark.setVisibility(selected ? View.VISIBLE : View.GONE);
            
            optionsButton.setVisibility(showOptions ? View.VISIBLE : View.GONE);
            optionsButton.setOnClickListener(showOptions ? optionsClickListener : null);

            // The extra action frame is shown when either the selected mark or the options button
            // is visible.
            extraActionFrame.setVisibility(selected || showOptions ? View.VISIBLE : View.GONE);
            
            // Appends ", selected" to the spoken label so accessibility readers announce a
            // selection that is otherwise only visual.
            nameView.setContentDescription(album.title.text + (selected ? ", selected" : ""));
            
            setOnClickListener(selectedClickListener);
        } else {
            // The video entry gets a fixed title from resources, no count line, options, frame or
            // mark, and a click that posts an event without the album.
            nameView.setText(getContext().getResources().getString(R.string.video_album_title));
            if (album.media != null) {
                photoCountView.setText(getContext().getResources().getQuantityString(R.plurals.album_num_videos, album.media.count, album.media.count));
            }
            
            photoCountView.setVisibility(View.GONE);
            
            coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            
            optionsButton.setVisibility(View.GONE);
            extraActionFrame.setVisibility(View.GONE);
            selectedMark.setVisibility(View.GONE);
            
            setOnClickListener(videoClickListener);
        }
    }
    
    public GraphQLAlbum getPhotoAlbum() {
        return this.album;
    }
    
    /**
     * Resolves the injector from the view's context and fills optionsControllerProvider and
     * eventBus directly, casting the instance to AlbumView.
     */
    private static <T extends View> void inject(Class<T> clazz, T instance) {
        injectFields(clazz, instance, instance.getContext());
    }
    
    private static void injectFields(Class cls, Object instance, Context context) { 
        FbInjector injector = FbInjector.get(context);
        
        AlbumView target = (AlbumView) instance;
        target.optionsControllerProvider = injector.getInstance(AlbumsOptionsControllerProvider.class);
        target.eventBus = AlbumsEventBus.getInstance(injector);
    }

    
}
