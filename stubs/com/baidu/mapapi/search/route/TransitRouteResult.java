/* Stand-in for the Baidu Map SDK's TransitRouteResult (not served): type only, the app plans no transit routes. */
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

public class TransitRouteResult extends SearchResult {
    private TransitRouteResult() {
    }
}
