/*
 * Prints a sample of each helper: two built dates as instants, two permission equality checks, the
 * bytes that a two-part message writes, and the licence parser's answer to two keys. Each key is
 * reported as accepted, refused with LicenseException, or refused because the parser class cannot
 * load.
 */
package com.intellij.dates;

import com.jetbrains.protocol.codec.MessageBuilder;
import com.jetbrains.stream.AbstractStreamCodec;
import com.jetbrains.stream.Frame;
import com.jetbrains.stream.Header;
import com.jetbrains.util.lookup.NamePermission;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Calendar;
import java.util.TimeZone;

/**
 * Shows the date, permission and codec helpers, and the licence key parser refusing keys.
 */
public class HelpersExample {
  public static void main(String[] args) throws IOException {
    System.out.println("date with zone: " + DateFactory.makeDateWithZone(2024, Calendar.MARCH, 0, 0L, 15).toInstant());
    Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
    // Calendar months count from zero and 2020 is a leap year, so 29 February is a real date; the
    // Tokyo calendar supplies the zone.
    System.out.println("date in Tokyo:  " + DateFactory.makeDate(2020, Calendar.FEBRUARY, 29, tokyo).toInstant());

    System.out.println("read equals read:  " + new NamePermission("read").equals(new NamePermission("read")));
    System.out.println("read equals write: " + new NamePermission("read").equals(new NamePermission("write")));

    MessageBuilder builder = new MessageBuilder(new Header(new byte[] {1, 2}), new Frame(0, 0, new byte[] {3, 4, 5}, '\0'));
    AbstractStreamCodec message = builder.encode('\0', 0, '\0');
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    message.writeTo(0, (short) 0, bytes, (short) 0);
    System.out.println("message bytes: " + Arrays.toString(bytes.toByteArray()));

    showRefusal("made-up key", "12345-ABCDE-FGHIJ-KLMNO-PQRST-UVWXY");
    showRefusal("empty key", "");
  }

  /**
   * KeyValidator and LicenseCodec throw LicenseException on every call, so refusal is expected;
   * LinkageError covers a parser that cannot be linked or initialised.
   */
  private static void showRefusal(String label, String key) {
    try {
      LicenseKeyParser.parseLicense("user@example.com", key);
      System.out.println(label + ": accepted");
    } catch (LicenseException refused) {
      System.out.println(label + ": refused (LicenseException)");
    } catch (LinkageError refused) {
      System.out.println(label + ": refused, the parser cannot load (" + refused.getClass().getSimpleName() + ")");
    }
  }
}
