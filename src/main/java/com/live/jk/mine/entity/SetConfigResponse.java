/*
 * Mutable bean with one getter and setter per field; it also implements the picker item interface,
 * so a list of these can be shown directly in a picker, each row labelled by its anchor_coin
 * value.
 */
package com.live.jk.mine.entity;

import com.contrarywind.interfaces.IPickerViewData;

/**
 * 描述：设置房间配置，主播收费
  */
public class SetConfigResponse implements IPickerViewData{

    /**
     * The value that getPickerViewText turns into the row label; as an int field it reads 0 until
     * set.
     */
    private int anchor_coin;
    private int anchor_min_coin;
    private int anchor_max_coin;
    private String enter_room_id;
    private String status;

    public int getAnchor_coin() {
        return anchor_coin;
    }

    public void setAnchor_coin(int anchor_coin) {
        this.anchor_coin = anchor_coin;
    }

    public int getAnchor_min_coin() {
        return anchor_min_coin;
    }

    public void setAnchor_min_coin(int anchor_min_coin) {
        this.anchor_min_coin = anchor_min_coin;
    }

    public int getAnchor_max_coin() {
        return anchor_max_coin;
    }

    public void setAnchor_max_coin(int anchor_max_coin) {
        this.anchor_max_coin = anchor_max_coin;
    }

    public String getEnter_room_id() {
        return enter_room_id;
    }

    public void setEnter_room_id(String enter_room_id) {
        this.enter_room_id = enter_room_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String getPickerViewText() {
        // Appends a fixed unit suffix, so an anchor_coin of 30 is shown as "30金币/分钟".
        return anchor_coin + "金币/分钟";
    }
}
