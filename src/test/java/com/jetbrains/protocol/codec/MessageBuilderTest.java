/*
 * Builds one message from a two-byte header and a frame body, then checks the exact bytes that
 * writeTo and writeEntry put on a stream.
 */
package com.jetbrains.protocol.codec;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;

import com.jetbrains.stream.AbstractStreamCodec;
import com.jetbrains.stream.Frame;
import com.jetbrains.stream.Header;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import org.junit.jupiter.api.Test;

class MessageBuilderTest {

  /**
   * Every test message shares the header bytes 1 and 2 and the same encode arguments; only the
   * body bytes vary.
   */
  private static AbstractStreamCodec message(byte... body) {
    return new MessageBuilder(new Header(new byte[] {1, 2}), new Frame(0, 0, body, '\0')).encode('a', 7, 'b');
  }

  @Test
  void encodedRecordWritesHeaderThenBody() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    message((byte) 3).writeTo(5, (short) -1, out, (short) 9);
    // The output is four-byte big-endian ints and raw bytes: two ints of 2, the header bytes 1 and
    // 2, an int of 1, then the body byte 3.
    assertArrayEquals(new byte[] {0, 0, 0, 2, 0, 0, 0, 2, 1, 2, 0, 0, 0, 1, 3}, out.toByteArray());
  }

  @Test
  void writeEntryPutsTheNameFirst() throws IOException {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    message((byte) 3).writeEntry(5, out, (byte) 1, "id", 70000);
    // writeEntry writes the name first, as a two-byte length of 2 followed by 'i' and 'd', and
    // then the same record as writeTo.
    assertArrayEquals(new byte[] {0, 2, 'i', 'd', 0, 0, 0, 2, 0, 0, 0, 2, 1, 2, 0, 0, 0, 1, 3}, out.toByteArray());
  }
}
