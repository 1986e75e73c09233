package com.garrilix.common.model.walk

/** The profile page: avatar, About rows and Tap tiles. */
class ToolWalkUserModel {
    var result: Result? = null

    class Result {
        var avatar: String = ""
        var about: List<About> = emptyList()
        var tap: List<Tap> = emptyList()

        class About {
            var text: String = ""
            var url: String = ""
            var icon: String = ""
        }

        class Tap {
            var text: String = ""
            var url: String = ""
            var icon: String = ""
        }
    }
}

/** A newer version than the one asked about: its version code, notes and download page. */
class UpdateInfo {
    var version: Int = 0
    var notes: String = ""
    var url: String = ""
}
