/*
 * Turns bytes into a QR module grid and paints it into a bitmap. encode picks the version from the
 * length, builds the bit stream, splits it into blocks, adds Reed-Solomon check bytes through
 * divisor, remainder and mul, and interleaves everything. It then lays the fixed patterns and the
 * format and version bits into dark, marking them in fixed, and threads the codewords through the
 * free modules under mask 0. createBitmap scales that grid.
 */
package qrcode

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.abs
import kotlin.math.max

/**
 * QR codes (ISO/IEC 18004) of a text in byte mode, error correction level M, the smallest of
 * versions 1 to 10 that holds it (up to 213 UTF-8 bytes), data mask 0.
 */
object QrCodeEncoder {
    // Per version 1..10 at level M: EC codewords per block, blocks of group 1, their data codewords, blocks of group 2 (one more data codeword each).
    private val EC = arrayOf(
        intArrayOf(10, 1, 16, 0), intArrayOf(16, 1, 28, 0), intArrayOf(26, 1, 44, 0), intArrayOf(18, 2, 32, 0),
        intArrayOf(24, 2, 43, 0), intArrayOf(16, 4, 27, 0), intArrayOf(18, 4, 31, 0), intArrayOf(22, 2, 38, 2),
        intArrayOf(22, 3, 36, 2), intArrayOf(26, 4, 43, 1),
    )
    private val ALIGN = arrayOf(
        intArrayOf(), intArrayOf(6, 18), intArrayOf(6, 22), intArrayOf(6, 26), intArrayOf(6, 30), intArrayOf(6, 34),
        intArrayOf(6, 22, 38), intArrayOf(6, 24, 42), intArrayOf(6, 26, 46), intArrayOf(6, 28, 50),
    )

    /** The code of [content] as a [size] x [size] black-on-white bitmap with a four-module quiet zone. */
    @JvmStatic
    fun createBitmap(content: String, size: Int): Bitmap {
        val m = encode(content.toByteArray(Charsets.UTF_8))
        val n = m.size + 8
        val pixels = IntArray(size * size) { p ->
            val x = p % size * n / size - 4
            val y = p / size * n / size - 4
            if (x in m.indices && y in m.indices && m[y][x]) Color.BLACK else Color.WHITE
        }
        return Bitmap.createBitmap(pixels, size, size, Bitmap.Config.ARGB_8888)
    }

    /** The modules (true = dark) by row and column. */
    @JvmStatic
    fun encode(text: ByteArray): Array<BooleanArray> {
        // Mode and count bits plus the bytes must fit: version 1 holds 16 codewords, 128 bits, so
        // at most 14 bytes.
        val v = (1..10).firstOrNull { dataCodewords(it) * 8 >= 4 + (if (it < 10) 8 else 16) + text.size * 8 }
            ?: throw IllegalArgumentException("too long for a version 1-10 QR code: ${text.size} bytes")
        val capacity = dataCodewords(v)
        val bits = ArrayList<Boolean>()
        fun put(value: Int, len: Int) = (len - 1 downTo 0).forEach { bits.add(((value ushr it) and 1) == 1) }
        put(4, 4)
        put(text.size, if (v < 10) 8 else 16)
        text.forEach { put(it.toInt() and 0xFF, 8) }
        // The terminator is up to four zero bits, fewer when the data nearly fills the capacity.
        put(0, minOf(4, capacity * 8 - bits.size))
        put(0, (8 - bits.size % 8) % 8)
        // Unused codewords alternate 0xEC and 0x11, starting with 0xEC.
        val data = IntArray(capacity) { i -> if (i * 8 < bits.size) (0 until 8).fold(0) { a, b -> a shl 1 or (if (bits[i * 8 + b]) 1 else 0) } else if ((i - bits.size / 8) % 2 == 0) 0xEC else 0x11 }
        val (ecLen, g1, d1, g2) = EC[v - 1].toList()
        val blocks = ArrayList<IntArray>()
        var k = 0
        // Version 10 gives four blocks of 43 and one of 44, 216 codewords in all.
        repeat(g1 + g2) { b -> val len = if (b < g1) d1 else d1 + 1; blocks.add(data.copyOfRange(k, k + len)); k += len }
        val divisor = divisor(ecLen)
        val eccs = blocks.map { remainder(it, divisor) }
        val all = ArrayList<Int>()
        // Interleaves by position; index d1 exists only in the longer blocks.
        for (i in 0..d1) blocks.forEach { if (i < it.size) all.add(it[i]) }
        for (i in 0 until ecLen) eccs.forEach { all.add(it[i]) }

        val n = 17 + 4 * v
        val dark = Array(n) { BooleanArray(n) }
        val fixed = Array(n) { BooleanArray(n) }
        fun set(x: Int, y: Int, on: Boolean) { dark[y][x] = on; fixed[y][x] = true }
        for (i in 0 until n) { set(6, i, i % 2 == 0); set(i, 6, i % 2 == 0) }
        // Finders sit at three corners: modules at distance 2 and 4 from the centre are light, the
        // rest dark, and the outer ring is clipped at the grid edge.
        for ((cx, cy) in listOf(3 to 3, n - 4 to 3, 3 to n - 4)) for (dy in -4..4) for (dx in -4..4) {
            if (cx + dx in 0 until n && cy + dy in 0 until n) max(abs(dx), abs(dy)).let { set(cx + dx, cy + dy, it != 2 && it != 4) }
        }
        val pos = ALIGN[v - 1]
        for (i in pos.indices) for (j in pos.indices) {
            // Skips the three positions whose alignment pattern would overlap a finder.
            if ((i == 0 && j == 0) || (i == 0 && j == pos.size - 1) || (i == pos.size - 1 && j == 0)) continue
            for (dy in -2..2) for (dx in -2..2) set(pos[i] + dx, pos[j] + dy, max(abs(dx), abs(dy)) != 1)
        }
        // Format information: level M (00), mask 0, BCH(15,5) and its XOR mask.
        var rem = 0
        // Level M and mask 0 make the five data bits zero, so rem stays 0 and format equals
        // 0x5412.
        repeat(10) { rem = (rem shl 1) xor ((rem ushr 9) * 0x537) }
        val format = rem xor 0x5412
        fun fb(i: Int) = ((format ushr i) and 1) == 1
        for (i in 0..5) set(8, i, fb(i))
        set(8, 7, fb(6)); set(8, 8, fb(7)); set(7, 8, fb(8))
        for (i in 9..14) set(14 - i, 8, fb(i))
        for (i in 0..7) set(n - 1 - i, 8, fb(i))
        for (i in 8..14) set(8, n - 15 + i, fb(i))
        set(8, n - 8, true)
        if (v >= 7) {
            var r = v
            repeat(12) { r = (r shl 1) xor ((r ushr 11) * 0x1F25) }
            val vb = v shl 12 or r
            for (i in 0..17) { val on = ((vb ushr i) and 1) == 1; set(n - 11 + i % 3, i / 3, on); set(i / 3, n - 11 + i % 3, on) }
        }
        var i = 0
        var right = n - 1
        while (right >= 1) {
            // Column 6 is the timing pattern, so that pair shifts one left.
            if (right == 6) right = 5
            for (vert in 0 until n) for (j in 0..1) {
                val x = right - j
                val y = if (((right + 1) and 2) == 0) n - 1 - vert else vert
                if (fixed[y][x]) continue
                // Modules left after the codewords get light bits before masking.
                val bit = i < all.size * 8 && ((all[i ushr 3] ushr (7 - (i and 7))) and 1) == 1
                // Mask 0 inverts modules where x+y is even.
                dark[y][x] = bit xor ((x + y) % 2 == 0)
                i++
            }
            right -= 2
        }
        return dark
    }

    private fun dataCodewords(v: Int) = EC[v - 1].let { it[1] * it[2] + it[3] * (it[2] + 1) }

    private fun mul(x: Int, y: Int): Int {
        var z = 0
        for (i in 7 downTo 0) {
            // GF(256) product by shift-and-add over y's bits, folding back by 0x11D when the value
            // passes eight bits.
            z = (z shl 1) xor ((z ushr 7) * 0x11D)
            z = z xor (((y ushr i) and 1) * x)
        }
        return z
    }

    private fun divisor(degree: Int): IntArray {
        // Starts as the constant 1, highest coefficient first with the leading 1 left out; each
        // round multiplies by (x - root), and root doubles each round.
        val r = IntArray(degree).also { it[degree - 1] = 1 }
        var root = 1
        repeat(degree) {
            for (j in 0 until degree) { r[j] = mul(r[j], root); if (j + 1 < degree) r[j] = r[j] xor r[j + 1] }
            root = mul(root, 2)
        }
        return r
    }

    private fun remainder(data: IntArray, divisor: IntArray): IntArray {
        val r = IntArray(divisor.size)
        for (b in data) {
            // Long division: the next byte plus the leading remainder term sets the multiple of
            // the divisor to add after the shift.
            val factor = b xor r[0]
            System.arraycopy(r, 1, r, 0, r.size - 1)
            r[r.size - 1] = 0
            for (k in r.indices) r[k] = r[k] xor mul(divisor[k], factor)
        }
        return r
    }
}
