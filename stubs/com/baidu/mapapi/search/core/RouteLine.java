/* Stand-in for the Baidu Map SDK's RouteLine (not served): a planned route, its start, end and length. */
package com.baidu.mapapi.search.core;

public class RouteLine {
    private final RouteNode starting;
    private final RouteNode terminal;
    private final int distance;

    protected RouteLine(RouteNode starting, RouteNode terminal, int distance) {
        this.starting = starting;
        this.terminal = terminal;
        this.distance = distance;
    }

    public RouteNode getStarting() {
        return starting;
    }

    public RouteNode getTerminal() {
        return terminal;
    }

    /** The length in metres. */
    public int getDistance() {
        return distance;
    }
}
