/* Stand-in for the Baidu Map SDK's SearchResult (not served): the outcome of a search. */
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_KEYWORD,
        AMBIGUOUS_ROURE_ADDR
    }

    public ERRORNO error;
}
