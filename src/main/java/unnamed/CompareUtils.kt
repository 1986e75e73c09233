package unnamed

// Null-safe comparison: null sorts before any non-null value.
fun <T : Comparable<*>> compareNullable(a: T?, b:T?): Int {
    return when {
        // Identical references, including two nulls, compare equal before either null check runs.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> @Suppress("UNCHECKED_CAST") (a as Comparable<Any>).compareTo(b)
        }
}
