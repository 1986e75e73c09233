/*
 * Checks the network service against a server started on a local port. The port goes into the
 * app.server.url system property before Api.service is read, and the tests expect the service to
 * use it. Each test awaits suspend calls inside runBlocking and inspects the decoded result
 * objects.
 */
package com.garrilix.common.network

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.server.StandInServer

@RunWith(RobolectricTestRunner::class)
class ApiServiceTest {
    private val server = StandInServer()
    /**
     * server.start() returns the port. Building base also stores the full URL in the property as a
     * side effect, and base is kept so tests can compare media URLs against it.
     */
    private val base = "http://127.0.0.1:${server.start()}/".also { System.setProperty("app.server.url", it) }
    /**
     * Declared after base, so the property is set before Api.service is first read; moving it
     * above base would reverse that order.
     */
    private val api = Api.service

    @After
    fun stop() = server.stop()

    @Test
    fun categoriesOfSoundsAndVideos() = runBlocking {
        assertEquals(listOf("热门", "清新", "搞怪"), api.soundTypes().result!!.data.data.cols.map { it.name })
        assertEquals("315889", api.videoTypes().result!!.data.data.cols[0].targetid)
        val video = api.videos("315889", 1, 10).result!!.data!!.data[0]
        assertEquals("${base}media/v1.mp4", video.videourl)
    }

    @Test
    fun pagedSoundsContinueAndLastPageHasNoMore() = runBlocking {
        // Asks for pages 1 to 3, ten items each. The expectations need 25 items in type 101,
        // giving sizes 10, 10 and 5, with hasMore false only on the last page.
        val pages = (1..3).map { api.sounds("101", it, 10).result.data }
        assertEquals(listOf(10, 10, 5), pages.map { it.data.size })
        assertEquals(listOf(true, true, false), pages.map { it.hasMore })
        assertEquals((1..25).map { "s$it" }, pages.flatMap { p -> p.data.map { it.id } })
        assertTrue(pages[0].data.all { it.audiourl.startsWith(base) })
    }

    @Test
    fun favouriteAddThenCancel() = runBlocking {
        assertTrue(api.addFavorite("sound", "s3").isSuccess)
        assertEquals(listOf("s3"), api.favoriteSounds(1, 20).result.data.data.map { it.id })
        // The favourite state also appears in the plain sound list, where s3 carries is_store "1".
        assertEquals("1", api.sounds("101", 1, 5).result.data.data.first { it.id == "s3" }.is_store)

        assertTrue(api.cancelFavorite("sound", "s3").isSuccess)
        assertTrue(api.favoriteSounds(1, 20).result.data.data.isEmpty())
        // An id the server does not know must report failure rather than be added.
        assertFalse(api.addFavorite("sound", "nope").isSuccess)
    }
}
