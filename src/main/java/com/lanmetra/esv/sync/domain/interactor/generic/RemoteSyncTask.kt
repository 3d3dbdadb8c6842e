/*
 * Pairs an annotation with the remote action to run on it; being sealed, a when over Create,
 * Update and Delete needs no else.
 */
package com.lanmetra.esv.sync.domain.interactor.generic

import com.lanmetra.esv.domain.UserAnnotation

sealed class RemoteSyncTask(val item: UserAnnotation) {
    class Create(item: UserAnnotation): RemoteSyncTask(item)
    class Update(item: UserAnnotation): RemoteSyncTask(item)
    class Delete(item: UserAnnotation): RemoteSyncTask(item)
}
