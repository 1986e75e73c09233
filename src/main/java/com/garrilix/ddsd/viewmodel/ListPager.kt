package com.garrilix.ddsd.viewmodel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import unnamed.ListResult

/**
 * Loads a list page by page: a refresh starts again at the top, else the items after those loaded.
 * Counts by items, so the page size may change between calls. A load while one runs is dropped.
 */
internal class ListPager<T>(private val fetch: suspend (page: Int, size: Int) -> Pair<List<T>, Boolean>?) {
    var loaded = 0
    private var job: Job? = null

    fun load(scope: CoroutineScope, refresh: Boolean, size: Int, post: (ListResult<T>) -> Unit) {
        if (!refresh && job?.isActive == true) return
        job?.cancel()
        job = scope.launch {
            val from = if (refresh) 0 else loaded
            val page = from / size + 1
            val reply = runCatching { fetch(page, size) }.getOrNull()
            ensureActive()
            if (reply == null) return@launch post(ListResult(false, refresh, emptyList(), true))
            val items = reply.first.drop(from - (page - 1) * size)
            loaded = from + items.size
            post(ListResult(true, refresh, items, reply.second))
        }
    }
}
