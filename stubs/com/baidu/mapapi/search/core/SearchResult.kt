// Stand-in for the Baidu map SDK's search result base (com.baidu.mapapi is not served).
package com.baidu.mapapi.search.core

open class SearchResult {
    enum class ERRORNO { NO_ERROR, RESULT_NOT_FOUND }

    var error: ERRORNO = ERRORNO.NO_ERROR
}
