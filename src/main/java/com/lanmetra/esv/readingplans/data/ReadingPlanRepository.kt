package com.lanmetra.esv.readingplans.data

import javax.inject.Inject

/**
 * Reading plans as the use cases read and write them: the local store, which the use cases fill
 * from [ReadingPlanRemoteDataSource].
 */
class ReadingPlanRepository @Inject constructor(
    local: ReadingPlanLocalDataSource,
) : ReadingPlanLocalDataSource by local
