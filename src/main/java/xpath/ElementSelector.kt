package xpath

import org.jsoup.helper.W3CDom
import org.jsoup.nodes.Element
import org.jsoup.select.Elements
import org.w3c.dom.Node
import org.w3c.dom.NodeList
import javax.xml.xpath.XPathConstants
import javax.xml.xpath.XPathFactory

/**
 * XPath over jsoup documents, as the book and game source rules are written. A result is a jsoup
 * [Element] or, for attributes and text, a String. Besides standard XPath, a rule may end in
 * `/allText()` (an element's whole text), `/html()` or `/outerHtml()`.
 */
class ElementSelector(elements: Elements) {

    /**
     * The given elements that are not inside another of them (the document too: a document's
     * allElements is the document and its elements); paths run from each.
     */
    private val roots: List<Element> =
        elements.filter { e -> elements.none { it !== e && generateSequence(e.parent()) { p -> p.parent() }.any { p -> p === it } } }

    fun sel(xpath: String): List<Any> = roots.flatMap { evaluate(it, xpath) }

    fun selOne(xpath: String): Any? = sel(xpath).firstOrNull()

    fun selN(xpath: String): List<ElementNode> = sel(xpath).map { ElementNode(it) }

    fun selectAll(xpath: String): List<ElementNode> = selN(xpath)

    fun selectFirst(xpath: String): ElementNode? = selOne(xpath)?.let { ElementNode(it) }

    companion object {
        @JvmStatic
        fun create(element: Element) = ElementSelector(Elements(element))

        private val SUFFIX = Regex("/(allText|html|outerHtml)\\(\\)\\s*$")

        /** Evaluates [xpath] with [context] as the root ("//" searches within it). */
        internal fun evaluate(context: Element, xpath: String): List<Any> {
            if (xpath.isBlank()) return emptyList()
            val suffix = SUFFIX.find(xpath)
            val path = if (suffix != null) xpath.substring(0, suffix.range.first) else xpath
            val w3c = W3CDom().namespaceAware(false)
            val doc = w3c.fromJsoup(context)
            val nodes = XPathFactory.newInstance().newXPath()
                .evaluate(path.ifEmpty { "." }, w3c.contextNode(doc), XPathConstants.NODESET) as NodeList
            val results = ArrayList<Any>(nodes.length)
            for (i in 0 until nodes.length) {
                val node = nodes.item(i)
                val source = node.getUserData(W3CDom.SourceProperty)
                val value: Any = if (node.nodeType == Node.ELEMENT_NODE && source is Element) source else node.textContent
                results.add(
                    when (suffix?.groupValues?.get(1)) {
                        null -> value
                        "allText" -> (value as? Element)?.text() ?: value
                        "html" -> (value as? Element)?.html() ?: value
                        else -> (value as? Element)?.outerHtml() ?: value
                    }
                )
            }
            return results
        }
    }
}

/** One result of an [ElementSelector]: an element (to select within) or a string. */
class ElementNode(value: Any) {
    val value: Any = if (value is ElementNode) value.value else value

    fun sel(xpath: String): List<Any> = (value as? Element)?.let { ElementSelector.evaluate(it, xpath) } ?: emptyList()

    fun selOne(xpath: String): Any? = sel(xpath).firstOrNull()

    fun selN(xpath: String): List<ElementNode> = sel(xpath).map { ElementNode(it) }

    fun selectAll(xpath: String): List<ElementNode> = selN(xpath)

    fun selectFirst(xpath: String): ElementNode? = selOne(xpath)?.let { ElementNode(it) }

    /** An element's text, or the string itself. */
    fun text(): String = (value as? Element)?.text() ?: value.toString()

    override fun toString(): String = text()
}
