package app.page

/**
 * One laid-out page of a chapter: its index in the chapter, the chapter title, and the lines it
 * shows, of which the first [titleLines] belong to the title.
 */
class PagePosition(
    var index: Int = 0,
    var title: String = "",
    var titleLines: Int = 0,
    var lines: List<String> = emptyList()
) {
    /** The page's index in its chapter, as the settings popup names it. */
    var position: Int
        get() = index
        set(value) {
            index = value
        }
}
