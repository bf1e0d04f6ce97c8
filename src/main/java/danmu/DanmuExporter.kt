/*
 * Writes a DanmuBean's items as XML into a file under the app's external Video/Danmu folder and
 * returns the file's absolute path. getDanmuFile sanitizes the requested name and creates the
 * folder when needed. saveDanmu builds the whole document in memory with a SAX TransformerHandler,
 * then replaces the file and asks FileScanner to scan the folder.
 */
package danmu

import com.core.video.bean.DanmuBean
import app.binding.FileScanner
import app.core.AppHolder
import java.io.BufferedWriter
import java.io.File
import java.io.FileWriter
import java.io.StringWriter
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.sax.SAXTransformerFactory
import javax.xml.transform.stream.StreamResult
import org.xml.sax.helpers.AttributesImpl

object DanmuExporter {

    @JvmStatic
    fun getDanmuFile(fileName: String): File {
        val externalDir = AppHolder.getContext().getExternalFilesDir("Video")
        val danmuDir = File(externalDir, "Danmu").apply {
            if (!exists()) mkdirs()
        }
        // Trimming comes first, then each of * > / : \ ? < | and every space becomes an
        // underscore, so " a b/c.xml " becomes "a_b_c.xml".
        val safeFileName = fileName.trim().replace("[*>/:\\\\?<|]".toRegex(), "_").replace(" ", "_")
        return File(danmuDir, safeFileName)
    }

    @JvmStatic
    fun saveDanmu(danmuData: DanmuBean, fileName: String): String? {
        val danmuFile = getDanmuFile(fileName)
        
        val xmlContent = try {
            val writer = StringWriter()
            val factory = TransformerFactory.newInstance() as SAXTransformerFactory
            val handler = factory.newTransformerHandler().apply {
                transformer.apply {
                    setOutputProperty(OutputKeys.INDENT, "yes")
                    setOutputProperty(OutputKeys.ENCODING, "utf-8")
                    setOutputProperty(OutputKeys.VERSION, "1.0")
                }
                setResult(StreamResult(writer))
            }
            
            handler.startDocument()
            // One attribute set is reused: it is empty for the root i element, then cleared and
            // refilled for each d element.
            val attributes = AttributesImpl().apply { clear() }
            handler.startElement("", "", "i", attributes)
            
            danmuData.danmus.forEach { danmuItem ->
                val danmuPString = danmuItem.getP()
                val danmuText = danmuItem.text
                
                attributes.clear()
                val pParts = danmuPString.split(",")
                val pBuilder = StringBuilder()
                
                // Traced for p "12.5,1,0": the parts give "12.5,", then "1," followed by the
                // inserted "25,", then "16777215," in place of the 0. Every part after index 1
                // therefore moves one position right.
                pParts.forEachIndexed { index, part ->
                    if (index == 2 && (part == "0" || part == "-1")) {
                        pBuilder.append("16777215,")
                    } else {
                        pBuilder.append("$part,")
                        if (index == 1) {
                            pBuilder.append("25,")
                        }
                    }
                }
                
                // split always returns at least one part, so there is always a trailing comma to
                // remove; an empty p ends up as ",0,0,0".
                pBuilder.setLength(pBuilder.length - 1) // Remove last comma
                attributes.addAttribute("", "", "p", "", "$pBuilder,0,0,0")
                
                handler.startElement("", "", "d", attributes)
                val charArray = danmuText.toCharArray()
                // The text goes through characters(), so the serializer escapes markup characters
                // such as < and & in it.
                handler.characters(charArray, 0, charArray.size)
                handler.endElement("", "", "d")
            }
            
            handler.endElement("", "", "i")
            handler.endDocument()
            writer.toString()
        } catch (e: Exception) {
            null
        }
        
        if (xmlContent == null) return null
        
        // The file is emptied only after the XML is built. If the build fails, the old file stays
        // on disk and null is returned.
        if (danmuFile.exists()) {
            danmuFile.delete()
        }
        danmuFile.createNewFile()
        
        var writer: FileWriter? = null
        var bufferedWriter: BufferedWriter? = null
        
        // An IOException while writing propagates to the caller.
        try {
            writer = FileWriter(danmuFile, false)
            bufferedWriter = BufferedWriter(writer)
            bufferedWriter.write(xmlContent)
        } finally {
            // The buffered writer is closed first, so its contents are flushed into the FileWriter
            // before that one closes; the second close finds it already closed.
            bufferedWriter?.close()
            writer?.close()
        }
        
        danmuFile.parent?.let { parent ->
            FileScanner.scan(parent, fileName)
        }
        
        return danmuFile.absolutePath
    }
}
