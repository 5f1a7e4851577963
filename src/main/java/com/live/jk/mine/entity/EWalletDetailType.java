/*
 * Wallet detail tabs; the ordinal indexes ApiFactory.WALLET_DETAIL_TYPES, so the order must stay
 * money, diamond, bag.
 */
package com.live.jk.mine.entity;

public enum EWalletDetailType {
    WALLET_DETAIL_MONEY_TYPE,
    WALLET_DETAIL_DIAMOND_TYPE,
    WALLET_DETAIL_BAG_TYP
}
