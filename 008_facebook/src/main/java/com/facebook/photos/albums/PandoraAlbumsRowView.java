/*
 * Draws one list row: two square album tiles with title and photo-count labels under each, plus an
 * upload button that can take over the left tile. The constructor inflates the layout and injects
 * the event bus, the album-creator helpers and the viewer context. It then derives the tile width
 * and label paddings from the screen width. bindAlbums fills covers and labels for a pair of
 * albums, and a viewer who is not the profile owner gets a different label style. onTouch maps a
 * finished tap's x position to the left or right album and posts a selection event on the albums
 * event bus. The upload button's click listener reads the injected helpers to open the album
 * creator.
 */
package com.facebook.photos.albums;

import android.content.Context;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.R;
import com.facebook.auth.module.ViewerContextMethodAutoProvider;
import com.facebook.auth.viewercontext.ViewerContext;
import com.facebook.content.DefaultSecureContextHelper;
import com.facebook.content.SecureContextHelper;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.inject.FbInjector;
import com.facebook.inject.Lazy;
import com.facebook.photos.albumcreator.AlbumCreatorIntentBuilder;
import com.facebook.photos.albums.events.AlbumsEventBus;
import com.facebook.photos.albums.events.AlbumsEvents$AlbumSelectedEvent;
import com.facebook.photos.albums.events.AlbumsEvents$VideoAlbumSelectedEvent;
import com.facebook.resources.ui.FbTextView;
import com.facebook.widget.CustomFrameLayout;

import javax.inject.Inject;

public class PandoraAlbumsRowView extends CustomFrameLayout implements View.OnTouchListener {
	protected PandoraAlbumUploadButtonView uploadButton;
	private AlbumsRowView coverView;
	
	protected PandoraAlbumLinesHeaderView leftHeaderLines;
	protected PandoraAlbumLinesHeaderView rightHeaderLines;
	
	protected FbTextView leftNameView;
	protected FbTextView leftCountView;
	private FbTextView rightNameView;
	private FbTextView rightCountView;
	
	private PandoraAlbumsRowView$VideoAlbumPosition albumPosition;
	/**
	 * Forwarded to the cover view on each bind.
	 */
	private boolean isVideoCover;
	
	/**
	 * Pixel sizes derived once in initViews; they stay at -1 only until then.
	 */
	private double screenWidth = -1;
	private double albumSpacing = -1;
	private double nameMargin = -1;
	protected double albumWidth = -1;
	
	/**
	 * Extra pixels added to the label paddings and the cover's top edge below Honeycomb; zero on
	 * later platforms.
	 */
	private int gingerbreadOffset = 0;
	
	protected GraphQLAlbum leftAlbum;
	protected GraphQLAlbum rightAlbum;
	protected AlbumsEventBus eventBus;
	/**
	 * Read by the upload button's click listener, which builds and starts the album creator
	 * intent.
	 */
	Lazy<SecureContextHelper> secureContextHelper;
	Lazy<AlbumCreatorIntentBuilder> albumCreatorIntentBuilder;
	ViewerContext viewerContext;
	protected String viewerId;

	public PandoraAlbumsRowView(final Context context) {
		super(context);
		
		initViews();
	}
	
	@Inject
	private void injectDependencies(
			final AlbumsEventBus eventBus, 
			final Lazy<SecureContextHelper> secureContextHelper,
			final Lazy<AlbumCreatorIntentBuilder> albumCreatorIntentBuilder,
			final ViewerContext viewerContext
	) {
		this.eventBus = eventBus;
		this.secureContextHelper = secureContextHelper;
		this.albumCreatorIntentBuilder = albumCreatorIntentBuilder;
		this.viewerContext = viewerContext;
		
		// bindAlbums compares this id with the row's profile id to choose between owner and
		// visitor labels.
		viewerId = this.viewerContext.getUserId();
	}
	
	private void initViews() {
		setContentView(R.layout.pandora_album_redesign_preview);
		
		// Injection runs right after inflation and before the click listener is attached. This
		// fills the event bus, helpers and viewer id before any tap or bind reads them.
		PandoraAlbumsRowView.injectView(this);
		
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		albumSpacing = getResources().getDimensionPixelSize(R.dimen.pandora_album_spacing);
		nameMargin = getResources().getDimensionPixelSize(R.dimen.pandora_album_name_margin);
		final int albumEdgeSize = getResources().getDimensionPixelSize(R.dimen.pandora_album_edge_size);
		// Three edge gaps (outer left, middle, outer right) share the row with two tiles. A 1080
		// px screen with 20 px edges gives (1080 - 60) / 2 = 510 px per tile.
		albumWidth = (screenWidth - (albumEdgeSize * 3)) / 2.0f; 
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			gingerbreadOffset = getResources().getDimensionPixelSize(R.dimen.pandora_lines_gingerbread_offset);
		}
		
		// The row takes its own touches, so onTouch handles taps for both tiles.
		setOnTouchListener(this);
		
		leftHeaderLines = (PandoraAlbumLinesHeaderView) findViewById(R.id.album_header_lines_left);
		rightHeaderLines = (PandoraAlbumLinesHeaderView) findViewById(R.id.album_header_lines_right);
		
		LinearLayout leftAlbumGroup = (LinearLayout) findViewById(R.id.album_group_left);
		int startPadding = getResources().getDimensionPixelSize(R.dimen.pandora_album_edge_size);
		// Labels start below the square cover, so the top padding is one tile width plus the text
		// spacing.
		int topPadding = (int) albumWidth + 
							getResources().getDimensionPixelSize(R.dimen.pandora_text_spacing)
							+ gingerbreadOffset;
		int bottomPadding = getResources().getDimensionPixelSize(R.dimen.pandora_text_bottom_spacing)
									+ gingerbreadOffset;
		ViewCompat.setPaddingRelative(leftAlbumGroup, startPadding, topPadding, 0, bottomPadding);
		
		leftCountView = (FbTextView) findViewById(R.id.album_photo_count_left);
		// Labels are capped at the tile width minus a name margin on each side. For a 510 px tile
		// and a 16 px margin that is 510 - 32 = 478 px.
		leftCountView.setMaxWidth((int) (albumWidth - (nameMargin * 2.0f)));
		leftNameView = (FbTextView) findViewById(R.id.album_name_left);
		leftNameView.setMaxWidth((int) (albumWidth - (nameMargin * 2.0f)));
		
		LinearLayout rightAlbumGroup = (LinearLayout) findViewById(R.id.album_group_right);
		
		// The right group starts after the outer edge, the left tile and the middle edge. In the
		// example above that is 510 + 2 x 20 = 550 px.
		startPadding = (int) albumWidth + (getResources().getDimensionPixelSize(R.dimen.pandora_album_edge_size) * 2);
		topPadding = (int) albumWidth + getResources().getDimensionPixelSize(R.dimen.pandora_text_spacing)
				+ gingerbreadOffset;
	    
		// Reuses the left group's bottom padding.
		ViewCompat.setPaddingRelative(rightAlbumGroup, startPadding, topPadding, 0, bottomPadding);
		
		rightCountView = (FbTextView) findViewById(R.id.album_photo_count_right);
		rightCountView.setMaxWidth((int) (albumWidth - (nameMargin * 2.0f)));
		rightNameView = (FbTextView) findViewById(R.id.album_name_right);
		rightNameView.setMaxWidth((int) (albumWidth - (nameMargin * 2.0f)));
		
		coverView = (AlbumsRowView) findViewById(R.id.album_cover);
		
		uploadButton = (PandoraAlbumUploadButtonView) findViewById(R.id.upload_button);
		startPadding = getResources().getDimensionPixelSize(R.dimen.pandora_album_edge_size);
		ViewCompat.setPaddingRelative(uploadButton, startPadding, 0, 0, 0);
		uploadButton.setOnClickListener(new PandoraAlbumsRowView$1(this));
		
		// Each bringToFront lifts a child above all its siblings, so later calls end on top. The
		// stack runs, from top down: right labels, left labels, upload button, cover.
		coverView.bringToFront();
		uploadButton.bringToFront();
		leftHeaderLines.bringToFront();
		leftCountView.bringToFront();
		leftNameView.bringToFront();
		
		rightHeaderLines.bringToFront();
		rightCountView.bringToFront();
		rightNameView.bringToFront();
	}
	
	/*
	 * Binds the two albums of this row, showing
	 * the video album in the given position
	 */
	public final void bindAlbums(String profileId, GraphQLAlbum leftAlbum,
			GraphQLAlbum rightAlbum, boolean isVideoCover, PandoraAlbumsRowView$VideoAlbumPosition albumPosition) 
	{
		this.leftAlbum = leftAlbum;
		this.rightAlbum = rightAlbum;
		this.isVideoCover = isVideoCover;
		this.albumPosition = albumPosition;
		
		// Drops images from a previous bind, since the adapter hands recycled rows back in.
		coverView.clearImages();
		coverView.invalidate();
		
		final int edgeSize = getResources().getDimensionPixelSize(R.dimen.pandora_album_edge_size);
		// Shifted by the same pre-Honeycomb offset as the label paddings, so covers and labels
		// stay aligned.
		final int coverEdgeSize = getResources().getDimensionPixelSize(R.dimen.pandora_album_top_edge_size)
											+ gingerbreadOffset;
		coverView.bindAlbums(leftAlbum, rightAlbum, this.isVideoCover, edgeSize, coverEdgeSize);
		
		/*
		 * If the left slot holds neither the video album
		 * nor a titled album,
		 *  
		 *   Show the upload button instead
		 */
		if (this.albumPosition != PandoraAlbumsRowView$VideoAlbumPosition.LEFT && 
				(leftAlbum == null || leftAlbum.getTitle() == null || leftAlbum.getTitle().getText() == null)) {
			// Text is cleared, not only hidden, because the visitor branch below copies the name
			// view's text into the count view.
			leftNameView.setText("");
			leftCountView.setText("");
			
			leftNameView.setVisibility(View.GONE);
			leftCountView.setVisibility(View.GONE);
			leftHeaderLines.setVisibility(View.GONE);
			
			uploadButton.setVisibility(View.VISIBLE);
			uploadButton.bringToFront();
		}
		else { 	
			// The video slot shows the fixed video title and no count, whatever album object fills
			// that slot.
			if (this.albumPosition == PandoraAlbumsRowView$VideoAlbumPosition.LEFT) {
				uploadButton.setVisibility(View.GONE);
				leftNameView.setVisibility(View.VISIBLE);
				leftHeaderLines.setVisibility(View.VISIBLE);
				leftNameView.setText(R.string.video_album_title);
				leftCountView.setVisibility(View.GONE);
			}
			else {
				uploadButton.setVisibility(View.GONE);
				leftNameView.setVisibility(View.VISIBLE);
				leftHeaderLines.setVisibility(View.VISIBLE);
				leftNameView.setText(leftAlbum.getTitle().getText());
				// The count shows only when media is present. Its count picks the plural form and
				// is also the number printed.
				if (leftAlbum.getMedia() != null) {
					leftCountView.setVisibility(View.VISIBLE);
					leftCountView.setText(
							getContext()
							.getResources()
							.getQuantityString(R.plurals.album_num_photos, 
									leftAlbum.getMedia().getCount(), leftAlbum.getMedia().getCount()));
				} else {
					leftCountView.setVisibility(View.GONE);
				}
			}
		}
		
		if (this.albumPosition != PandoraAlbumsRowView$VideoAlbumPosition.RIGHT &&
				(rightAlbum == null || rightAlbum.getTitle() == null || rightAlbum.getTitle().getText() == null)) {
			// The right side has no upload button, so an empty right slot only hides its labels.
			rightNameView.setText("");
			rightCountView.setText("");
			
			rightNameView.setVisibility(View.GONE);
			rightCountView.setVisibility(View.GONE);
			rightHeaderLines.setVisibility(View.GONE);
		}
		else {
			if (this.albumPosition == PandoraAlbumsRowView$VideoAlbumPosition.RIGHT) {
				rightNameView.setVisibility(View.VISIBLE);
				rightHeaderLines.setVisibility(View.VISIBLE);
				rightNameView.setText(R.string.video_album_title);
				rightCountView.setVisibility(View.GONE);
			}
			else {
				rightNameView.setVisibility(View.VISIBLE);
				rightHeaderLines.setVisibility(View.VISIBLE);
				rightNameView.setText(rightAlbum.getTitle().getText());
				if (rightAlbum.getMedia() != null)
				{
					rightCountView.setVisibility(View.VISIBLE);
					rightCountView.setText(
							getContext()
							.getResources()
							.getQuantityString(R.plurals.album_num_photos,
									rightAlbum.getMedia().getCount(), rightAlbum.getMedia().getCount()));
				}
				else {
					rightCountView.setVisibility(View.GONE);
				}
			}
		}
		
		// A viewer who is not the profile owner sees each name inside the count view, colored as a
		// name, with the name view hidden. The owner keeps both views, with the count colored as a
		// count. For a visitor, an empty slot's count view turns visible but holds the cleared
		// empty text.
		if (!viewerId.contentEquals(profileId)) {
			leftNameView.setVisibility(View.GONE);
			rightNameView.setVisibility(View.GONE);
			
			leftCountView.setText(leftNameView.getText());
			rightCountView.setText(rightNameView.getText());
			
			leftCountView.setVisibility(View.VISIBLE);
			rightCountView.setVisibility(View.VISIBLE);
			
			leftCountView.setTextColor(getResources().getColor(R.color.pandora_album_name_redesign));
			rightCountView.setTextColor(getResources().getColor(R.color.pandora_album_name_redesign));
		}
		else {
			leftCountView.setTextColor(getResources().getColor(R.color.pandora_album_count_redesign));
			rightCountView.setTextColor(getResources().getColor(R.color.pandora_album_count_redesign));
		}
	}

	@Override
	public boolean onTouch(final View parent, MotionEvent event) {
		// Returns true for down, up and cancel so the row keeps the gesture; other actions, such
		// as moves, return false. Claiming the down event keeps the rest of the gesture coming to
		// this listener.
		if (event.getAction() == MotionEvent.ACTION_DOWN || 
			event.getAction() == MotionEvent.ACTION_UP ||
			event.getAction() == MotionEvent.ACTION_CANCEL) 
		{
			if (event.getAction() == MotionEvent.ACTION_CANCEL) {
				// Nothing to do for a cancelled touch
			} else {
				final int[] xy = new int[2];
				getLocationInWindow(xy);
				
				// x is the tap's horizontal offset from the row's left edge, found by subtracting
				// the row's window position from the raw coordinate.
				final int x = (int) (event.getRawX() - xy[0]);
				
				// Only a finished tap selects; a down event just claims the gesture.
				if (event.getAction() == MotionEvent.ACTION_UP) {
					// Taps left of the left tile's right border (edge plus albumWidth) pick the
					// left album. Everything else, the middle edge included, picks the right.
					if (x < albumWidth + getResources().getDimensionPixelSize(R.dimen.pandora_album_edge_size)) {
						// Taps left of the left tile's right border (edge plus albumWidth, 530 px
						// in the example above) pick the left album. Everything else, the middle
						// edge included, picks the right album.
						onLeftAlbumTap(leftAlbum, albumPosition);
					}
					else {
						onRightAlbumTap(rightAlbum, albumPosition);
					}
				}
			}
			
			return true;
		}

		return false;
	}
	
	private void onRightAlbumTap(GraphQLAlbum clickedAlbum, PandoraAlbumsRowView$VideoAlbumPosition albumPosition) {
		// The video flag is true only when the tapped side is the row's video slot.
		postAlbumSelected(clickedAlbum, albumPosition == PandoraAlbumsRowView$VideoAlbumPosition.RIGHT);
	}
	 
	private void onLeftAlbumTap(GraphQLAlbum clickedAlbum, PandoraAlbumsRowView$VideoAlbumPosition albumPosition) {
		postAlbumSelected(clickedAlbum, albumPosition == PandoraAlbumsRowView$VideoAlbumPosition.LEFT);
	}
	
	private void postAlbumSelected(GraphQLAlbum album, boolean isVideo) {
		// An empty slot or a missing bus posts nothing. Taps on the upload slot land here with a
		// null album and are ignored, leaving that slot to the button's own click listener.
		if (album == null || eventBus == null) {
			return;
		}
		
		if (isVideo) {
			// The video event carries no album, yet it is posted only when the video slot holds a
			// non-null album.
			AlbumsEvents$VideoAlbumSelectedEvent selectedEvent = new AlbumsEvents$VideoAlbumSelectedEvent();
			eventBus.post(selectedEvent);
		}
		else {
			// Regular albums are posted together with their id.
			AlbumsEvents$AlbumSelectedEvent selectedEvent = 
					new AlbumsEvents$AlbumSelectedEvent(album, album.getId());
			eventBus.post(selectedEvent);
		}
	}
	
	private static <T extends View> void injectView(T view) {
		// Finds the injector through the view's own context.
		injectMembers(view, view.getContext());
	}
	
	private static void injectMembers(Object object, Context context) {
		// Pulls each dependency from the context's injector. The cast below means only a
		// PandoraAlbumsRowView may be passed in.
		final FbInjector injector = FbInjector.get(context);
		
		((PandoraAlbumsRowView) object).injectDependencies(
				AlbumsEventBus.getInstance(injector),
				DefaultSecureContextHelper.getLazy(injector),
				AlbumCreatorIntentBuilder.getLazyInstance(injector),
				ViewerContextMethodAutoProvider.getInstance(injector));
	}
}
