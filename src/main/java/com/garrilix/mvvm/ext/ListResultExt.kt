package com.garrilix.mvvm.ext

import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import unnamed.ListResult

/** Puts one page into [adapter] and ends [refreshLayout]'s refresh or load-more, marking the end of the list. */
fun <T> ListResult<T>.handleListResult(adapter: BaseQuickAdapter<T, *>, refreshLayout: SmartRefreshLayout) {
    when {
        isRefresh -> {
            if (isSuccess) adapter.setList(items)
            refreshLayout.finishRefresh(0, isSuccess, if (isSuccess) !hasMore else null)
        }
        !isSuccess -> refreshLayout.finishLoadMore(false)
        else -> {
            adapter.addData(items)
            if (hasMore) refreshLayout.finishLoadMore() else refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }
}
