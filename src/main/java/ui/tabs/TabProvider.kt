/*
 * Declares what a tab layout reads from its source: a tab count, a nullable tab for each position,
 * and a nullable indicator.
 */
package ui.tabs

import github.xuqk.kdtablayout.widget.KDTab
import ui.tabs2.TabIndicator

interface TabProvider {

    abstract fun getTabCount(): Int

    abstract fun getTab(position: Int): KDTab?

    abstract fun getIndicator(): TabIndicator?
}
