/*
 * Tells a generic connection pager how to fetch and read the story units of one timeline section.
 * createRequest builds a network-only query: the first page asks for the expanded section, and
 * later pages resume after the given cursor. The accessor methods then unwrap the returned
 * section. getConnection passes it through the filter handler and takes its timeline units, and
 * the other accessors read the page info, edges, sort keys and nodes, casting the untyped
 * arguments to the section model types.
 */
package com.facebook.timeline.singlesection;

import com.facebook.common.callercontext.CallerContext;
import com.facebook.flatbuffers.Flattenable;
import com.facebook.graphql.calls.ExpandedInputExpanded;
import com.facebook.graphql.connection.ConnectionAccessor;
import com.facebook.graphql.connection.ConnectionRequestProvider;
import com.facebook.graphql.executor.GraphQLCachePolicy;
import com.facebook.graphql.executor.GraphQLRequest;
import com.facebook.graphql.model.GraphQLTimelineSection;
import com.facebook.graphql.model.GraphQLTimelineSectionUnitsConnection;
import com.facebook.graphql.model.GraphQLTimelineSectionUnitsEdge;
import com.facebook.graphql.query.TypedGraphQlQueryString;
import com.facebook.inject.Assisted;
import com.facebook.timeline.datafetcher.TimelineSectionQueryBuilder;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParams;
import com.facebook.timeline.datafetcher.section.TimelineSectionFetchParamsHelper;
import com.facebook.timeline.units.model.TimelineFilterHandler;
import com.facebook.timeline.units.model.TimelineSectionData;
import com.facebook.timeline.units.model.TimelineSectionData$ScrollLoadTrigger;
import com.google.common.collect.ImmutableList;

import javax.annotation.Nullable;
import javax.inject.Inject;

/**
 * The query built here and the reading of its result share one section id and one filter handler.
 */
public class SectionStoriesRequestProvider implements ConnectionAccessor, ConnectionRequestProvider {
    private final String sectionId;
    private final CallerContext callerContext;
    /**
     * Turns fetch params into the typed query string that is sent with each request.
     */
    private final TimelineSectionQueryBuilder queryBuilder;
    private final TimelineFilterHandler filterHandler;

    @Inject
    public SectionStoriesRequestProvider(@Assisted String sectionId, @Assisted CallerContext callerContext, TimelineSectionQueryBuilder timelineSectionQueryBuilder, TimelineFilterHandler timelineFilterHandler) {
        this.sectionId = sectionId;
        this.callerContext = callerContext;
        this.queryBuilder = timelineSectionQueryBuilder;
        this.filterHandler = timelineFilterHandler;
    }

    @Override
    public final String getEndCursor(Object connection) {
        return endCursorOf((GraphQLTimelineSectionUnitsConnection) connection);
    }

    @Override
    public final boolean hasNextPage(Object connection) {
        return hasNextPageOf((GraphQLTimelineSectionUnitsConnection) connection);
    }

    @Override
    public final ImmutableList getEdges(Object connection) {
        return edgesOf((GraphQLTimelineSectionUnitsConnection) connection);
    }

    @Override
    public final String getSortKey(Object edge) {
        return sortKeyOf((GraphQLTimelineSectionUnitsEdge) edge);
    }

    @Override
    public final Flattenable getNode(Object edge) {
        return nodeOf((GraphQLTimelineSectionUnitsEdge) edge);
    }

    @Override
    public final Object getConnection(Object section) {
        return unitsOf((GraphQLTimelineSection) section);
    }

    /**
     * A null afterCursor means the first page; a non-null value is treated as a scroll load
     * continuing from that cursor.
     */
    @Override
    public final GraphQLRequest<GraphQLTimelineSection> createRequest(@Nullable String afterCursor) {
        TimelineSectionFetchParams params;
        if (afterCursor == null) {
            params = TimelineSectionFetchParamsHelper.createExpandedSectionParams(this.sectionId, ExpandedInputExpanded.TRUE);
        } else {
            // The scroll-load trigger carries the section id, the resume cursor and
            // Integer.MAX_VALUE as its third argument; both branches request the expanded form.
            params = TimelineSectionFetchParamsHelper.createScrollLoadParams(new TimelineSectionData$ScrollLoadTrigger(this.sectionId, afterCursor, Integer.MAX_VALUE), ExpandedInputExpanded.TRUE);
        }
        // NETWORK_ONLY makes every page come from the server rather than the GraphQL cache. The
        // caller context is null when this object is built through
        // SectionStoriesRequestProviderProvider.
        return GraphQLRequest.create((TypedGraphQlQueryString) this.queryBuilder.buildQuery(params)).setCachePolicy(GraphQLCachePolicy.NETWORK_ONLY).setCallerContext(this.callerContext);
    }

    private GraphQLTimelineSectionUnitsConnection unitsOf(GraphQLTimelineSection graphQLTimelineSection) {
        // The filter is applied to the whole section before its units are read, so the edges and
        // page info seen by the pager come from the filtered section.
        return this.filterHandler.applyFilter(graphQLTimelineSection).getTimelineUnits();
    }

    private static String endCursorOf(GraphQLTimelineSectionUnitsConnection graphQLTimelineSectionUnitsConnection) {
        // A connection without page info yields a null end cursor, and hasNextPageOf then reports
        // false, so paging stops.
        if (graphQLTimelineSectionUnitsConnection.getPageInfo() == null) {
            return null;
        }
        return graphQLTimelineSectionUnitsConnection.getPageInfo().getEndCursor();
    }

    private static boolean hasNextPageOf(GraphQLTimelineSectionUnitsConnection graphQLTimelineSectionUnitsConnection) {
        if (graphQLTimelineSectionUnitsConnection.getPageInfo() == null) {
            return false;
        }
        return graphQLTimelineSectionUnitsConnection.getPageInfo().getHasNextPage();
    }

    private static ImmutableList<GraphQLTimelineSectionUnitsEdge> edgesOf(GraphQLTimelineSectionUnitsConnection graphQLTimelineSectionUnitsConnection) {
        return graphQLTimelineSectionUnitsConnection.getEdges();
    }

    private static String sortKeyOf(GraphQLTimelineSectionUnitsEdge graphQLTimelineSectionUnitsEdge) {
        return graphQLTimelineSectionUnitsEdge.getSortKey();
    }

    /**
     * The node is handed to the pager as a Flattenable, which is how the cursor database stores
     * each row.
     */
    private static Flattenable nodeOf(GraphQLTimelineSectionUnitsEdge graphQLTimelineSectionUnitsEdge) {
        return graphQLTimelineSectionUnitsEdge.getNode();
    }
}
