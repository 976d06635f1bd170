/*
 * Copies the three strings of the pay SDK's result map into fields. A null map leaves every field
 * null, and keys missing from the map also read as null.
 */
package com.belmemex.sevenstarboss.alipay;

import java.util.Map;

/**
 * The answer of PayTask.payV2, read from its map: resultStatus ("9000" = paid), result and memo.
 */
public class PayResult2 {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult2(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        // Each value is wrapped in braces, and absent ones print as "null", for logging.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
