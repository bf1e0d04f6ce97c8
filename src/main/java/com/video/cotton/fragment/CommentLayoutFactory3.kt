/*
 * Layout picker that returns the comment item layout for every model and position.
 */
package com.video.cotton.fragment

import com.cotton.app.R

class CommentLayoutFactory3 : (Any, Int) -> Int { override fun invoke(model: Any, position: Int): Int = R.layout.item_comment }
