/*
 * Sets the download icon on the episode at each given index, in the player chosen by flagIndex.
 */
package com.video.cotton.ui

import com.ybioqcn.nkg.R

suspend fun markDownloadIcons(
    index: List<Int>,
    model: DetailsViewModel,
    flagIndex: Int
) {
    for (playIndex in index) {
        model.detail.players.forEachIndexed { flagIndex2, flag ->
            // a negative flagIndex marks the episode in every player
            val shouldMark = flagIndex < 0 || flagIndex2 == flagIndex
            if (!shouldMark) return@forEachIndexed
            // Players with too few episodes are skipped; playIndex 3 in a player with 3 entries
            // (0..2) changes nothing.
            if (playIndex < flag.datas.size) {
                flag.datas[playIndex].downImgId = R.mipmap.down
            }
        }
    }
}
