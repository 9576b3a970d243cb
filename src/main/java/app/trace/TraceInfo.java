/*
 * Builds one comma-separated trace line: a timestamp of the current time, the product and scene
 * ids, a fixed tag field, then three attribute fields, each cut to at most 20 characters.
 */
package app.trace;

import kotlin.text.StringsKt;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * 跟踪日志。
 */
public final class TraceInfo {
    public final String productId;

    public final String sceneId;

    /**
     * 附属字段，输出时最多保留前 20 个字符。
     */
    public final String attrOne;
    public final String attrTwo;
    public final String attrThree;

    public TraceInfo(String productId, String sceneId, String attrOne, String attrTwo, String attrThree) {
        this.productId = productId;
        this.sceneId = sceneId;
        this.attrOne = attrOne;
        this.attrTwo = attrTwo;
        this.attrThree = attrThree;
    }

    @Override
    public String toString() {
        // Gives 17 digits with no separators: four for the year, two each for month, day, hour,
        // minute and second, three for milliseconds.
        DateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmssSSS");
        StringBuffer contentBuilder = new StringBuffer(dateFormat.format(Calendar.getInstance().getTime()));
        // Ids are appended as they are, so a null id is written as the text null.
        contentBuilder.append("," + productId);
        contentBuilder.append("," + sceneId);
        contentBuilder.append(",APPSecuritySDK-ALIPAYSDK,3.4.0.202507280853");

        // Values of 20 characters or more are cut to their first 20; shorter or isNullOrBlank-matching
        // values are written unchanged, so a null passes through as "null".
        String attrOneFinal = this.attrOne == null || StringsKt.isBlank(this.attrOne) || this.attrOne.length() < 20 ? this.attrOne : this.attrOne.substring(0, 20);
        contentBuilder.append("," + attrOneFinal);

        // attrTwo and attrThree follow the same rule as attrOne, so a 25-character value keeps
        // characters 0 to 19.
        String attrTwoFinal = this.attrTwo == null || StringsKt.isBlank(this.attrTwo) || this.attrTwo.length() < 20 ? this.attrTwo : this.attrTwo.substring(0, 20);
        contentBuilder.append("," + attrTwoFinal);

        String attrThreeFinal = this.attrThree == null || StringsKt.isBlank(this.attrThree) || this.attrThree.length() < 20 ? this.attrThree : this.attrThree.substring(0, 20);
        contentBuilder.append("," + attrThreeFinal);

        return contentBuilder.toString();
    }
}
