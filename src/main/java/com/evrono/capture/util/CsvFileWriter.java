/*
 * Writes sensor samples to a CSV file with Apache Commons CSV. It writes a header row of 17 column
 * names, then one row per SensorData in list order. Each row holds the timestamp, two
 * accelerometer groups (WR and LN) with axes and magnitude, gyroscope axes and magnitude, and four
 * quaternion components.
 */
package com.evrono.capture.util;

import com.google.android.gms.common.util.Strings;
import com.evrono.capture.domain.model.Athlete;
import com.evrono.capture.signalprocessing.model.SensorData;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public class CsvFileWriter {

  public static void writeSensorSignalFile(File file, List<SensorData> sensorDataList) {
    // FileWriter overwrites any existing file rather than appending. Try-with-resources closes the
    // printer and the underlying writer even on error.
    try (CSVPrinter writer = new CSVPrinter(new FileWriter(file), CSVFormat.DEFAULT)) {

      // Header order must match the print order in the loop below, since columns are matched by
      // position.
      writer.print("TIMESTAMP");
      writer.print("ACCEL_WR_X");
      writer.print("ACCEL_WR_Y");
      writer.print("ACCEL_WR_Z");
      writer.print("ACCEL_WR_MAG");
      writer.print("ACCEL_LN_X");
      writer.print("ACCEL_LN_Y");
      writer.print("ACCEL_LN_Z");
      writer.print("ACCEL_LN_MAG");
      writer.print("GYRO_X");
      writer.print("GYRO_Y");
      writer.print("GYRO_Z");
      writer.print("GYRO_MAG");
      writer.print("QUATERNION_0");
      writer.print("QUATERNION_1");
      writer.print("QUATERNION_2");
      writer.print("QUATERNION_3");
      writer.println();

      // An empty list yields a file with only the header row.
      for (SensorData s :sensorDataList) {
        writer.print(s.getTimestamp());
        writer.print(s.getAccelWrX());
        writer.print(s.getAccelWrY());
        writer.print(s.getAccelWrZ());
        writer.print(s.getAccelWrMag());
        writer.print(s.getAccelLnX());
        writer.print(s.getAccelLnY());
        writer.print(s.getAccelLnZ());
        writer.print(s.getAccelLnMag());
        writer.print(s.getGyroX());
        writer.print(s.getGyroY());
        writer.print(s.getGyroZ());
        writer.print(s.getGyroMag());
        writer.print(s.getQuaternion0());
        writer.print(s.getQuaternion1());
        writer.print(s.getQuaternion2());
        writer.print(s.getQuaternion3());
        writer.println();
      }

      writer.flush();
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  private static String getAthleteName(List<Athlete> athleteList, String athleteId) {
    return athleteList
            .stream()
            .filter(a -> !Strings.isEmptyOrWhitespace(a.getId()) && a.getId().equalsIgnoreCase(athleteId))
            .map(Athlete::getFullName)
            .findFirst()
            .orElse("");
  }
}
