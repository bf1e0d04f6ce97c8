/*
 * Media of the API server stand-in (stubs/server/ApiServer.java): HLS playlists whose segments it
 * makes itself, fragmented MP4 with one track of 8 kHz mono 16-bit PCM ('sowt'), a quiet tone per
 * playlist. An init segment (ftyp, moov) and media segments (moof, mdat) of SEGMENT seconds each,
 * SEGMENTS of them (a minute) in a playlist and in its progressive file.
 */
package server;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

final class Media {
    static final int RATE = 8000;
    static final int SEGMENT = 2;
    static final int SEGMENTS = 30;
    /** Samples of 100 ms each in a segment. */
    private static final int SAMPLE = RATE / 10;

    private Media() {
    }

    /** A VOD playlist of [segments] segments under base + "/media/seg/" + name. */
    static String playlist(String base, String name, int segments) {
        StringBuilder b = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:7\n#EXT-X-TARGETDURATION:" + SEGMENT
                + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n#EXT-X-MAP:URI=\"" + base + "/media/init.mp4\"\n");
        for (int i = 0; i < segments; i++) {
            b.append("#EXTINF:").append(SEGMENT).append(".0,\n").append(base).append("/media/seg/").append(name)
                    .append('/').append(i).append(".m4s\n");
        }
        return b.append("#EXT-X-ENDLIST\n").toString();
    }

    static byte[] init() {
        return init(0);
    }

    /** The init section; a [durationMs] other than 0 is written as the movie's length (mvhd, tkhd, mehd). */
    static byte[] init(long durationMs) {
        byte[] ftyp = box("ftyp", ascii("iso6"), u32(0), ascii("iso6"), ascii("mp41"));
        byte[] mvhd = full("mvhd", 0, u32(0), u32(0), u32(1000), u32(durationMs), u32(0x00010000), u16(0x0100), new byte[10],
                matrix(), new byte[24], u32(2));
        byte[] tkhd = full("tkhd", 3, u32(0), u32(0), u32(1), u32(0), u32(durationMs), new byte[8], u16(0), u16(0), u16(0x0100),
                u16(0), matrix(), u32(0), u32(0));
        byte[] mdhd = full("mdhd", 0, u32(0), u32(0), u32(RATE), u32(0), u16(0x55c4), u16(0));
        byte[] hdlr = full("hdlr", 0, u32(0), ascii("soun"), new byte[12], new byte[1]);
        byte[] sowt = box("sowt", new byte[6], u16(1), new byte[8], u16(1), u16(16), u16(0), u16(0), u32(RATE << 16));
        byte[] stbl = box("stbl", full("stsd", 0, u32(1), sowt), full("stts", 0, u32(0)), full("stsc", 0, u32(0)),
                full("stsz", 0, u32(0), u32(0)), full("stco", 0, u32(0)));
        byte[] minf = box("minf", full("smhd", 0, u32(0)), box("dinf", full("dref", 0, u32(1), full("url ", 1))), stbl);
        byte[] trak = box("trak", tkhd, box("mdia", mdhd, hdlr, minf));
        byte[] trex = full("trex", 0, u32(1), u32(1), u32(0), u32(0), u32(0));
        byte[] mvex = durationMs == 0 ? box("mvex", trex) : box("mvex", full("mehd", 0, u32(durationMs)), trex);
        return concat(ftyp, box("moov", mvhd, trak, mvex));
    }

    /** The playlist [name]'s stream as one progressive file of the movie's length: the init section, then its segments. */
    static byte[] file(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(out, init(SEGMENTS * SEGMENT * 1000L));
        for (int i = 0; i < SEGMENTS; i++) write(out, segment(name, i));
        return out.toByteArray();
    }

    /** Segment [index] of the playlist [name]: its tone's pitch follows the name. */
    static byte[] segment(String name, int index) {
        int samples = SEGMENT * RATE / SAMPLE;
        ByteBuffer pcm = ByteBuffer.allocate(SEGMENT * RATE * 2).order(ByteOrder.LITTLE_ENDIAN);
        double hz = 220 + Math.floorMod(name.hashCode(), 440);
        for (int i = 0; i < SEGMENT * RATE; i++) {
            pcm.putShort((short) (2000 * Math.sin(2 * Math.PI * hz * (index * SEGMENT * RATE + i) / RATE)));
        }
        ByteArrayOutputStream trun = new ByteArrayOutputStream();
        write(trun, u32(samples), u32(0));
        for (int i = 0; i < samples; i++) write(trun, u32(SAMPLE), u32(SAMPLE * 2));
        byte[] tfhd = full("tfhd", 0x020000, u32(1));
        byte[] tfdt = full("tfdt", 0, u32((long) index * SEGMENT * RATE));
        byte[] runBox = full("trun", 0x000301, trun.toByteArray());
        byte[] moof = box("moof", full("mfhd", 0, u32(index + 1)), box("traf", tfhd, tfdt, runBox));
        // The run's data offset counts from the start of moof to the first byte of mdat's data.
        ByteBuffer.wrap(moof).putInt(moof.length - runBox.length + 16, moof.length + 8);
        return concat(moof, box("mdat", pcm.array()));
    }

    private static byte[] matrix() {
        return concat(u32(0x00010000), u32(0), u32(0), u32(0), u32(0x00010000), u32(0), u32(0), u32(0), u32(0x40000000));
    }

    private static byte[] box(String type, byte[]... parts) {
        byte[] body = concat(parts);
        return concat(u32(8 + body.length), ascii(type), body);
    }

    private static byte[] full(String type, int flags, byte[]... parts) {
        return box(type, concat(u32(flags & 0xffffff)), concat(parts));
    }

    private static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] p : parts) write(out, p);
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, byte[]... parts) {
        for (byte[] p : parts) out.write(p, 0, p.length);
    }

    private static byte[] u32(long v) {
        return ByteBuffer.allocate(4).putInt((int) v).array();
    }

    private static byte[] u16(int v) {
        return ByteBuffer.allocate(2).putShort((short) v).array();
    }

    private static byte[] ascii(String s) {
        return s.getBytes(StandardCharsets.US_ASCII);
    }
}
