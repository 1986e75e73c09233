package unnamed

import android.content.Context
import com.garrilix.common.app.App

/** The app's one key/value store (sound URLs per charger event, the city, the charging animation). */
object SoundPrefs {
    private val prefs get() = App.mApp.getSharedPreferences("sound_prefs", Context.MODE_PRIVATE)

    fun getString(key: String): String? = prefs.getString(key, null)
    fun getString(key: String, default: String): String = prefs.getString(key, default) ?: default

    fun putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

    fun getBoolean(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
