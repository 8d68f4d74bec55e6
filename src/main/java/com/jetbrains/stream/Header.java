package com.jetbrains.stream;

/**
 * The header part of a message: a frame of bytes.
 */
public class Header extends Frame {
    public Header(byte[] data) {
        super(0, 0, data, (char) 0);
    }
}
