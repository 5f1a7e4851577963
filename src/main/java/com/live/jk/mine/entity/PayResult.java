package com.live.jk.mine.entity;

import java.util.Map;

/**
 * Pulls the resultStatus and result entries out of a payment result map; a missing key leaves the
 * matching field null.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    /** Reads the map Alipay's payV2 returns. */
    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
}
