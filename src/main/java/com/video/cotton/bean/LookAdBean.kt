/*
 * Pairs an index with an ad-viewed flag, extending the data-binding BaseObservable.
 */
package com.video.cotton.bean

import androidx.databinding.BaseObservable

data class LookAdBean(
    var indexStr: Int = 0,
    var isLookAd: Boolean = false,
  ):BaseObservable()
