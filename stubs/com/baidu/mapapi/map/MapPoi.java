/* Stand-in for the Baidu Map SDK's MapPoi (not served): a place label on the map. The stand-in map
 * shows no labels, so none is ever clicked. */
package com.baidu.mapapi.map;

public final class MapPoi {
    private MapPoi() {
    }
}
