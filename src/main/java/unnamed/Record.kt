package unnamed

/** What RecordHolder.fetchRecord hands back. */
open class Record
