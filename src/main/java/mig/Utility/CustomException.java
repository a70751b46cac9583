/*
 * An uncaught-exception handler that writes the stack trace to a text file in localPath. The file
 * is named by the current epoch milliseconds followed by "stacktrace.txt". The exception is then
 * passed to the handler that was the default when this object was built.
 */
package mig.Utility;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Calendar;

public class CustomException implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultUEH;

    private String localPath;


    public CustomException(String localPath, String url) {
        this.localPath = localPath;
        // Captured at construction, so delegation goes to whatever was the default before this
        // handler was installed.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        final String timestamp = "" + Calendar.getInstance().getTimeInMillis();
        final StringWriter result = new StringWriter();
        final PrintWriter printWriter = new PrintWriter(result);
        e.printStackTrace(printWriter);
        String stacktrace = result.toString();
        printWriter.close();
        // For example, a crash at time T milliseconds writes "Tstacktrace.txt".
        String filename = timestamp + "stacktrace" + ".txt";
        // A null localPath skips the file, but the exception is still passed on.
        if (localPath != null) {
            writeToFile(stacktrace, filename);
        }
        defaultUEH.uncaughtException(t, e);
    }


    private void writeToFile(String current, String ran) {
        try {
            // Overwrites any file with the same name. A write failure is only logged, so the
            // delegation after it still runs.
            BufferedWriter bos = new BufferedWriter(new FileWriter(localPath + "/" + ran));
            bos.write(current);
            bos.flush();
            bos.close();
        } catch (Exception e) {
            Utility.printDevMode(e);
        }
    }
}
