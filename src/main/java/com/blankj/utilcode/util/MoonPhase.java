/*
 * Names the moon's phase for a millisecond timestamp. The timestamp becomes a Julian day, and the
 * days since a fixed reference new moon are wrapped into one cycle. The resulting phase day is
 * matched against eight equal bands, returning the first band whose upper bound it is below.
 */
package com.blankj.utilcode.util;

public class MoonPhase {

  private static final double SYNODIC_MONTH = 29.530589;
  private static final double NEW_MOON = 0.0;
  private static final double PHASE_INTERVAL = 3.691323625;
  /**
   * Each bound is a multiple of PHASE_INTERVAL, which is one eighth of SYNODIC_MONTH.
   */
  private static final double WAXING_CRESCENT = 3.691323625;
  private static final double FIRST_QUARTER = 7.38264725;
  private static final double WAXING_GIBBOUS = 11.073970875;
  private static final double FULL_MOON = 14.7652945;
  private static final double WANING_GIBBOUS = 18.456618125;
  private static final double LAST_QUARTER = 22.14794175;
  private static final double WANING_CRESCENT = 25.839265375;

  public static String getMoonPhaseName(long localTimeMillis) {
    double synodicPhaseDay = calculatePhaseDay(localTimeMillis);
    if (synodicPhaseDay < WAXING_CRESCENT) {
      return "新月";
    }
    if (synodicPhaseDay < FIRST_QUARTER) {
      return "娥眉月";
    }
    if (synodicPhaseDay < WAXING_GIBBOUS) {
      return "上弦月";
    }
    if (synodicPhaseDay < FULL_MOON) {
      return "盈凸月";
    }
    if (synodicPhaseDay < WANING_GIBBOUS) {
      return "满月";
    }
    if (synodicPhaseDay < LAST_QUARTER) {
      return "亏凸月";
    }
    if (synodicPhaseDay < WANING_CRESCENT) {
      return "下弦月";
    }
    return "残月";
  }

  private static double calculatePhaseDay(long localTimeMillis) {
    double juliandDay = julianDay(localTimeMillis);
    double referenceNewMoon = 2451550100L / 1000.0;
    // days since the reference new moon, in thousandths of a day, wrapped to a 29.530-day cycle
    long daysMillis = (long) ((juliandDay - referenceNewMoon) * 1000);
    // floorMod keeps the result between 0 and 29.529 even for dates before the reference. For
    // example, 30.0 days after it gives 0.470, which falls in the first band.
    return Math.floorMod(daysMillis, 29530L) / 1000.0;
  }

  private static double julianDay(long localTimeMillis) {
    // Milliseconds since the Unix epoch, divided by the milliseconds in a day and offset by the
    // epoch's Julian day.
    return (localTimeMillis / 86400000.0) + 2440587.5;
  }
}
