/*
 * Checks that both DateFactory builders yield midnight instants: makeDateWithZone in UTC, makeDate
 * in the zone of the Calendar handed to it.
 */
package com.intellij.dates;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.Instant;
import java.util.Calendar;
import java.util.TimeZone;
import org.junit.jupiter.api.Test;

class DateFactoryTest {

  @Test
  void makeDateWithZoneGivesMidnightOfTheDayAsked() {
    assertEquals(Instant.parse("2024-03-15T00:00:00Z"),
        DateFactory.makeDateWithZone(2024, Calendar.MARCH, 7, 9L, 15).toInstant());
  }

  @Test
  void makeDateClearsTheCalendarAndKeepsItsZone() {
    Calendar tokyo = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tokyo"));
    // Tokyo is nine hours ahead of UTC, so local midnight on the leap day is 15:00 UTC on the day
    // before.
    assertEquals(Instant.parse("2020-02-28T15:00:00Z"),
        DateFactory.makeDate(2020, Calendar.FEBRUARY, 29, tokyo).toInstant());
  }
}
