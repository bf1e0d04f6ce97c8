/*
 * Layout picker that returns the details header layout for every model and position.
 */
package com.video.cotton.fragment

import com.cotton.app.R

class HeaderLayoutFactory2 : (Any, Int) -> Int { override fun invoke(model: Any, position: Int): Int = R.layout.details_header }
