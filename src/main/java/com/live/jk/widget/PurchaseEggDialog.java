package com.live.jk.widget;

/**
 * The name SmashEggDialog opens the buy-hammers sheet under; the sheet is PurchaseHammerDialog.
 */
public class PurchaseEggDialog extends PurchaseHammerDialog {
}
