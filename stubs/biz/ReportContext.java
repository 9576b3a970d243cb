/* Stand-in for the report context of Alipay's security SDK, which app.async passes to EventLogger. */
package biz;

public final class ReportContext {
}
