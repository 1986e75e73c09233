/*
 * Holds one observable selected address string and no logic.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class ToolMainViewModel : ViewModel() {
    val selectedAddress = MutableLiveData<String>()
}
