package com.facebook.photos.albums;

import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMediaSetMediaConnection;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

/**
 * A collection of items fetch using pagination style cursors. This class hold the currently loaded content and the pagination data for loading more items
 *
 */

public class AlbumSetPagedCollection {
    /**
     * Current loaded items
     */
    private ImmutableList<GraphQLMedia> items;
    
    /**
     * Has this collection more items to load
     */
    private boolean hasMore = true;
    
    /**
     * Do we have more items before the currently loaded ones
     */
    private boolean hasPrevious;
    
    /**
     * The cursor of the beginning of the current page.
     */
    private String lastCursor;
    
    /**
     * The cursor of the next page to be loaded.
     */
    private String nextCursor;
    
    /**
     * Adds one page from a connection. A null connection, pageInfo or nodes list is ignored and
     * leaves all state unchanged.
     */
    public void append(GraphQLMediaSetMediaConnection mediaConnection) {
        if (mediaConnection == null || mediaConnection.pageInfo == null || mediaConnection.nodes == null) {
            return;
        }
        
        // A null or empty stored cursor never matches, so the first page after construction or
        // reset is always taken.
        if (!Strings.isNullOrEmpty(this.lastCursor) && 
                Objects.equal(this.lastCursor, mediaConnection.pageInfo.getStartCursor())) {
            // we already have this page
            return;
        }
        
        // Cursors and both flags always come from the latest accepted page, even when its nodes
        // list is empty.
        this.lastCursor = mediaConnection.pageInfo.getStartCursor();
        this.nextCursor = mediaConnection.pageInfo.getEndCursor();
        
        this.hasMore = mediaConnection.pageInfo.getHasNextPage();
        this.hasPrevious = mediaConnection.pageInfo.getHasPreviousPage();
        
        
        // Each append builds a new immutable list, so a list already returned by getAllMedia stays
        // as it was. For example, 20 loaded plus 10 gives a new list of 30.
        if (this.items == null) {
            this.items = ImmutableList.copyOf(mediaConnection.nodes);
        } else {
            this.items = 
                    ImmutableList.<GraphQLMedia>builder()
                        .addAll(this.items)
                        .addAll(mediaConnection.nodes)
                        .build();
        }
    }
    
    /**
     * Returns the GraphQLMedia object at a specific position
     * @return GraphQLMedia at position "position" in the current list
     */
    public GraphQLMedia getMediaAt(int position) {
        // Negative or out-of-range positions return null instead of throwing.
        if (this.items != null && !this.items.isEmpty() && position >= 0 && position < this.items.size()) {
            return this.items.get(position);
        }
        return null;
    }
    
    /**
     * Returns all the media loaded until now
     */
    public ImmutableList<GraphQLMedia> getAllMedia() {
        // Never returns null: nothing loaded yields an empty list.
        return this.items == null ? ImmutableList.<GraphQLMedia>of() : this.items;
    }
    
    public boolean getHasMore() {
        return hasMore;
    }
    
    public String getNextCursor() {
        return nextCursor;
    }

    public int getMediaCount() {
        return this.items != null && !this.items.isEmpty() ? this.items.size() : 0;
    }
    
    
    /**
     * Back to the starting state: more to load, no cursors, no items.
     */
    public void reset() {
        hasMore = true;
        hasPrevious = false;
        lastCursor = null;
        nextCursor = null;
        this.items = null;
    }
    
}
