/*
 * Parses the pay result once, in the constructor, and reads fields with opt getters. A missing
 * field therefore reads as an empty string, or as 0 for result_code, instead of throwing.
 */
package com.dralato.release.platform.htcutils;

import org.json.JSONException;
import org.json.JSONObject;

/** Jolo's pay result (pay_resp_order); text that is no JSON reads as an empty result. */
public class ResultOrder {
    private JSONObject json;

    public ResultOrder(String json) {
        try {
            this.json = new JSONObject(json);
        } catch (JSONException e) {
            this.json = new JSONObject();
        }
    }

    public String getJoloOrderID() {
        return json.optString("jolo_order_id");
    }

    public String getRealAmount() {
        return json.optString("real_amount");
    }

    public int getResultCode() {
        return json.optInt("result_code");
    }

    public String getResultMsg() {
        return json.optString("result_msg");
    }
}
