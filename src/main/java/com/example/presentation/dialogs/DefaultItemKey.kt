/*
 * A key function that ignores its item and always returns null.
 */
package com.example.presentation.dialogs

internal object DefaultItemKey : (Any) -> Nothing? {
    override operator fun invoke(item: Any): Nothing? = null
}
