/*
 * Declares view models with no state or logic, for screens that need only their type.
 */
package com.garrilix.ddsd.viewmodel

import androidx.lifecycle.ViewModel

class ToolSoundMainViewModel : ViewModel()

class ToolMyFavoriteViewModel : ViewModel()

class ToolVideoMainViewModel : ViewModel()
