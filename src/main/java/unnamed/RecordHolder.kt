/*
 * Each of the five methods throws NullPointerException at once, whatever its arguments.
 */
package unnamed

open class RecordHolder {

    /**
     * Never returns a Record; callers always get the exception instead.
     */
    fun fetchRecord(): Record {
        throw NullPointerException()
    }

    fun isReady(): Boolean {
        throw NullPointerException()
    }

    fun reset() {
        throw NullPointerException()
    }

    fun setCapacity(capacity: Int) {
        throw NullPointerException()
    }

    fun close() {
        throw NullPointerException()
    }

}
