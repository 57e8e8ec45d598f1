/*
 * Date helpers built on the ThreeTen backport: shared display formatters, conversions between
 * java.util Date or Calendar and LocalDateTime in the device's default zone, a lookback start for
 * Day, Week or Month ranges, and a list of consecutive days around a date span.
 */
package com.evrono.capture.util;

import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneId;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import timber.log.Timber;

public class DateUtil {
  public static final DateTimeFormatter DATE_FORMAT =
          DateTimeFormatter.ofPattern("dd MMM yyyy");
  public static final DateTimeFormatter DAY_MONTH_FORMAT =
          DateTimeFormatter.ofPattern("dd/MM");
  public static final DateTimeFormatter DATE_TIME_FORMAT =
          DateTimeFormatter.ofPattern("dd/MM/yy HH:mm");
  public static final DateTimeFormatter DATE_TIME_DISPLAY_FORMAT =
          DateTimeFormatter.ofPattern("dd MMM yyyy, HH:mm");
  public static final String DAY = "Day";
  public static final String WEEK = "Week";
  public static final String MONTH = "Month";

  public static LocalDateTime convertToLocalDate(Date dateToConvert) {
    // Uses the device's default zone, so the same Date gives different wall-clock times on devices
    // in different zones.
    return Instant.ofEpochMilli(dateToConvert.getTime())
            .atZone(ZoneId.systemDefault())
            .toLocalDateTime();
  }

  public static Calendar convertToCalendar(LocalDateTime date) {
    Calendar calendar = Calendar.getInstance();

    // clear() first zeroes milliseconds and the other fields the set call does not touch. Calendar
    // months count from 0, hence the -1: March, value 3, becomes 2. Nanoseconds are dropped.
    calendar.clear();
    calendar.set(date.getYear(),
            date.getMonthValue() - 1,
            date.getDayOfMonth(),
            date.getHour(),
            date.getMinute(),
            date.getSecond());

    return calendar;
  }

  public static Date convertToDate(LocalDateTime dateToConvert) {
    // Interpreted in the device's default time zone, using the offset in effect at that date.
    return DateTimeUtils.toDate(
            dateToConvert.atZone(ZoneId.systemDefault()).toInstant());
  }

  public static LocalDateTime getRangeStart(String rangeValue) {
    Timber.e("Getting range start date for duration %s.", rangeValue);

    LocalDateTime dateTime;

    // A null rangeValue makes the String switch throw NullPointerException. An unrecognised value
    // falls back to one day.
    switch (rangeValue) {
      case DAY:
        dateTime = LocalDateTime.now().minusDays(1);
        break;
      case WEEK:
        dateTime = LocalDateTime.now().minusWeeks(1);
        break;
      case MONTH:
        dateTime = LocalDateTime.now().minusMonths(1);
        break;
      default:
        Timber.e("Invalid duration %s passed.", rangeValue);

        dateTime = LocalDateTime.now().minusDays(1);
    }

    return dateTime;
  }

  public static List<LocalDate> getDateList(LocalDate minDate, LocalDate maxDate) {
    // The list runs from the day before minDate through maxDate. For the 10th to the 12th, realEnd
    // is the 13th and the count is 4, giving the 9th, 10th, 11th and 12th.
    LocalDate realStart = minDate.plusDays(-1);
    LocalDate realEnd  = maxDate.plusDays(1);

    // If maxDate is one day before minDate the list holds just that day, and two days before gives
    // an empty list. Any earlier maxDate makes the count negative, so limit throws
    // IllegalArgumentException.
    return Stream.iterate(realStart, date -> date.plusDays(1))
            .limit(ChronoUnit.DAYS.between(realStart, realEnd))
            .collect(Collectors.toList());
  }
}
