// Stand-in for the Net library's converter interface (not served), under the short names its
// callers use: a(succeed, response) converts, b.a_2.a is the default converter.
package h6

import java.lang.reflect.Type
import net.convert.Converter
import okhttp3.Response

interface b : Converter {

    fun <R> a(succeed: Type, response: Response): R?

    override fun <R> convert(succeed: Type, response: Response): R? = a(succeed, response)

    companion object a_2 {
        /** Converts what needs no parsing (String, ByteArray, Response, File); else ConvertException. */
        @JvmField
        val a: b = object : b {
            override fun <R> a(succeed: Type, response: Response): R? =
                Converter.DefaultConverter.convert(succeed, response)
        }
    }
}
