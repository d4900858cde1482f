/*
 * Pins down how AdRequestTracker picks result and error loader codes from a chain of loader nodes.
 * Node is a LoaderNode with fixed answers, and its flags and next link build each chain;
 * WrapperLoader and FallbackLoader are the real kinds. resolveResultCode is called directly.
 * errorCode instead goes through onError with an AdWorker whose head loader is overridden, then
 * reads errorLoaderCode back from the tracker's statBean.
 */
package com.xm.ark.adcore.core

import com.xm.ark.adcore.ad.data.PositionConfigBean.PositionConfigItem
import com.xm.ark.adcore.ad.listener.SimpleAdListener
import com.xm.ark.adcore.ad.loader.FallbackLoader
import com.xm.ark.adcore.ad.loader.LoaderNode
import com.xm.ark.adcore.ad.loader.WrapperLoader
import com.xm.ark.adcore.core.bean.ErrorInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The rules behind the tracker's result and error loader codes, over loader chains. */
@RunWith(RobolectricTestRunner::class)
class AdRequestTrackerTest {
    /**
     * By default a bare Node(code) is requested but has not succeeded, failed, been selected or
     * timed out, so it counts as still pending.
     */
    private class Node(
        private val code: Int,
        private val succeed: Boolean = false,
        private val failed: Boolean = false,
        private val requested: Boolean = true,
        private val selected: Boolean = false,
        private val timedOut: Boolean = false,
        private val next: LoaderNode? = null
    ) : LoaderNode {
        override fun getLoaderCode() = code
        override fun isLoadSucceed() = succeed
        override fun isLoadFailed() = failed
        override fun isRequested() = requested
        override fun isSelected() = selected
        override fun isTimedOut() = timedOut
        override fun getNextLoader() = next
    }

    /**
     * One tracker serves every assertion in a test, so errorCode reads statBean right after each
     * onError.
     */
    private val tracker = AdRequestTracker("pos").apply { statBean.requestId = "request" }

    private fun errorCode(head: LoaderNode?): Int {
        // Overriding getHeadLoader makes onError walk the chain under test.
        val worker = object : AdWorker(RuntimeEnvironment.getApplication(), "pos", SimpleAdListener()) {
            override fun getHeadLoader() = head
        }
        tracker.onError(worker, null, ErrorInfo(-1, "no fill"))
        return tracker.statBean.errorLoaderCode
    }

    @Test
    fun resultCode() {
        // With no chain the result is -1; a code-0 wrapper with nothing inside gives -2.
        assertEquals(-1, tracker.resolveResultCode(null))
        assertEquals(-2, tracker.resolveResultCode(WrapperLoader(0, null)))
        // A fallback loader at the head gives -1 rather than its own code.
        assertEquals(-1, tracker.resolveResultCode(FallbackLoader(PositionConfigItem("fallback", 1.0, 9), 3)))
        // selected node wins over an earlier succeeded one
        assertEquals(2, tracker.resolveResultCode(Node(1, next = Node(2, selected = true))))
        // Here node 1 has succeeded, so the result is 1 and the selected node 2 is not used; in
        // the line above node 1 had not succeeded, so node 2 gave 2.
        assertEquals(1, tracker.resolveResultCode(Node(1, succeed = true, next = Node(2, selected = true))))
        // a wrapper with code 0 is unwrapped; another is read as it is
        assertEquals(5, tracker.resolveResultCode(WrapperLoader(0, Node(4, failed = true, next = Node(5, succeed = true)))))
        // Code 7 is returned as it is, even though the inner node 4 is selected.
        assertEquals(7, tracker.resolveResultCode(WrapperLoader(7, Node(4, selected = true))))
        // a timed-out last node ends with no result; one in the middle does not
        assertEquals(-1, tracker.resolveResultCode(Node(1, succeed = true, timedOut = true)))
        assertEquals(2, tracker.resolveResultCode(Node(1, timedOut = true, next = Node(2, succeed = true))))
        // When every node failed there is no result.
        assertEquals(-1, tracker.resolveResultCode(Node(1, failed = true, next = Node(2, failed = true))))
    }

    @Test
    fun errorCode() {
        // The error codes start from the same base cases: -1 with no chain and -2 for an empty
        // code-0 wrapper.
        assertEquals(-1, errorCode(null))
        assertEquals(-2, errorCode(WrapperLoader(0, null)))
        // the first node not yet requested after the failed ones
        assertEquals(3, errorCode(Node(1, failed = true, next = Node(2, next = Node(3, requested = false)))))
        // The code-0 wrapper is unwrapped, 5 failed, and 6 is not yet requested, so the code is 6.
        assertEquals(6, errorCode(WrapperLoader(0, Node(5, failed = true, next = Node(6, requested = false)))))
        // a succeeded node ends the search with no error
        assertEquals(-1, errorCode(Node(1, failed = true, next = Node(2, succeed = true, next = Node(3, requested = false)))))
        // All nodes failed and every one was requested, so no node is left to name and the code is
        // -1.
        assertEquals(-1, errorCode(Node(1, failed = true, next = Node(2, failed = true))))
    }
}
