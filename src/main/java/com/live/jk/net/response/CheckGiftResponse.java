/*
 * Wraps a gift's id, name, coin, logo and gift_num with a selection flag, and converts to and from
 * GiftResponse.
 */
package com.live.jk.net.response;

public class CheckGiftResponse {
    private String id;
    private String name;
    private String coin;
    private String logo;
    private String gift_num;
    private boolean isChecked;

    public CheckGiftResponse() {
    }

    /**
     * Copies the five fields from the given response and always starts unchecked.
     */
    public CheckGiftResponse(GiftResponse response){
        this.id=response.getId();
        this.name=response.getName();
        this.coin=response.getCoin();
        this.logo=response.getLogo();
        this.gift_num=response.getGift_num();
        this.isChecked=false;
    }

    /**
     * Builds a new GiftResponse from the five fields only. Its sender names, counts and stay time
     * keep their constructor defaults, and the checked state is not carried over.
     */
    public GiftResponse getGiftResponse(){
        return new GiftResponse(id,name,coin,logo,gift_num);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoin() {
        return coin;
    }

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }


    public String getGift_num() {
        return gift_num;
    }

    public void setGift_num(String gift_num) {
        this.gift_num = gift_num;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
