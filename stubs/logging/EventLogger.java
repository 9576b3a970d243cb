/* Stand-in for the event log of Alipay's security SDK: report only writes the event to the log. */
package logging;

import android.util.Log;

import biz.ReportContext;

public final class EventLogger {
    public static void report(ReportContext context, String category, String event, String detail) {
        Log.i("EventLogger", category + " " + event + " " + detail);
    }
}
