package unnamed

/** A callback that takes no value: `confirmCallback.invoke()`. */
typealias Action<R> = () -> R

/** A callback that takes one value: `confirmCallback.invoke(x)`. */
typealias Callback<T, R> = (T) -> R
