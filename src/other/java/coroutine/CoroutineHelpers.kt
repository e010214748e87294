/*
 * Pairs static coroutine helpers with abstract hooks for subclasses, and the file-level
 * suppression lets the helpers use internal kotlinx.coroutines members. The helpers wait for a
 * producer channel to close, merge two contexts while copying thread-context elements for a child,
 * add a default dispatcher, start a scope block without dispatch, and find an undispatched frame
 * to save thread context on. newContext depends on mergeContexts; the other helpers stand alone,
 * and the class body calls none of its abstract members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutine

import android.net.Uri
import android.view.InputEvent
import com.google.android.gms.internal.ads.g41
import com.google.android.gms.internal.ads.ok0
import futures.Child
import futures.Node
import futures.ValueHolder
import java.util.concurrent.Executor
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlin.coroutines.resume
import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CopyableThreadContextElement
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.UndispatchedMarker
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.unboxState
import setup.Params

abstract class CoroutineHelpers() {
    /**
     * The Int is ignored, so this behaves like the no-argument constructor.
     */
    constructor(i: Int) : this()

    companion object {
        @JvmStatic
        suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
            // Throws IllegalStateException unless called from the producer coroutine itself, whose
            // Job is the scope.
            check(kotlin.coroutines.coroutineContext[Job] === this) {
                "awaitClose() can only be invoked from the producer context"
            }
            try {
                // Suspends until the channel closes; finally runs block on close and also on
                // cancellation. A channel accepts only one invokeOnClose handler, so a second
                // registration throws.
                suspendCancellableCoroutine<Unit> { cont -> invokeOnClose { cont.resume(Unit) } }
            } finally {
                block()
            }
        }

        @JvmStatic
        fun mergeContexts(context1: CoroutineContext, context2: CoroutineContext, ex: Boolean): CoroutineContext {
            val hasElement1 = context1.fold(false) { acc, element -> acc || element is CopyableThreadContextElement<*> }
            val hasElement2 = context2.fold(false) { acc, element -> acc || element is CopyableThreadContextElement<*> }
            // With no copyable elements a plain plus suffices, and context2 wins any key clash.
            if (!hasElement1 && !hasElement2) return context1 + context2
            var context2 = context2
            // A shared key keeps context1's element and drops context2's when ex is true;
            // otherwise context2's element wins. Example: {A1, B1} and {B2, C2} give {A1, B1, C2}
            // with ex true and {A1, B2, C2} with ex false.
            val folded = context1.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
                val removed = context2[element.key]
                if (removed == null) acc + element
                else if (ex) {
                    context2 = context2.minusKey(element.key)
                    acc + element
                } else acc
            }
            if (hasElement2) {
                // Copyable elements of context2 are replaced by their copyForChild results; all
                // others pass through unchanged.
                context2 = context2.fold(EmptyCoroutineContext as CoroutineContext) { acc, element ->
                    if (element is CopyableThreadContextElement<*>) acc + element.copyForChild() else acc + element
                }
            }
            return folded + context2
        }

        @JvmStatic
        fun newContext(scope: CoroutineScope, context: CoroutineContext): CoroutineContext {
            val combined = mergeContexts(scope.coroutineContext, context, true)
            // Dispatchers.Default is added only when neither context brings an interceptor, so an
            // explicit dispatcher is kept.
            return if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
                combined + Dispatchers.Default
            } else {
                combined
            }
        }

        // Nulls the indices from start to end, excluding end; when start >= end nothing changes.
        @JvmStatic
        fun Array<Any?>.fillNulls(start: Int, end: Int) {
            for (i in start until end) this[i] = null
        }

        @JvmStatic
        fun <T> ScopeCoroutine<T>.runUndispatched(
            receiver: ScopeCoroutine<T>,
            block: suspend ScopeCoroutine<T>.() -> T
        ): Any? {
            val result = try {
                // Runs block on the current thread with receiver as its receiver and this
                // coroutine as its completion.
                block.startCoroutineUninterceptedOrReturn(receiver, this)
            } catch (e: Throwable) {
                // A synchronous throw becomes a failed state so it goes through the same
                // completion path as a value.
                CompletedExceptionally(e)
            }
            return if (result !== COROUTINE_SUSPENDED) {
                val wrapped = makeCompletingOnce(result)
                // COMPLETING_WAITING_CHILDREN means children are still running, so the caller must
                // suspend rather than take a result.
                if (wrapped !== COMPLETING_WAITING_CHILDREN) {
                    // A failed completion rethrows its cause instead of returning a value.
                    if (wrapped is CompletedExceptionally) throw wrapped.cause
                    wrapped.unboxState()
                } else {
                    COROUTINE_SUSPENDED
                }
            } else {
                COROUTINE_SUSPENDED
            }
        }

        // Returns the nearest UndispatchedCoroutine above result after saving ctx and value into
        // it, or null.
        @JvmStatic
        fun tryResumeFrame(result: Continuation<*>, ctx: CoroutineContext, value: Any?): UndispatchedCoroutine<*>? {
            // Only stack frames can be walked through callerFrame.
            if (result !is CoroutineStackFrame) return null
            var completion: UndispatchedCoroutine<*>? = null
            // Only contexts carrying UndispatchedMarker are searched.
            if (ctx[UndispatchedMarker] != null) {
                // Walk the caller frames up to the nearest dispatched coroutine
                var frame: CoroutineStackFrame = result
                // Stops at a DispatchedCoroutine, at the top of the chain, or at the first
                // UndispatchedCoroutine; only the last sets completion. result itself is never
                // tested.
                while (frame !is DispatchedCoroutine<*>) {
                    frame = frame.callerFrame ?: break
                    if (frame is UndispatchedCoroutine<*>) {
                        completion = frame
                        break
                    }
                }
                completion?.saveThreadContext(ctx, value)
            }
            return completion
        }
    }

    /**
     * The base class calls none of these abstract members; their behavior comes entirely from
     * subclasses.
     */
    abstract fun logFormat(p0: Int, p1: String, vararg objects: Any?)

    abstract fun logEvent(p0: Int, p1: String)

    abstract fun newHandle(): Handle

    abstract fun setOwner(p0: Node, p1: Thread)

    abstract fun linkNodes(p0: Node, p1: Node)

    abstract fun runOnExecutor(p0: Executor, p1: ok0)

    abstract fun compareAndSetNode(p0: ValueHolder, p1: Node?, p2: Node?): Boolean

    abstract fun compareAndSetChild(p0: ValueHolder, p1: Child?, p2: Child?): Boolean

    abstract fun getCount(holder: g41): Int

    /**
     * Empty default, so overriding is optional; null Params is allowed.
     */
    open fun onPrepare(p0: Params?) {
    }

    /**
     * Suspending hooks: implementations may suspend the calling coroutine.
     */
    abstract suspend fun handleEvent(uri: Uri, inputEvent: InputEvent): Any?

    abstract suspend fun resolveUri(uri: Uri): Any?

    abstract fun applyItems(holder: g41, set: Set<*>)

    abstract suspend fun awaitResult(): Any

    /**
     * Empty default; any input, including null, is ignored unless overridden.
     */
    open fun onValue(input: Any?) {
    }

    abstract fun compareAndSetValue(node: ValueHolder, p1: Any?, input: Any?): Boolean
}
