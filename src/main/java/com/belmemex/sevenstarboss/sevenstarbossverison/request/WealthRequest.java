/*
 * Wraps the server's profile, wallet, bank card, cloud point and car wash endpoints as one method
 * each, all sharing the Handler given at construction. Every method except
 * getClubCardGatheringCode calls processWithJSON, and that one calls testProcessWithJSON. Each
 * call passes an anonymous callback, an endpoint path, the caller's what code and alternating key
 * and value arguments that become the request fields. When a JSON result arrives, most callbacks
 * turn its "data" member into a bean on success and store it in res.obj; contactUserHistory,
 * GetBankListUrl and GetAboutWealthListUrl read it as a list, the rest as one object. GetUserInfo
 * also copies the profile into the current user and announces the change, while pay and
 * GetAboutWealthListUrl attach extra values to the response before the request goes out.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;
import android.util.Log;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.BalanceBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ChooseCloudPointNumberBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarDayDataBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ClearCarHomeDataBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ContactUserHistoryBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PoketDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PrepareBuyCloudPointResult;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PrepareIndentResult;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.QueryBindAlipayList;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShowBankCardBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ThirdPayPrepareResult;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransBeanTest;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.TransCloudHistoryListBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.WealthBean;
import com.lovely3x.common.managements.user.IUser;
import com.lovely3x.common.managements.user.UserManager;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONObject;
import com.lovely3x.loginandresgiter.bean.SimpleUser;

import okhttp3.OkHttpClient;

/**
 * Holds no fields of its own; each method builds a fresh callback per call, so requests share only
 * what BaseRequest keeps.
 */
public class WealthRequest extends BaseRequest {
    public WealthRequest(Handler handler) {
        super(handler);
    }


    /**
     * Loads the signed-in user's profile from getuserinfobyid; no key and value fields are sent,
     * only the what code.
     */
    public void GetUserInfo(final int what) {
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    // The caller's result is stored first, so res.obj already holds the parsed
                    // profile even if a later step in this callback throws.
                    res.obj = result.getJSONObject("data").createObject(UserDetailsInfo.class);
                    // The current user is read once into a final local, so the posted Runnable
                    // announces the same object that was updated here, even if the current user
                    // changes before it runs.
                    final IUser user = UserManager.getInstance().getCurrentUser();

                    UserDetailsInfo udi = result.getJSONObject("data").createObject(UserDetailsInfo.class);

                    // Only a SimpleUser receives the new values; any other IUser, or none, is left
                    // as is, but the change notification below is still posted.
                    if (user instanceof SimpleUser) {
                        SimpleUser simpleUser = (SimpleUser) user;
                        simpleUser.setHeadaddress(udi.getChatimg());
                        simpleUser.setAge(udi.getAge());
                        simpleUser.setBirthday(udi.getBirthday());
                        simpleUser.setNickname(udi.getNickname());
                        simpleUser.setIspaypwd(udi.ispaypwd());
                        simpleUser.setIsphone(udi.isphone());
                        // A null or non-numeric sex keeps the user's sex as it was.
                        try {
                            simpleUser.setSex(Integer.parseInt(udi.getSex()));
                        } catch (NumberFormatException ignored) {
                        }
                        // Day, sign state and series are copied only when the user is also a
                        // UserInfo, and this check is reached only inside the SimpleUser branch.
                        if (user instanceof UserInfo) {
                            UserInfo userInfo = (UserInfo) user;
                            userInfo.setDay(udi.getDay());
                            userInfo.setIssign(udi.issign());
                            userInfo.setSeriesstr(udi.getSeriesstr());
                        }
                    }

                    // notifyUserChanged is not called directly but posted to the main handler, so
                    // it runs on that handler's thread after all the field updates above are
                    // finished.
                    getMainHandler().post(new Runnable() {
                        @Override
                        public void run() {
                            UserManager.getInstance().notifyUserChanged(user);
                        }
                    });

                    ALog.e("BaseRequest", "获取个人资料--------------------------->" + result);
                }
            }
        }, "/usercontroller/getuserinfobyid.action", what);
    }
    /**
     * 用户关联记录
     *
     * @param what
     */
    public void contactUserHistory(final int what) {
        // The "data" array is turned into a list with one ContactUserHistoryBean per element,
        // placed in res.obj.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(ContactUserHistoryBean.class);
                    Log.e("BaseRequest", "用户关联记录-------------》" + result);
                }
            }
        }, "/usercontroller/getBindUsers.action", what);
    }
    /**
     * Sends the account, holder name and payment password as the fields alipay, name and paypwd;
     * the callback only logs, so the caller learns the outcome from the response status and this
     * callback sets nothing on res.
     */
    public void getBindAlipay(String alipay,String name,String paypwd,final int what){
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    Log.e("BaseRequest", "绑定支付宝-------------》" + result);
                }
            }
        },"/bankcontroller/alipayBinding.action",what,"alipay",alipay,"name",name,"paypwd",paypwd);
    }

    /**
     * 云点转让
     * @param phone
     * @param cloudstat
     * @param paypwd
     * @param what
     */
    public void cloudPointTransfer(String phone,String cloudstat,String paypwd,final int what){
        // The amount travels as the string field cloudstat next to the receiver's phone and
        // paypwd; nothing here checks that it is numeric or positive.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    Log.e("BaseRequest", "云点转让-------------》" + result);
                }
            }
        },"usercontroller/cloudstatGive.action",what,"phone",phone,"cloudstat",cloudstat,"paypwd",paypwd);
    }

    /**
     * 选择云点数量
     * @param what
     */
    public void chooseCloudPointNumber(final int what){
        // Takes no fields and parses the data object from buyCloudRules into a single
        // ChooseCloudPointNumberBean.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(ChooseCloudPointNumberBean.class);
                    ALog.e("BaseRequest", "选择云点数量---------------------》" + result);
                }
            }
        },"/systemcontroller/buyCloudRules.do",what);
    }

    /**
     * 查询绑定支付宝的列表
     */
    public void getBindAlipayList(final int what){
        // Data is read as one object, not an array, so any list of bound accounts sits inside the
        // QueryBindAlipayList bean.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(QueryBindAlipayList.class);
                    ALog.e("BaseRequest", "选择云点数量---------------------》" + result);
                }
            }
        },"/bankcontroller/alipayInfo.action",what);
    }
    /**
     * 查询云点转让 说明
     * @param what
     */
    public void cloudPointTransferText(final int what){
        // Takes no fields; the data object becomes a TransBeanTest in res.obj.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(TransBeanTest.class);
                    ALog.e("BaseRequest", "云点转让说明---------------------->" + result);
                }
            }
        },"usercontroller/cloudGiveRemark.do",what);
    }

    /**
     * 云点转让记录
     * @param nowpage
     * @param what
     */
    public void cloudPointTransferHistory(String nowpage,final int what){
        // The page number is passed as a string, and the whole page arrives as one data object
        // parsed into TransCloudHistoryListBean rather than as a bare array.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(TransCloudHistoryListBean.class);
                    ALog.e("BaseRequest", "云点转让记录------------->" + result);
                }
            }
        },"usercontroller/selectCloudGiveList.action",what,"nowpage",nowpage);
    }
    /**
     * 节假日不允许使用
     * @param what
     */
    public void holidayNotAllowed(final int what){
        // Queries btnState.do with no fields; nothing is parsed, so the caller gets only the
        // success state of the response.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest", "发送验证码------------->" + result);
                }
            }
        },"/usercontroller/btnState.do",what);
    }

    /**
     * 会所申请虚拟卡收款码推送
     */
    public void getClubCardGatheringCode(String phone, final int what) {
        // Goes through testProcessWithJSON, not processWithJSON like every other method here, and
        // sends only the phone field.
        testProcessWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    Log.e("BaseRequest", "修改支付密码-------------》" + result);
                }
            }
        }, "/cardcontroller/pushCode.do", what, "phone", phone);
    }

    /**
     * 更改支付密码
     *
     * @param old_ps
     * @param new_ps
     * @param what
     */
    public void ModifyPaymentPasswordURL(String old_ps, String new_ps, final int what) {
        // Old and new payment passwords go out as oldpaypwd and newpaypwd; the reply is logged but
        // not parsed.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    Log.e("BaseRequest", "修改支付密码-------------》" + result);
                }
            }
        }, "/usercontroller/updatepaypwd.action", what, "oldpaypwd", old_ps, "newpaypwd", new_ps);
    }

    /**
     * 绑定银行卡
     *
     * @param name
     * @param phone
     * @param bankName
     * @param bankNum
     * @param card        身份证
     * @param code        验证码
     * @param bankaccount 开户行
     * @param proname     省
     * @param cityname    市
     * @param what
     */
    public void bindBankCard(String name, String phone, String bankName, String bankNum, String card, String code, String type, String bankaccount, String proname, String cityname, final int what) {
        // Fields are matched to arguments by position in the key and value list: bankNum goes out
        // as banknum, bankName as bankname, and type, which has no doc entry, as type. The
        // callback body is empty, so even a successful reply is neither parsed nor logged.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {

            }
        }, "/bankcontroller/bankbinding.action", what, "name", name, "banknum", bankNum, "phone", phone, "bankname", bankName, "card", card, "code", code, "type", type, "bankaccount", bankaccount, "proname", proname, "cityname", cityname);
    }

    /**
     * 获取银行列表
     *
     * @param what
     */
    public void GetBankListUrl(final int what) {
        // Takes no fields; the data array becomes a list with one ShowBankCardBean per element.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONArray("data").createObjects(ShowBankCardBean.class);
                    ALog.e("BaseRequest", "获取银行列表------------->" + result);
                }
            }
        }, "/bankcontroller/banklistinfo.action", what);
    }

    /**
     * 编辑银行卡
     *
     * @param name        姓名
     * @param number      卡号
     * @param mobile      手机号
     * @param bindingnum  银行卡唯一标识
     * @param card        身份证号
     * @param code        验证码
     * @param bankaccount 开户行
     * @param proname     省
     * @param cityname    市
     * @param what        标识
     */
    public void EditBankCard(String name, String number, String bank, String mobile, String bindingnum, String card, String code, String type, String bankaccount, String proname, String cityname, final int what) {
        // Arguments are mapped by position: number becomes banknum, bank becomes bankname and
        // mobile becomes phone, while bindingnum picks the card to change. Two String arguments
        // swapped at a call site still compile but send the wrong fields, so keep the order in
        // step with bindBankCard.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "编辑银行卡---------------------------------》" + result);
                }
            }
        }, "/bankcontroller/bankupdateinfo.action", what, "name", name, "banknum", number, "bankname", bank, "phone", mobile, "bindingnum", bindingnum, "card", card, "code", code, "type", type, "bankaccount", bankaccount, "proname", proname, "cityname", cityname);
    }

    /**
     * 删除银行卡
     *
     * @param bindingnum 银行卡唯一标识
     * @param what       标识
     */
    public void DelectBankCard(String bindingnum, final int what) {
        // Only the card's bindingnum is sent; the reply is logged, not parsed.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "删除银行卡---------------------------------》" + result);
                }
            }
        }, "/bankcontroller/deletebankinfo.action", what, "bindingnum", bindingnum);
    }

    /**
     * 更改账号登录密码
     *
     * @param old_ps 原密码
     * @param new_ps 新密码
     * @param what   标识
     */
    public void ModifyLoginPasswordURL(String old_ps, String new_ps, final int what) {
        // Old and new login passwords go out as oldpwd and newpwd; the reply is logged but not
        // parsed.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    Log.e("BaseRequest", "登录密码修改成功----------------->" + result);
                }
            }
        }, "/usercontroller/updatepwd.action", what, "oldpwd", old_ps, "newpwd", new_ps);
    }

    /**
     * 获取账号的余额信息
     *
     * @param what
     */
    public void GetBalcanceUrl(final int what) {
        // The raw result is logged before parsing, so it appears in the log even when turning data
        // into a BalanceBean throws.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "获取余额信息的接口---------------->" + result);
                    res.obj = result.getJSONObject("data").createObject(BalanceBean.class);
                }
            }
        }, "/shopcontroller/storegrade.action", what);
    }

    /**
     * 提现
     *
     * @param banknum    银行卡唯一标识
     * @param cash_money 提现金额
     * @param paypwd     支付密码
     * @param what       标识
     */
    public void CashMoneyUrl(String banknum, String cash_money, String paypwd, final int what) {
        // Card id, amount and payment password are sent as the strings banknum, money and paypwd;
        // no numeric check of the amount is made here.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "提现成功--------------------------->" + result);
                }
            }
        }, "/bankcontroller/withdraw.action", what, "banknum", banknum, "money", cash_money, "paypwd", paypwd);
    }

    /**
     * 获取财富相关的列表
     *
     * @param currentIndex 页码
     * @param type         类型
     * @param searchyear   年
     * @param searchmonth  月
     * @param what         标识
     */
    public void GetAboutWealthListUrl(final int currentIndex, int type, String searchyear, String searchmonth, final int what) {
        // currentIndex and type are boxed to Integer for the field list while year and month stay
        // strings; for example page 2 of type 1 sends nowpage=2 and type=1 alongside searchyear
        // and searchmonth.
        processWithJSON(new ProcessResultExtension() {

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The page index is attached to the response before the request is sent, so it
                // travels with the result and the list in res.obj can be matched to its page.
                res.addtional = currentIndex;
            }

            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                ALog.e("BaseRequest", "获取财富相关的列表数据  （查询)------------------------>" + result);
                res.obj = result.getJSONArray("data").createObjects(PoketDetailsBean.class);
            }
        }, "/usercontroller/expensedetaillist.action", what, "nowpage", Integer.valueOf(currentIndex), "type", Integer.valueOf(type), "searchyear", searchyear, "searchmonth", searchmonth);
    }

    /**
     * 洗车系统首页按月数据
     *
     * @param month 月份
     * @param what  标识
     */
    public void getClearCarHomeData(String month, final int what) {
        // The month string is sent unchanged, and the data object is parsed into one
        // ClearCarHomeDataBean.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(ClearCarHomeDataBean.class);
                    ALog.e("BaseRequest", "获取财富接口---------------------->" + result);
                }
            }
        }, "/usercontroller/carwashRecordByMonth.action", what, "month", month);
    }

    /**
     * 洗车查询当天
     *
     * @param date    日期
     * @param nowpage 页码
     * @param what    标识
     */
    public void getClearCarQueryDay(String date, String nowpage, final int what) {
        // Date and page number are both sent as strings; the page of records for that day arrives
        // as one data object parsed into ClearCarDayDataBean.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(ClearCarDayDataBean.class);
                    ALog.e("BaseRequest", "云点转让记录------------->" + result);
                }
            }
        }, "/usercontroller/carwashRecordByDate.action", what, "date", date, "nowpage", nowpage);
    }

    /**
     * 兑换云点
     *
     * @param exchange_number 兑换云点的数量
     * @param what            标识
     */
    public void ReChangeIntegralUrl(String exchange_number, final int what) {
        // The number of cloud points to exchange is sent as the string field cloudpoint; the reply
        // is logged but not parsed.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "兑换云点-------------------------->" + result);
                }
            }
        }, "/indentcontroller/exchange.action", what, "cloudpoint", exchange_number);
    }

    /**
     * 获取财富接口
     *
     * @param what 标识
     */
    public void GetWealthInfo(final int what) {
        // Takes no fields; the data object becomes a WealthBean in res.obj.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(WealthBean.class);
                    ALog.e("BaseRequest", "获取财富接口---------------------->" + result);
                }
            }
        }, "/usercontroller/useraccountinfo.action", what);
    }


    /**
     * 支付购买云点的订单，获取第三方支付的相关参数
     *
     * @param indentNum       订单号
     * @param paymentPassword 支付密码
     * @param type            支付方式
     * @param what            标识
     */
    public void pay(String indentNum, String paymentPassword, final String type, final int what) {
        // Sends paytype, indentnum and paypwd, and uses ProcessResultExtension so the payment type
        // can be placed on the response before the request starts.
        processWithJSON(new ProcessResultExtension() {
            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Before sending, res.obj becomes a one-element array holding only type, so as far
                // as this callback goes a reply that is not successful still carries which payment
                // method was tried.
                res.obj = new Object[]{type};
            }

            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ThirdPayPrepareResult r = result.getJSONObject("data").createObject(ThirdPayPrepareResult.class);
                    // On success the array is replaced by two elements, type at index 0 and the
                    // parsed ThirdPayPrepareResult at index 1, so a receiver must check the length
                    // before reading index 1.
                    res.obj = new Object[]{type, r};
                }
            }
        }, "/indentcontroller/paybuycloud.action", what, "paytype", type, "indentnum", indentNum, "paypwd", paymentPassword);
    }


    /**
     * 购买云点前准备订单
     *
     * @param amount 购买数量
     * @param what   标识
     */
    public void prepareBuyCloud(String amount, final int what) {
        // This method and BuyColudPoint post the same statpoint field to the same buycloud.action
        // path, but this one parses data into PrepareBuyCloudPointResult and does not log.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    res.obj = result.getJSONObject("data").createObject(PrepareBuyCloudPointResult.class);
                }
            }
        }, "/indentcontroller/buycloud.action", what, "statpoint", amount);
    }

    /**
     * 购买云点
     *
     * @param buynumber 购买云点的数量
     * @param what      标识
     */
    public void BuyColudPoint(String buynumber, final int what) {
        // Same request as prepareBuyCloud, but the raw result is logged first and data is parsed
        // into PrepareIndentResult instead.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "购买云点------------------->" + result);
                    res.obj = result.getJSONObject("data").createObject(PrepareIndentResult.class);
                }
            }
        }, "/indentcontroller/buycloud.action", what, "statpoint", buynumber);
    }

    /**
     * 意见反馈
     *
     * @param back_book 反馈内容
     * @param what      标识
     */
    public void BackBookUrl(String back_book, final int what) {
        // The feedback text goes out as desc, and phone is always sent as an empty string.
        processWithJSON(new ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if (res.isSuccessful) {
                    ALog.e("BaseRequest", "意见反馈------------------------>" + result);
                }
            }
        }, "/systemcontroller/addfeedback.action", what, "desc", back_book, "phone", "");
    }
}
