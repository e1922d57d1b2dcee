/* Stand-in for the Baidu Map SDK's DrivingRouteLine (not served): a planned driving route. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;

public class DrivingRouteLine extends RouteLine {
    DrivingRouteLine(RouteNode starting, RouteNode terminal, int distance) {
        super(starting, terminal, distance);
    }
}
