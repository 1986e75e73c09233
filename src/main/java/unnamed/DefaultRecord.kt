/*
 * Declares an open, empty subclass of BaseModel that adds no members.
 */
package unnamed

open class DefaultRecord() : BaseModel() {
}
