package unnamed

/** The open root of the app's models; DefaultRecord extends it. */
open class BaseModel
