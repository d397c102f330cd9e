package com.norvaren.zhengbaooncloud.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.norvaren.zhengbaooncloud.httpconfig.Constants;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Makes a looping GIF from still pictures (the video cover of a post). Colours are reduced to a
 * fixed 256-colour palette (3 bits red, 3 green, 2 blue).
 */
public class GifMakeUtil {

    /**
     * Writes name + ".gif" into the app's picture folder on external storage, one frame per
     * path, each shown delay milliseconds at width x height, and returns the file name.
     */
    public static String createGif(String name, List<String> paths, int delay, int width, int height) throws IOException {
        File dir = new File(Environment.getExternalStorageDirectory() + Constants.File);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String fileName = name + ".gif";
        OutputStream out = new BufferedOutputStream(new FileOutputStream(new File(dir, fileName)));
        try {
            out.write("GIF89a".getBytes("US-ASCII"));
            writeShort(out, width);
            writeShort(out, height);
            // Global colour table of 256 entries, colour resolution 8 bits.
            out.write(0xF7);
            out.write(0);
            out.write(0);
            for (int i = 0; i < 256; i++) {
                out.write((i >> 5) * 255 / 7);
                out.write(((i >> 2) & 7) * 255 / 7);
                out.write((i & 3) * 255 / 3);
            }
            // Netscape extension: loop for ever.
            out.write(new byte[]{0x21, (byte) 0xFF, 0x0B});
            out.write("NETSCAPE2.0".getBytes("US-ASCII"));
            out.write(new byte[]{0x03, 0x01, 0x00, 0x00, 0x00});
            for (String path : paths) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                if (bitmap == null) {
                    continue;
                }
                Bitmap frame = Bitmap.createScaledBitmap(bitmap, width, height, true);
                // Graphic control extension: the frame's delay in 1/100 s.
                out.write(new byte[]{0x21, (byte) 0xF9, 0x04, 0x00});
                writeShort(out, delay / 10);
                out.write(new byte[]{0x00, 0x00});
                // Image descriptor: the whole screen, no local colour table.
                out.write(0x2C);
                writeShort(out, 0);
                writeShort(out, 0);
                writeShort(out, width);
                writeShort(out, height);
                out.write(0);
                int[] pixels = new int[width * height];
                frame.getPixels(pixels, 0, width, 0, 0, width, height);
                byte[] indices = new byte[pixels.length];
                for (int i = 0; i < pixels.length; i++) {
                    int p = pixels[i];
                    indices[i] = (byte) ((((p >> 21) & 7) << 5) | (((p >> 13) & 7) << 2) | ((p >> 6) & 3));
                }
                writeLzw(out, indices);
            }
            out.write(0x3B);
        } finally {
            out.close();
        }
        return fileName;
    }

    private static void writeShort(OutputStream out, int value) throws IOException {
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    /**
     * GIF LZW with 8-bit symbols: codes grow from 9 to 12 bits, and the table is cleared when
     * it is full.
     */
    private static void writeLzw(OutputStream out, byte[] indices) throws IOException {
        final int clear = 256;
        final int end = 257;
        out.write(8);
        BlockWriter writer = new BlockWriter(out);
        Map<Integer, Integer> table = new HashMap<Integer, Integer>();
        int codeSize = 9;
        int next = 258;
        writer.write(clear, codeSize);
        int prefix = indices[0] & 0xFF;
        for (int i = 1; i < indices.length; i++) {
            int symbol = indices[i] & 0xFF;
            int key = (prefix << 8) | symbol;
            Integer code = table.get(key);
            if (code != null) {
                prefix = code;
                continue;
            }
            writer.write(prefix, codeSize);
            if (next < 4096) {
                // The reader widens its codes once its table reaches 1 << codeSize.
                if (next >= (1 << codeSize) && codeSize < 12) {
                    codeSize++;
                }
                table.put(key, next++);
            } else {
                writer.write(clear, codeSize);
                table.clear();
                codeSize = 9;
                next = 258;
            }
            prefix = symbol;
        }
        writer.write(prefix, codeSize);
        if (next < 4096 && next >= (1 << codeSize) && codeSize < 12) {
            codeSize++;
        }
        writer.write(end, codeSize);
        writer.finish();
    }

    /**
     * Packs codes low bit first into data sub-blocks of at most 255 bytes.
     */
    private static class BlockWriter {
        private final OutputStream out;
        private final byte[] block = new byte[255];
        private int blockSize;
        private int bits;
        private int bitCount;

        BlockWriter(OutputStream out) {
            this.out = out;
        }

        void write(int code, int size) throws IOException {
            bits |= code << bitCount;
            bitCount += size;
            while (bitCount >= 8) {
                addByte(bits & 0xFF);
                bits >>>= 8;
                bitCount -= 8;
            }
        }

        void finish() throws IOException {
            if (bitCount > 0) {
                addByte(bits & 0xFF);
            }
            flushBlock();
            out.write(0);
        }

        private void addByte(int b) throws IOException {
            block[blockSize++] = (byte) b;
            if (blockSize == 255) {
                flushBlock();
            }
        }

        private void flushBlock() throws IOException {
            if (blockSize > 0) {
                out.write(blockSize);
                out.write(block, 0, blockSize);
                blockSize = 0;
            }
        }
    }
}
