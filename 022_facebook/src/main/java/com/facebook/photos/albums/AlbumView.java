/*
 * Renders one album tile with a cover image, name, count text, selection mark and options button.
 * The constructor builds the three click listeners before inflating the layout and filling the
 * injected fields, so every view and dependency exists before bindAlbum runs. bindAlbum can be
 * called again on the same view. It stores the album for later clicks and for getPhotoAlbum. It
 * then chooses between a photo-album layout with selection and options and a video-album layout
 * that hides those controls.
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
import com.facebook.ui.images.fetch.FetchImageParams;
import com.facebook.widget.CustomRelativeLayout;
import com.facebook.widget.images.UrlImage;
import com.google.common.base.Objects;
import com.google.common.base.Strings;

import javax.inject.Inject;

public class AlbumView extends CustomRelativeLayout
{
    /**
     * Package-visible so the options listener reads the currently bound album at click time; null
     * until the first bindAlbum call.
     */
    GraphQLAlbum album;
    private TextView photoCountView;
    private TextView nameView;
    private View extraActionFrame;
    private UrlImage coverImage;
    private ImageView optionsButton;
    private View selectedMark;
    private final View.OnClickListener optionsClickListener;
    private final View.OnClickListener albumClickListener;
    private final View.OnClickListener videoAlbumClickListener;

    @Inject
    AlbumsEventBus eventBus;

    @Inject
    AlbumsOptionsControllerProvider optionsControllerProvider;

    public AlbumView(Context context)
    {
        super(context);
        this.optionsClickListener = new AlbumView$1(this);
        this.albumClickListener = new AlbumView$2(this);
        this.videoAlbumClickListener = new AlbumView$3(this);
        initViews();
    }

    private void initViews()
    {
        // Injection runs before the view lookups; each lookup relies on the album_view layout
        // defining that id, otherwise the field is left null.
        injectView(AlbumView.class, this);
        setContentView(R.layout.album_view);
        this.coverImage = ((UrlImage)findViewById(R.id.album_cover_image));
        this.nameView = ((TextView)findViewById(R.id.album_name));
        this.photoCountView = ((TextView)findViewById(R.id.album_photo_count));
        this.selectedMark = findViewById(R.id.album_selected_mark);
        this.extraActionFrame = findViewById(R.id.extra_action_frame);
        this.optionsButton = ((ImageView)findViewById(R.id.album_options));
    }

    public void bindAlbum(GraphQLAlbum album, String selectedAlbumId, boolean showOptions, boolean isVideoAlbum)
    {
        View.OnClickListener noListener = null;
        int gone = 8;
        this.album = album;
        // The cover URI is used only when the cover, its image and a non-empty URI string all
        // exist; otherwise null params are set, so a rebound view does not keep the earlier
        // album's params.
        if ((album.getAlbumCover() != null) && (album.getAlbumCover().getImage() != null) && (!Strings.isNullOrEmpty(album.getAlbumCover().getImage().getUriString())))
            this.coverImage.setImageParams(Uri.parse(album.getAlbumCover().getImage().getUriString()));
        else
            this.coverImage.setImageParams((FetchImageParams)null);
        if (!isVideoAlbum)
        {
            this.nameView.setText(album.getTitle().getText());
            // A zero-count string covers albums with no media connection; the plural form follows
            // the count, so a count of 1 and a count of 5 select different quantity strings.
            String emptyCount = getContext().getResources().getQuantityString(R.plurals.album_num_photos, 0, Integer.valueOf(0));
            String photoCount = album.getMedia() != null
                    ? getContext().getResources().getQuantityString(R.plurals.album_num_photos, album.getMedia().getCount(), Integer.valueOf(album.getMedia().getCount()))
                    : emptyCount;
            this.photoCountView.setText(photoCount);
            this.photoCountView.setVisibility(View.VISIBLE);
            setTag(album.getId());
            // An album is selected only when a selected id is given and equals this album's id, so
            // a null selectedAlbumId marks nothing.
            boolean selected = (selectedAlbumId != null) && (Objects.equal(selectedAlbumId, album.getId()));
            this.selectedMark.setVisibility(selected ? 0 : 8);
            this.optionsButton.setVisibility(showOptions ? 0 : 8);
            this.optionsButton.setOnClickListener(showOptions ? this.optionsClickListener : noListener);
            // The action frame stays visible if either the selected mark or the options button is
            // shown; 0 and 8 are View.VISIBLE and View.GONE.
            this.extraActionFrame.setVisibility(selected || showOptions ? 0 : gone);
            // Accessibility text is the title, with ", selected" appended for the chosen album,
            // e.g. "Trip, selected".
            this.nameView.setContentDescription(new StringBuilder().append(album.getTitle().getText()).append(selected ? ", selected" : "").toString());
            setOnClickListener(this.albumClickListener);
        }
        else
        {
            // Video albums show a fixed title resource instead of the album title and hide the
            // count, options, action frame and selection mark; taps go to the video listener.
            this.nameView.setText(getContext().getResources().getString(R.string.video_album_title));
            if (album.getMedia() != null)
            {
                String videoCount = getContext().getResources().getQuantityString(R.plurals.album_num_videos, album.getMedia().getCount(), Integer.valueOf(album.getMedia().getCount()));
                this.photoCountView.setText(videoCount);
            }
            this.photoCountView.setVisibility(View.GONE);
            this.coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
            this.optionsButton.setVisibility(View.GONE);
            this.extraActionFrame.setVisibility(View.GONE);
            this.selectedMark.setVisibility(View.GONE);
            setOnClickListener(this.videoAlbumClickListener);
        }
    }

    public GraphQLAlbum getPhotoAlbum()
    {
        return this.album;
    }

    private static <T extends View> void injectView(Class<T> viewClass, T view)
    {
        injectFields(viewClass, view, view.getContext());
    }

    /**
     * Takes both dependencies from the injector tied to the view's context; the cast limits this
     * to AlbumView instances.
     */
    private static void injectFields(Class viewClass, Object instance, Context context)
    {
        FbInjector injector = FbInjector.get(context);
        AlbumView view = (AlbumView)instance;
        view.optionsControllerProvider = (injector.getInstance(AlbumsOptionsControllerProvider.class));
        view.eventBus = (AlbumsEventBus.getInstance(injector));
    }
}
