package unnamed

import com.garrilix.common.bean.qcjb.AnswerRollingBean
import com.garrilix.common.model.callshow.SoundTypeListBean
import com.garrilix.common.model.callshow.VideoTypeListBean
import com.garrilix.common.network.Api
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/** One page of a list: it replaces the list ([isRefresh]) or is appended to it. */
data class ListResult<T>(val isSuccess: Boolean, val isRefresh: Boolean, val items: List<T>, val hasMore: Boolean)

class VideoListResult(
    private val success: Boolean,
    private val refresh: Boolean,
    val list: List<VideoTypeListBean.Result.Data.Data_2>?,
    val hasMore: Boolean = false
) {
    fun isSuccess() = success
    fun isRefresh() = refresh
}

class ResultHandler<T>(val onSuccess: (T?) -> Unit, val onError: () -> Unit)

/** Loads the rolling withdrawal broadcasts. */
class RollingRequest {
    @OptIn(DelicateCoroutinesApi::class)
    fun request(handler: ResultHandler<AnswerRollingBean.Result>) {
        GlobalScope.launch(Dispatchers.Main) {
            val result = runCatching { Api.service.rolling().result }.getOrNull()
            if (result != null) handler.onSuccess(result) else handler.onError()
        }
    }
}

object SoundRepository {
    /** Tells the server which charger events ([typeMask]: connect 1, disconnect 16, full 256) play [sound]. */
    suspend fun saveChargeSetting(sound: SoundTypeListBean.Result.Data.Data_2, typeMask: Int): Boolean =
        runCatching { Api.service.chargeSetting(sound.id, typeMask).isSuccess }.getOrDefault(false)
}
