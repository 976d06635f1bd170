/*
 * Wraps one list of ClearCarDayDateListBean items behind a getter and a setter.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.bean;

import com.lovely3x.jsonparser.annotations.JSONArray;

import java.util.List;

public class ClearCarDayDataBean {
    /**
     * The annotation ties this field to the JSON array under the key list, whose elements are
     * ClearCarDayDateListBean objects.
     */
    @JSONArray(object = ClearCarDayDateListBean.class, value = "list")
    private List<ClearCarDayDateListBean>list;

    public List<ClearCarDayDateListBean> getList() {
        return list;
    }

    public void setList(List<ClearCarDayDateListBean> list) {
        this.list = list;
    }
}
