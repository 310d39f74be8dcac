/*
 * Holds pay's callback: onSuccess gets an order id, onFail a message.
 */
package com.dralato.release.service;

public class OrderGenerateService {
    public interface OrderGenerateListener {
        void onSuccess(String orderId);

        void onFail(String msg);
    }
}
