/*
 * Accumulates pages of album media from a paged connection and keeps the cursors and page flags of
 * the most recent page. updateFromConnection appends each new page after the media already held.
 * clear resets to the state before any page, with hasNextPage true so a first load is allowed.
 */
package com.facebook.photos.albums;

import com.facebook.graphql.model.GraphQLMedia;
import com.facebook.graphql.model.GraphQLMediaSetMediaConnection;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.ImmutableList;

public class AlbumSetPagedCollection
{
    private String cursor;
    private String endCursor;
    /**
     * Starts true so callers see that a first page can be fetched.
     */
    private boolean hasNextPage = true;
    private boolean hasPreviousPage;
    private ImmutableList<GraphQLMedia> media;

    public String getEndCursor()
    {
        return this.endCursor;
    }

    /**
     * Returns 0 when no page has been loaded or the list is empty.
     */
    public int getMediaCount()
    {
        int count;
        if ((this.media != null) && (!this.media.isEmpty()))
            count = this.media.size();
        else
            count = 0;
        return count;
    }

    public ImmutableList<GraphQLMedia> getMediaList()
    {
        ImmutableList<GraphQLMedia> mediaList;
        if (this.media == null)
            mediaList = ImmutableList.of();
        else
            mediaList = this.media;
        return mediaList;
    }

    /**
     * Out-of-range or negative indexes return null instead of throwing, e.g. index 3 on a
     * three-item list.
     */
    public GraphQLMedia getMediaAt(int index)
    {
        GraphQLMedia item;
        if ((this.media != null) && (!this.media.isEmpty()) && (index >= 0) && (index < this.media.size()))
            item = (GraphQLMedia)this.media.get(index);
        else
            item = null;
        return item;
    }

    public boolean getHasNextPage()
    {
        return this.hasNextPage;
    }

    public void clear()
    {
        this.hasNextPage = true;
        this.hasPreviousPage = false;
        this.cursor = null;
        this.endCursor = null;
        this.media = null;
    }

    public void updateFromConnection(GraphQLMediaSetMediaConnection connection)
    {
        // Skip a page whose end cursor matches the stored end cursor
        if ((connection == null) || (connection.getPageInfo() == null) || (connection.getNodes() == null) || ((!Strings.isNullOrEmpty(this.endCursor)) && (Objects.equal(this.endCursor, connection.getPageInfo().getEndCursor()))))
            return;
        // Cursors and flags are replaced by the new page's values, not merged.
        this.cursor = connection.getPageInfo().getStartCursor();
        this.endCursor = connection.getPageInfo().getEndCursor();
        this.hasNextPage = connection.getPageInfo().getHasNextPage();
        this.hasPreviousPage = connection.getPageInfo().getHasPreviousPage();
        // The first page's nodes are copied as the whole list. Later pages build a new list, so 20
        // held items plus 10 new ones give 30, with the new ones last.
        if (this.media == null)
        {
            this.media = ImmutableList.copyOf(connection.getNodes());
            return;
        }
        this.media = ImmutableList.<GraphQLMedia>builder().addAll(this.media).addAll(connection.getNodes()).build();
    }
}
