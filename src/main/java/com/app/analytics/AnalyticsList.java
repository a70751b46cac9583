/*
 * Buffers analytics records in two static lists, writes each list to its own private file with
 * Java serialization, and hands a saved file back once before deleting it. Callers append to a
 * list, call the matching Serailized method to persist and empty it, then later call the
 * dSerailized method to take the stored batch. The last upload time is kept separately in shared
 * preferences.
 */
package com.app.analytics;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

public class AnalyticsList {

  /**
   * Shared, unsynchronized buffer; every element must be Serializable or writeObject throws and
   * the records stay in the list.
   */
  protected static List<AnalyticsData> analyticsDatas = new ArrayList<AnalyticsData>();
  protected static List<AnalyticsActivityViewData> activityViews = new ArrayList<AnalyticsActivityViewData>();
  private static final String FILE_NAME = "analytics_file";
  private static final String FILE_NAME_ACTIVITY = "analytics_file_screen";
  private static final String NODE_NAME = "analytics_update";

  public static void SerailizedArrayList(Context ctx) {
    try {
      // MODE_PRIVATE truncates the file, so saving twice before a read replaces the earlier batch
      // instead of adding to it.
      FileOutputStream fos = ctx.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
      try {
        ObjectOutputStream os = new ObjectOutputStream(fos);
        os.writeObject(analyticsDatas);
        os.flush();
        os.close();
      } finally {
        fos.close();
      }
      // Reached only when the write and both closes succeeded; any exception skips it, so the
      // records stay buffered for another attempt.
      analyticsDatas.clear();
    } catch (Exception ignored) {

    }
  }

  @SuppressWarnings("unchecked")
  public static List<AnalyticsData> dSerailizedArrayList(Context ctx) {
    try {
      FileInputStream fis = ctx.openFileInput(FILE_NAME);
      List<AnalyticsData> list;
      try {
        ObjectInputStream is = new ObjectInputStream(fis);

        list = (List<AnalyticsData>) is.readObject();

        is.close();
      } finally {
        fis.close();
      }

      // Deleting after a successful read returns each saved batch once: a second call finds no
      // file, openFileInput throws, and null comes back.
      File file = new File(ctx.getFilesDir(), FILE_NAME);
      System.out.println("Hello AnalyticsList.dSerailizedArrayList() " + file.exists());
      if (file.exists()) {
        file.delete();
      }

      System.out.println("Hello AnalyticsList.dSerailizedArrayList() " + file.exists());

      return list;
    } catch (Exception ignored) {
    }
    // Null stands for a missing file and for an unreadable one alike.
    return null;
  }

  public static void setAnalyticsUpdateTime(Context ctx, long lastUpdateTime) {
    SharedPreferences nodes =
        ctx.getSharedPreferences(NODE_NAME, Context.MODE_PRIVATE);
    SharedPreferences.Editor ntEdit = nodes.edit();

    ntEdit.putLong("time", lastUpdateTime);
    // commit writes synchronously, so the time is stored before this method returns.
    ntEdit.commit();
  }

  public static long getAnalyticsUpdateTime(Context ctx) {
    SharedPreferences mySharedPreferences = ctx.getSharedPreferences(NODE_NAME,
        Context.MODE_PRIVATE);
    // Gives -1 when no time has been stored yet.
    return mySharedPreferences.getLong("time", -1);

  }

  @SuppressWarnings("unchecked")
  public static List<AnalyticsActivityViewData> dSerailizedArrayListActivity(Context ctx) {
    try {
      FileInputStream fis = ctx.openFileInput(FILE_NAME_ACTIVITY);
      List<AnalyticsActivityViewData> list;
      try {
        ObjectInputStream is = new ObjectInputStream(fis);

        list = (List<AnalyticsActivityViewData>) is.readObject();

        is.close();
      } finally {
        fis.close();
      }

      File file = new File(ctx.getFilesDir(), FILE_NAME_ACTIVITY);
      System.out.println("Hello AnalyticsList.dSerailizedArrayList()==analytics_file_activity "
          + file.exists());
      if (file.exists()) {
        file.delete();
      }

      System.out.println("Hello AnalyticsList.dSerailizedArrayList()==analytics_file_activity "
          + file.exists());

      return list;
    } catch (Exception ignored) {
    }
    return null;
  }

  public static void SerailizedArrayActivityList(Context ctx) {
    try {
      FileOutputStream fos =
          ctx.openFileOutput(FILE_NAME_ACTIVITY, Context.MODE_PRIVATE);
      try {
        ObjectOutputStream os = new ObjectOutputStream(fos);
        os.writeObject(activityViews);
        System.out.println("Hello AnalyticsList.SerailizedArrayList() " + os + "=="
            + activityViews.size());
        os.flush();
        os.close();
      } finally {
        fos.close();
      }
      // As with the data list, cleared only after a successful write.
      activityViews.clear();
    } catch (Exception ignored) {
    }
  }
}
