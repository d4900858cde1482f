/*
 * Tests three helpers. TableEntry reads words of one entry from a file through TableReader,
 * WeakBitmapCache holds bitmaps by reference, and RouterProviderManager caches ARouter providers.
 * Each test builds its input directly: a byte buffer written to a temporary file, a captured
 * Reference, and a route put into ARouter's Warehouse by reflection.
 */
package unnamed

import android.graphics.Bitmap
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.ref.Reference
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class LibraryTest {
    /**
     * TemporaryFolder deletes the files it creates after each test.
     */
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * ARouter makes the provider through its no-argument constructor and then calls init, so an
     * empty body is enough.
     */
    class TestProvider : IProvider {
        override fun init(context: android.content.Context?) {}
    }

    @Test
    fun tableEntryReadsUnsignedWordsOfItsEntryInTheHeaderByteOrder() {
        // Both byte orders are tried, and the header's bigEndian flag is set to match the buffer.
        for (order in listOf(ByteOrder.BIG_ENDIAN, ByteOrder.LITTLE_ENDIAN)) {
            val header = TableFormat.Header().apply {
                bigEndian = order == ByteOrder.BIG_ENDIAN
                entryTableOffset = 16
                entrySize = 32
            }
            // There are 16 bytes before the table and three entries of 32 bytes, so entry 1 starts
            // at 16 + 32 = 48.
            val data = ByteBuffer.allocate(16 + 32 * 3).order(order)
            val entry1 = 16 + 32
            // The offsets 0, 4, 8 and 20 within the entry are the first, second, third and sixth
            // 4-byte words. 0xF0000001 is negative as an Int, so the expected 4026531841L shows
            // the word is read unsigned.
            data.putInt(entry1, 0x11223344).putInt(entry1 + 4, 7).putInt(entry1 + 8, 0xF0000001.toInt()).putInt(entry1 + 20, 99)
            data.putInt(entry1 + 12, -1).putInt(entry1 + 16, -1)
            val file = folder.newFile().apply { writeBytes(data.array()) }
            // The assertions run after use has closed the reader, so the test expects TableEntry
            // to take its words when it is built.
            val entry = TableReader(file).use { TableEntry(it, header, 1) }
            assertEquals(listOf(0x11223344L, 7L, 0xF0000001L, 99L), listOf(entry.firstWord, entry.secondWord, entry.thirdWord, entry.sixthWord))
        }
    }

    @Test
    fun weakBitmapCacheGivesTheBitmapUntilItsReferenceIsCleared() {
        var reference: Reference<Bitmap>? = null
        val cache = object : WeakBitmapCache() {
            // The created reference is captured, so the test can clear it and imitate the
            // collector reclaiming the bitmap, which a test cannot force.
            override fun createReference(value: Bitmap) = super.createReference(value).also { reference = it }
        }
        val bitmap = Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888)
        cache.put("a", bitmap)
        assertSame(bitmap, cache.get("a"))
        assertNull(cache.get("b"))
        reference!!.clear()
        assertNull(cache.get("a"))
    }

    @Test
    fun routerProviderManagerAsksARouterOnceAPath() {
        val manager = RouterProviderManager.getInstance()
        // An empty path gives no provider.
        assertNull(manager.getProvider<IProvider>(""))
        val warehouse = Class.forName("com.alibaba.android.arouter.core.Warehouse")
        @Suppress("UNCHECKED_CAST")
        val routes = warehouse.getDeclaredField("routes").apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        val path = "/test/provider"
        routes[path] = RouteMeta.build(RouteType.PROVIDER, TestProvider::class.java, path, "test", -1, Int.MIN_VALUE)
        val provider = manager.getProvider<TestProvider>(path)
        assertNotNull(provider)
        // The route is removed before the second call, so getting the same instance back shows the
        // manager kept the first provider and did not ask ARouter again.
        routes.remove(path)
        assertSame(provider, manager.getProvider<TestProvider>(path))
    }
}
