/*
 * Checks compareNullable: null sorts before any value, two nulls or the same reference compare as
 * 0, and other values keep their natural order.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class CompareUtilsTest {
    @Test
    fun nullSortsFirstAndEqualReferencesCompareEqual() {
        assertEquals(-1, compareNullable(null, "a"))
        assertEquals(1, compareNullable("a", null))
        assertEquals(0, compareNullable<String>(null, null))
        val same = "x"
        assertEquals(0, compareNullable(same, same))
        assertTrue(compareNullable(1, 2) < 0)
        assertTrue(compareNullable("b", "a") > 0)
    }
}
