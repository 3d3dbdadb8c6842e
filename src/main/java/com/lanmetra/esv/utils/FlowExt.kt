package com.lanmetra.esv.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.joinAll

/**
 * A StateFlow of [transform] applied to each value, starting at [initialValue] until the first
 * transformed value arrives.
 */
fun <T, R> StateFlow<T>.mapState(
    scope: CoroutineScope,
    initialValue: R,
    transform: suspend (T) -> R,
): StateFlow<R> = map(transform).stateIn(scope, SharingStarted.Eagerly, initialValue)

/** Suspends until every one of [jobs] has finished. */
suspend fun awaitAll(vararg jobs: Job) = joinAll(*jobs)

/** [kotlinx.coroutines.flow.combine] for eight flows. */
@Suppress("UNCHECKED_CAST")
fun <T1, T2, T3, T4, T5, T6, T7, T8, R> combine(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    flow7: Flow<T7>,
    flow8: Flow<T8>,
    transform: suspend (T1, T2, T3, T4, T5, T6, T7, T8) -> R,
): Flow<R> = kotlinx.coroutines.flow.combine(flow1, flow2, flow3, flow4, flow5, flow6, flow7, flow8) { values ->
    transform(
        values[0] as T1,
        values[1] as T2,
        values[2] as T3,
        values[3] as T4,
        values[4] as T5,
        values[5] as T6,
        values[6] as T7,
        values[7] as T8,
    )
}
