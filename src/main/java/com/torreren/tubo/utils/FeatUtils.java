/*
 * Converts float arrays to and from little-endian bytes, four bytes per float, so the two methods
 * round-trip exactly. Null input returns null.
 */
package com.torreren.tubo.utils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FeatUtils {
    public static synchronized byte[] floatToByteArray(float[] input) {
        if (input == null) {
            return null;
        }
        byte[] output = new byte[input.length * 4];
        ByteBuffer byteBuffer = ByteBuffer.wrap(output);
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        byteBuffer.asFloatBuffer().put(input);
        return output;
    }


    public static synchronized float[] convertByteToFloat(final byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        // A length not divisible by four drops the trailing bytes; for example, 10 bytes give 2
        // floats.
        float[] floatArray = new float[bytes.length / 4];//4字节为1个浮点数
        ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asFloatBuffer().get(floatArray);
        return floatArray;
    }
}
