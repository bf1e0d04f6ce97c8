package encoder;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;

/**
 * The pieces of a GIF89a writer that GifUtils drives step by step: the caller writes the header
 * and the block layout, this class turns a Bitmap into indexed pixels and writes the tables,
 * extensions and LZW-coded image data to {@link #out}. Colours go to a fixed 256-entry palette
 * (3 bits red, 3 bits green, 2 bits blue).
 */
public class GifEncoder {
    public int width;
    public int height;
    /** Frame delay in hundredths of a second. */
    public int delay = 0;
    /** Netscape loop count: 0 loops forever, -1 writes no loop extension. */
    public int repeat = -1;
    public OutputStream out;
    public Bitmap image;
    /** RGB bytes of the current frame, three per pixel. */
    public byte[] pixels;
    public byte[] indexedPixels;
    public byte[] colorTab;
    /** Colour table size as GIF packs it: the table holds 2^(palSize+1) entries. */
    public int palSize = 7;
    public boolean started = false;
    public boolean firstFrame = true;
    public boolean sizeSet = false;

    /** Reads the current image's pixels, scaled to the encoder's size, into {@link #pixels}. */
    public void getImagePalette() {
        Bitmap frame = image;
        if (frame.getWidth() != width || frame.getHeight() != height) {
            frame = Bitmap.createScaledBitmap(frame, width, height, true);
        }
        int[] argb = new int[width * height];
        frame.getPixels(argb, 0, width, 0, 0, width, height);
        pixels = new byte[argb.length * 3];
        for (int i = 0; i < argb.length; i++) {
            pixels[i * 3] = (byte) (argb[i] >> 16);
            pixels[i * 3 + 1] = (byte) (argb[i] >> 8);
            pixels[i * 3 + 2] = (byte) argb[i];
        }
    }

    /** Maps {@link #pixels} to palette indexes and builds {@link #colorTab}. */
    public void analyzePixels() {
        colorTab = new byte[256 * 3];
        for (int i = 0; i < 256; i++) {
            colorTab[i * 3] = (byte) (((i >> 5) & 7) * 255 / 7);
            colorTab[i * 3 + 1] = (byte) (((i >> 2) & 7) * 255 / 7);
            colorTab[i * 3 + 2] = (byte) ((i & 3) * 255 / 3);
        }
        int count = pixels.length / 3;
        indexedPixels = new byte[count];
        for (int i = 0; i < count; i++) {
            int r = pixels[i * 3] & 0xff, g = pixels[i * 3 + 1] & 0xff, b = pixels[i * 3 + 2] & 0xff;
            indexedPixels[i] = (byte) (((r >> 5) << 5) | ((g >> 5) << 2) | (b >> 6));
        }
        pixels = null;
        palSize = 7;
    }

    public void writeGraphicCtrlExt() throws IOException {
        out.write(0x21);
        out.write(0xf9);
        out.write(4);
        out.write(0); // no disposal, no transparency
        writeShort(delay);
        out.write(0);
        out.write(0);
    }

    public void writeNetscapeExt() throws IOException {
        out.write(0x21);
        out.write(0xff);
        out.write(11);
        writeString("NETSCAPE2.0");
        out.write(3);
        out.write(1);
        writeShort(repeat);
        out.write(0);
    }

    public void writePalette() throws IOException {
        out.write(colorTab, 0, colorTab.length);
        for (int i = colorTab.length; i < 3 * 256; i++) out.write(0);
    }

    /** Writes the indexed pixels as GIF LZW data (minimum code size 8) in sub-blocks. */
    public void writePixels() throws IOException {
        out.write(8);
        Codes codes = new Codes();
        HashMap<Integer, Integer> table = new HashMap<>();
        int next = 258;
        codes.put(256);
        int prefix = indexedPixels.length > 0 ? indexedPixels[0] & 0xff : 0;
        for (int i = 1; i < indexedPixels.length; i++) {
            int k = indexedPixels[i] & 0xff;
            Integer code = table.get((prefix << 8) | k);
            if (code != null) {
                prefix = code;
                continue;
            }
            codes.put(prefix);
            if (next < 4096) {
                table.put((prefix << 8) | k, next++);
                if (next > (1 << codes.size) && codes.size < 12) codes.size++;
            } else {
                codes.put(256);
                table.clear();
                next = 258;
                codes.size = 9;
            }
            prefix = k;
        }
        codes.put(prefix);
        codes.put(257);
        codes.finish();
        out.write(0);
    }

    public void writeShort(int value) throws IOException {
        out.write(value & 0xff);
        out.write((value >> 8) & 0xff);
    }

    public void writeString(String s) throws IOException {
        for (int i = 0; i < s.length(); i++) out.write((byte) s.charAt(i));
    }

    /** Packs codes least significant bit first into sub-blocks of up to 255 bytes. */
    private final class Codes {
        int size = 9;
        private int bits, count;
        private final byte[] block = new byte[255];
        private int length;

        void put(int code) throws IOException {
            bits |= code << count;
            count += size;
            while (count >= 8) {
                add(bits & 0xff);
                bits >>>= 8;
                count -= 8;
            }
        }

        private void add(int b) throws IOException {
            block[length++] = (byte) b;
            if (length == 255) flush();
        }

        private void flush() throws IOException {
            if (length == 0) return;
            out.write(length);
            out.write(block, 0, length);
            length = 0;
        }

        void finish() throws IOException {
            if (count > 0) add(bits & 0xff);
            bits = 0;
            count = 0;
            flush();
        }
    }
}
