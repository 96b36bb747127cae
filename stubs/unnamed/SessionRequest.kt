// Stand-in for firebase-sessions' session request, and Transformer.transform as the suspend call it is (the Java form takes the continuation, CoroutineContinuation).
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class SessionRequest(val force: Boolean)

suspend fun Transformer.transform(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
    transform(value, object : CoroutineContinuation {
        override val context: CoroutineContext get() = continuation.context

        override fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)
    })
}
