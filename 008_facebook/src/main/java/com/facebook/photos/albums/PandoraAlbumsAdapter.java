/*
 * Feeds a list with rows of two album tiles each. Callers hand over two album connections through
 * the setters, and each setter rebuilds one merged list, secondary albums first, then notifies the
 * list. getCount and getView lay slots out two per row. Up to two leading slots come before the
 * merged albums: the create/upload slot when the viewer owns the profile, and the featured album.
 * Each row's pair of albums is bound to a PandoraAlbumsRowView.
 */
package com.facebook.photos.albums;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.facebook.auth.annotations.ViewerContextUserId;
import com.facebook.auth.module.String_ViewerContextUserIdMethodAutoProvider;
import com.facebook.graphql.model.GraphQLAlbum;
import com.facebook.graphql.model.GraphQLAlbumsConnection;
import com.facebook.graphql.model.GraphQLAlbumsConnection$Builder;
import com.facebook.inject.InjectorLike;
import com.google.common.collect.ImmutableList;

import javax.inject.Inject;

public class PandoraAlbumsAdapter extends BaseAdapter {

	@SuppressWarnings("unused")
	private final static Class<PandoraAlbumsAdapter> TAG = PandoraAlbumsAdapter.class;
	
	/**
	 * Returned by getItem(-1), and counted as one leading slot in getCount and getView whenever it
	 * is non-null.
	 */
	private GraphQLAlbum featuredAlbum;
	private GraphQLAlbumsConnection primaryConnection;
	private GraphQLAlbumsConnection secondaryConnection;
	private GraphQLAlbumsConnection mergedConnection;
	
	private String ownerId;
	/**
	 * Turns true on the first setOwnerId call, even for a null id. getView passes it to each row
	 * as the isVideoCover argument.
	 */
	private boolean ownerIdSet;
	private String viewerUserId;
	
	@Inject
	public PandoraAlbumsAdapter(@ViewerContextUserId String viewerUserId) {
		this.viewerUserId = viewerUserId;
	}
	
	/**
	 * Does not notify the list, so a new owner shows only after the next connection setter or
	 * notifyDataSetChanged call.
	 */
	public final void setOwnerId(String id) {
		ownerId = id;
		ownerIdSet = true;
	}
	
	/**
	 * False when no viewer id is known. Otherwise true only on an exact string match, so a null
	 * ownerId gives false.
	 */
	private boolean isOwnerViewer() {
		return viewerUserId == null ? false : viewerUserId.equals(ownerId);
	}
	
	/**
	 * Sets the primary set of Albums
	 */
	public final void setPrimaryConnection(GraphQLAlbumsConnection connection) {
		primaryConnection = connection;
		rebuildAlbums();
		notifyDataSetChanged();
	}
	
	/**
	 * Sets the secondary set of Albums, which are listed before the primary ones
	 */
	public final void setSecondaryConnection(GraphQLAlbumsConnection connection) {
		secondaryConnection = connection;
		rebuildAlbums();
		notifyDataSetChanged();
	}
	
	/**
	 * Secondary nodes go in before primary ones, so they fill the first album slots. An empty
	 * result leaves mergedConnection null, which getCount and getItem treat as having no albums.
	 */
	private void rebuildAlbums() {
		ImmutableList.Builder<GraphQLAlbum> builder = new ImmutableList.Builder<GraphQLAlbum>();
		if (secondaryConnection != null) builder.addAll(secondaryConnection.getNodes());
		if (primaryConnection != null) builder.addAll(primaryConnection.getNodes());
		
		 ImmutableList<GraphQLAlbum> albums = builder.build();
		 if (albums != null && !albums.isEmpty()) {
			 mergedConnection = new GraphQLAlbumsConnection$Builder().setNodes(builder.build()).build();
		 } else {
			 mergedConnection = null;
		 }
	}
	
	
	/**
	 * Album Rows are arranged as follows:
	 * ------------------------------------
	 * | Create/Upload Album |    Video    |
	 * ------------------------------------
	 * | Album       |  Album              |
	 * |---------------------------------- |
	 * | (Continues on down)               |
	 * |---------------------------------- |
	 */
	
	@Override
	public int getCount() {
		int count = 0;
		if (featuredAlbum != null) {
			count++;
		}
		if (isOwnerViewer()) {
			count++;
		}
		if (mergedConnection != null && mergedConnection.getNodes() != null) {
			count += mergedConnection.getNodes().size();
			// Rounds the slot total up to whole rows of two. A featured album, an owner viewer and
			// three albums give five slots, and 5 / 2 + 1 = 3 rows.
			count = (count) / 2 + (count % 2 != 0 ? 1 : 0);
		}
		
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Negative positions come from getView's offset. -2 is the create/upload slot, which holds
		// no album. -1 is the featured album slot; when only the owner slot leads, that album is
		// null, so the row shows its upload button there.
		if (position == -2) {
			return null;
		}
		else if (position == -1) {
			return featuredAlbum;
		}
		else if (mergedConnection == null || 
				 mergedConnection.getNodes() == null ||
				 mergedConnection.getNodes().size() <= position) 
		{
			// Indexes past the end return null, so the row leaves that tile empty. An example is
			// the right half of a last row when the slot count is odd.
			return null;
		}
		else {
			return mergedConnection.getNodes().get(position);
		}
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {		
		// If we have a cover video, we only have N-1 albums,
		// To make sure that we start at the right position,
		// we should apply an offset of 1. If we have both the
		// video and the create/upload button, our albums are
		// actually N - 2.
		PandoraAlbumsRowView$VideoAlbumPosition albumPosition = PandoraAlbumsRowView$VideoAlbumPosition.NONE;
	
		// Counts the leading non-album slots, so album i sits at slot i + negativeOffset.
		int negativeOffset = 0;
		if (isOwnerViewer() && featuredAlbum != null) 
		{
			negativeOffset = 2;
		}
		else if (isOwnerViewer() || featuredAlbum != null) {
			negativeOffset = 1;
		}
		// Only the first row can hold the video slot. With one leading slot it is on the left, but
		// only if that slot is the featured album. With two leading slots it is on the right,
		// after the create/upload slot.
		if (position == 0) {
			switch (negativeOffset) {
			case 1: albumPosition = featuredAlbum != null ? PandoraAlbumsRowView$VideoAlbumPosition.LEFT : PandoraAlbumsRowView$VideoAlbumPosition.NONE; break;
			case 2: albumPosition = PandoraAlbumsRowView$VideoAlbumPosition.RIGHT; break;
			default: albumPosition = PandoraAlbumsRowView$VideoAlbumPosition.NONE; break;
			}
		}
		
		// With both leading slots, row 0 asks for -2 and -1, row 1 for albums 0 and 1, and row 2
		// for albums 2 and 3.
		int firstIndex = position * 2 - negativeOffset;
		final GraphQLAlbum leftAlbum = (GraphQLAlbum) getItem(firstIndex);
		final GraphQLAlbum rightAlbum = (GraphQLAlbum) getItem(firstIndex + 1);
		
		PandoraAlbumsRowView convertRow = null;
		if (convertView != null) {
			// The cast assumes every view this list recycles was built by this adapter.
			convertRow = (PandoraAlbumsRowView) convertView;
		}
		else {
			convertRow = new PandoraAlbumsRowView(parent.getContext());
		}
		
		// ownerId becomes the row's profile id, and ownerIdSet fills the isVideoCover parameter.
		convertRow.bindAlbums(ownerId, leftAlbum, rightAlbum, ownerIdSet, albumPosition);
		
		return convertRow;
	}
	
	/**
	 * Builds the adapter with the viewer's user id taken from the injector.
	 */
	public static PandoraAlbumsAdapter fromInjector(final InjectorLike injector) {
		final String viewerId = String_ViewerContextUserIdMethodAutoProvider.getInstance(injector);
		return new PandoraAlbumsAdapter(viewerId);
	}
}
