/*
 * Sets a stored collect record's type to 1, then saves it back through
 * LocalDataStore.saveCollectData with false.
 */
package com.video.cotton.ui

import app.cotton.storage.LocalDataStore
import com.video.cotton.bean.DBCollectData

private class MarkCollectSynced : (DBCollectData) -> Unit {
    override fun invoke(data: DBCollectData) {
        data.type = 1
        LocalDataStore.saveCollectData(data, false)
    }
}
