/*
 * Holds two RPC service proxies, one for bug-track messages and one for data reports. The
 * constructor builds both from the given Context and from one configuration object that carries
 * the given key. The two static fields are never assigned here.
 */
package app.rpc;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.ab;
import com.alipay.android.phone.mrpc.core.h;
import com.alipay.tscenter.biz.rpc.deviceFp.BugTrackMessageService;
import com.alipay.tscenter.biz.rpc.report.general.DataReportService;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

public final class ServiceClient {
    public static ServiceClient sharedInstance;
    public static DataReportResult lastReport;
    public BugTrackMessageService bugTrackService = null;
    public DataReportService dataReportService = null;

    public ServiceClient(Context context, String key) {
        ab config = new ab();
        config.a(key);
        h factory = new h(context);
        this.bugTrackService = factory.a(BugTrackMessageService.class, config);
        this.dataReportService = factory.a(DataReportService.class, config);
    }
}
