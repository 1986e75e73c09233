/*
 * Holds a music player screen's observable state: title and singer, both nullable, the current and
 * total time as text, and an integer progress.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ToolMusicPlayViewModel : ViewModel() {
    val title = MutableLiveData<String?>()
    val singer = MutableLiveData<String?>()
    val currentTime = MutableLiveData<String>()
    val totalTime = MutableLiveData<String>()
    val progress = MutableLiveData<Int>()
}
