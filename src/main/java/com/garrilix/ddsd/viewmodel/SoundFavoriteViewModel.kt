package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.garrilix.common.model.callshow.SoundTypeListBean.Result.Data.Data_2
import com.garrilix.common.network.Api
import kotlinx.coroutines.launch

/** Favouring of sounds on the server, shared by the sound lists; [favorite] gets the new state on success, then null so it is not shown again. */
abstract class SoundFavoriteViewModel : ViewModel() {
    protected val favorite = MutableLiveData<Boolean?>()

    protected fun setFavorite(sound: Data_2, on: Boolean) {
        viewModelScope.launch {
            if (favoriteOnServer("sound", sound.id, on)) {
                sound.is_store = if (on) "1" else "0"
                favorite.value = on
                favorite.value = null
            }
        }
    }
}

/** Adds ([on]) or cancels a favourite of [kind] "sound" or "video"; true when the server agreed. */
internal suspend fun favoriteOnServer(kind: String, id: String, on: Boolean): Boolean = runCatching {
    (if (on) Api.service.addFavorite(kind, id) else Api.service.cancelFavorite(kind, id)).isSuccess
}.getOrDefault(false)

/** Every page of a list, [fetch] giving one page's items and whether more follow. */
internal suspend fun <T> allPages(fetch: suspend (page: Int) -> Pair<List<T>, Boolean>?): List<T> {
    val all = mutableListOf<T>()
    var page = 1
    do {
        val (items, more) = fetch(page++) ?: break
        all += items
    } while (more)
    return all
}
