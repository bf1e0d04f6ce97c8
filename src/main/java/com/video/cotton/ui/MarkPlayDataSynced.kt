/*
 * Sets a stored video record's type to 1, then saves it back through LocalDataStore.saveVideoData
 * with false.
 */
package com.video.cotton.ui

import app.cotton.storage.LocalDataStore
import com.video.cotton.bean.DBVideoData

private class MarkPlayDataSynced : (DBVideoData) -> Unit {
    override fun invoke(record: DBVideoData) {
        record.type = 1
        LocalDataStore.saveVideoData(record, false)
    }
}
