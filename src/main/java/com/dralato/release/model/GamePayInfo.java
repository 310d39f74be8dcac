/*
 * Holds the amount, product id and product name of one payment, fixed at construction;
 * MainActivity builds one per pay click, so money is whatever text was typed.
 */
package com.dralato.release.model;

/** What the game sells in one payment. */
public class GamePayInfo {
    private final String money;
    private final String productId;
    private final String productName;

    public GamePayInfo(String money, String productId, String productName) {
        this.money = money;
        this.productId = productId;
        this.productName = productName;
    }

    public String getMoney() {
        return money;
    }

    public String getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }
}
