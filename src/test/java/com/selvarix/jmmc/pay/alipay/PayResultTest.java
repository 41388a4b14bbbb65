/*
 * Builds PayResult objects from a raw map and checks which of its answers each status code gives,
 * including the message shown for a cancellation.
 */
package com.selvarix.jmmc.pay.alipay;

import org.junit.Test;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Alipay's resultStatus decides the pay screen's branch: 9000 paid, 8000 pending, 6001 cancelled. */
public class PayResultTest {

    @Test
    public void statusPicksPaidPendingOrFailed() {
        PayResult paid = result("9000");
        PayResult pending = result("8000");
        PayResult cancelled = result("6001");
        assertTrue(paid.isSuccess());
        assertTrue(pending.isPaying());
        assertFalse(pending.isSuccess());
        // 6001 is neither success nor pending, and that branch has its own message.
        assertFalse(cancelled.isSuccess() || cancelled.isPaying());
        assertEquals("支付已取消", cancelled.getShowMessage());
    }

    /**
     * Only resultStatus varies between calls; result and memo are put in so the map holds all
     * three keys.
     */
    private static PayResult result(String status) {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", status);
        raw.put("result", "");
        raw.put("memo", "");
        return new PayResult(raw);
    }
}
