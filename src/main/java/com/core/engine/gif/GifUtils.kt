/*
 * Encodes a list of bitmaps into an animated GIF in memory on the IO dispatcher, writes it to a
 * timestamped file under the external cache, and reports a result code through a callback. The
 * task body drives the encoder by hand: first the header, then for each frame a palette analysis,
 * a graphic control extension, an image descriptor and the pixels, and at the end the trailer. The
 * first frame also writes the screen descriptor and the loop extension. The shared task set is
 * cleared before each run and again when the run ends.
 */
package com.core.engine.gif

import android.graphics.Bitmap
import com.core.engine.Engine
import com.core.engine.coroutine.ScopedTask
import com.drake.logcat.LogCat
import coroutine.registry.CoroutineSet
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import encoder.GifEncoder

object GifUtils {

    @JvmStatic
    fun createGif(pics: List<Bitmap>, callback: (code: Int, file: File?) -> Unit) {

        tasks.clear()
        tasks.add(
            ScopedTask.builder.create(ScopedTask.mainScope, Dispatchers.IO) {
                //新建一个字节流存储GIF的byte数组
                val baos = ByteArrayOutputStream()
                //新建一个GIF编码器
                val enc = GifEncoder()
                //将字节流赋值给编码器的输出流
                enc.out = baos
                //开始编码
                enc.started = try {
                    // If the header write fails, started stays false. Every frame is then skipped
                    // and no trailer is written, but the bitmaps are still recycled and the bytes
                    // are still saved to a file.
                    enc.writeString("GIF89a")
                    true
                } catch (_: IOException) {
                    false
                }
                //初始化编码器
                val repeat = 0//表示无限循环
                val delay = 0
                enc.repeat = repeat
                // The GIF delay field counts hundredths of a second, so the value is divided by 10
                // as if it were milliseconds; 0 gives frames no delay.
                enc.delay = delay / 10
                //循环编码添加图片
                for (i in pics.indices) {
                    //获得每个图像
                    val pic = pics[i]
                    //加入图像
                    if (pic != null && enc.started) {
                        try {
                            // The logical size comes from the first bitmap that reaches this
                            // point; a width or height below 1 falls back to 320 or 240.
                            if (!enc.sizeSet) {
                                val w = pic.width
                                val h = pic.height
                                enc.width = w
                                enc.height = h
                                if (w < 1) enc.width = 320
                                if (h < 1) enc.height = 240
                                enc.sizeSet = true
                            }
                            //将图像赋值给编码器
                            enc.image = pic
                            //获取颜色表并编码
                            enc.getImagePalette()
                            enc.analyzePixels() /* build color table & map pixels */
                            //如果是第一张图片，则写入LSD和NetScape扩展
                            if (enc.firstFrame) {
                                // logical screen descriptor
                                enc.writeShort(enc.width)
                                enc.writeShort(enc.height)
                                // In this packed byte, 0x80 sets the global color table flag, 0x70
                                // sets the colour resolution to 8 bits and the low bits hold
                                // palSize. The next two bytes are the background index and the
                                // pixel aspect ratio, both 0.
                                enc.out.write(enc.palSize or 0xf0)
                                enc.out.write(0)
                                enc.out.write(0)
                                enc.writePalette() /* global color table */
                                // repeat is 0 here, so the loop extension is always written, and a
                                // count of 0 means loop forever.
                                if (enc.repeat >= 0) {
                                    /* use NS app extension to indicate reps */
                                    enc.writeNetscapeExt()
                                }
                            }
                            enc.writeGraphicCtrlExt()
                            // write graphic control extension
                            // image descriptor
                            enc.out.write(0x2c)
                            enc.writeShort(0)
                            enc.writeShort(0)
                            enc.writeShort(enc.width)
                            enc.writeShort(enc.height)
                            // The first frame uses the global table, so its packed byte is 0.
                            // Later frames set the local table flag 0x80 with palSize and write
                            // their own palette.
                            if (enc.firstFrame) {
                                enc.out.write(0)
                            } else {
                                enc.out.write(enc.palSize or 0x80)
                            }
                            if (!enc.firstFrame) enc.writePalette() // local color table if not the first frame
                            enc.writePixels() // encode and write pixel data
                            enc.firstFrame = false
                        } catch (_: IOException) {
                        }
                    }
                    //释放当前的BITMAP
                    pics[i].recycle()
                }
                //写入剩余字节
                if (enc.started) {
                    enc.started = false
                    //写入结束
                    try {
                        enc.out.write(0x3b) // gif trailer
                        enc.out.flush()
                    } catch (_: IOException) {
                    }
                    // reset for subsequent use
                    enc.out = null
                    enc.image = null
                    enc.pixels = null
                    enc.indexedPixels = null
                    enc.colorTab = null
                    enc.firstFrame = true
                }
                val mIconDir = File(Engine.engineApp.externalCacheDir, "image")
                if (!mIconDir.exists()) mIconDir.mkdirs()
                // The file name is the current time in milliseconds.
                val file = File(mIconDir, System.currentTimeMillis().toString() + ".gif")
                FileOutputStream(file).use { fos ->
                    baos.writeTo(fos)
                    baos.flush()
                    fos.flush()
                    baos.close()
                }

                file
            }.apply {
                // On success this sends callback(0, null) first, and then onThenValue sends
                // callback(1, file), so the caller hears of success twice; a failure sends code 2.
                onThen {
                    callback(0, null)
                }

                onThenValue {
                    callback(1, it)
                }

                onCatch {
                    LogCat.c("gif生成失败：$it")
                    callback(2, null)
                }

                onFinally {
                    tasks.clear()
                }
            })
    }

    private val tasks: CoroutineSet by lazy {
        CoroutineSet()
    }
}
