/*
 * Holds one track's name, audio URL and image URL, and is serializable.
 */
package com.garrilix.ddsd.player.music

import java.io.Serializable

data class MusicData(val musicName: String, val musicUrl: String, val imageUrl: String): Serializable
