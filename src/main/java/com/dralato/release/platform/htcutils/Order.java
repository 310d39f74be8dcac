/*
 * Each setter writes one snake_case key into a single JSONObject, and a setter called twice
 * replaces its earlier value. toJsonOrder renders only the keys set so far, so call it after the
 * last setter, since that text is what gets signed.
 */
package com.dralato.release.platform.htcutils;

import org.json.JSONException;
import org.json.JSONObject;

/** The order that the game hands to Jolo's pay screen, signed as its JSON text. */
public class Order {
    private final JSONObject json = new JSONObject();

    public void setAmount(String amount) {
        put("amount", amount);
    }

    public void setGameCode(String gameCode) {
        put("game_code", gameCode);
    }

    public void setGameName(String gameName) {
        put("game_name", gameName);
    }

    public void setGameOrderid(String gameOrderid) {
        put("game_order_id", gameOrderid);
    }

    public void setNotifyUrl(String notifyUrl) {
        put("notify_url", notifyUrl);
    }

    public void setProductDes(String productDes) {
        put("product_des", productDes);
    }

    public void setProductID(String productID) {
        put("product_id", productID);
    }

    public void setProductName(String productName) {
        put("product_name", productName);
    }

    public void setSession(String session) {
        put("session", session);
    }

    public void setUsercode(String usercode) {
        put("user_code", usercode);
    }

    public String toJsonOrder() {
        return json.toString();
    }

    private void put(String name, String value) {
        try {
            // Under JSONObject.put a null value removes the key rather than storing it, so an
            // unset field and a null one look the same.
            json.put(name, value);
        } catch (JSONException e) {
            // Turns the checked JSONException into an unchecked one so the setters need no throws
            // clause.
            throw new IllegalArgumentException(e);
        }
    }
}
