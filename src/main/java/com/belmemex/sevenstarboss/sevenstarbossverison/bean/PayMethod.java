/*
 * Describes one payment option through public fields: an id, a display name, an icon resource id
 * and an availability flag, which the constructors only set.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

public class PayMethod {
    public String typeId;
    public String payMethodName;
    public int iconSourceId;
    public boolean isAvailable;


    public PayMethod(){
        super();
    }

    public PayMethod(String typeId,String payMethodName,int iconSourceId,boolean isAvailable){
        this.typeId = typeId;
        this.payMethodName = payMethodName;
        this.iconSourceId = iconSourceId;
        this.isAvailable = isAvailable;
    }
}
