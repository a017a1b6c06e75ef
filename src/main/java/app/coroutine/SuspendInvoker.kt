/*
 * Runs a suspending block with a fixed receiver as a coroutine body: invoke copies it through
 * create, then invokeSuspend steps on label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda

/** Coroutine body that invokes [block] with the fixed [receiver] argument. */
internal class SuspendInvoker(
  private val block: Function2<Any?, Continuation<Any?>, Any?>,
  private val receiver: Any?,
  completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any, Continuation<Any?>, Any?> {

  /**
   * 0 before the block starts, 1 once it has been called.
   */
  var label = 0

  override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> =
    SuspendInvoker(block, receiver, completion as Continuation<Any?>) as Continuation<Unit>

  override fun invoke(p1: Any, p2: Continuation<Any?>): Any? =
    (create(p1, p2) as SuspendInvoker).invokeSuspend(Result.success(Unit))

  override fun invokeSuspend(result: Result<Any?>): Any? = when (label) {
    0 -> {
      result.getOrThrow()
      label = 1
      // This object is the continuation, so a suspended block resumes into branch 1.
      block.invoke(receiver, this)
    }
    1 -> {
      // Rethrows the block's failure or returns its value.
      result.getOrThrow()
    }
    else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
  }
}
