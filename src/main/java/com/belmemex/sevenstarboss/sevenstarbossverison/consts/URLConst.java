/*
 * Configures the two servers the app talks to, a main server and a club-card server, and collects
 * the relative action paths requested from them. Host and port for each server come from JVM
 * system properties when those are set and from the private defaults otherwise, while the
 * application names are fixed. concatAction and testConcatAction append an action path to the main
 * or club-card base URL, taken from the inherited getters, with exactly one slash between them. A
 * static block passes the phone lookup action under a string key to the inherited putAction when
 * the class loads.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.consts;

import com.lovely3x.common.requests.BaseURLConst;

/**
 * Besides the relative action paths, TANSPORT_URL is a complete URL read from the logistics.url
 * property with a built-in fallback, and FRIST_PAGE_PIC is empty. Several names share one path;
 * for example, three delete constants all use removeindent.action.
 */
public class URLConst extends BaseURLConst {
    /**
     * Default main host, used by getDomain only when the server.domain property is absent.
     */
    private static final String GET_DOMAIN = "admin.shop.example";
    /**
     * Default main port, used by getPort when server.port is absent or not an integer.
     */
    private static final int GET_PORT = 80;

    //俱乐部卡端口
    private static final int ClubCardGET_PORT = 8080;
    //俱乐部卡域名
    private static final String ClubCard_GET_DOMAIN = "192.168.1.113";

    /**
     * Fixed name returned by getClubCardApplicationName; unlike the hosts and ports, it has no
     * property override.
     */
    private static final String ClubCard_APP_ANME = "sevenmanger";
    /**
     * Fixed name returned by getApplicationName for the main server.
     */
    private static final String APP_ANME = "sevencloud";

    //上传图片地址
    public static final String UPLOAD_IMGS_ACTION = "/uploadcontroller/uploadimg.controller";


    //用户名和密码登录
    public static final String LOGIN_URL = "/usercontroller/userlogin.do";
    //获得用户的信息
    public static final String GET_USER_INFO_URL = "/usercontroller/getuserinfobyid.action";
    //获得用户的信息
    public static final String GET_USER_INFO ="/usercontroller/getuserinfobyid.action";
    //退款与售后 /拒绝退款并申请客户介入
    public static final String REFUSED_TO_REFUND_MONEY_URL ="/indentcontroller/refundgoodshandle.action";
    //同意订单
    public static final String AGREE_ORDER_URL ="indentcontroller/acceptindent.action";
    //拒绝订单
    public static final String REJECT_ORDER_URL ="/indentcontroller/refuseindent.action";
    //删除关闭订单
    public static final String DELECT_CLOSE_ORDER_URL ="/indentcontroller/removeindent.action";
    //删除交易成功
    public static final String DELECT_SUCCESS_ORDER_URL ="/indentcontroller/removeindent.action";
    //删除售后失败
    public static final String DELECT_AFTER_MARKET_ORDER_URL ="/indentcontroller/removeindent.action";
    //获得到店订单列表
    public static final String GET_TO_SHOP_ORDER_URL ="/indentcontroller/indentlist.action";
    //用户退货
    public static final String REFUSED_TO_REFUND_MONEY_AND_GOODS_URL ="/indentcontroller/refundgoodshandle.action";
    //用户不发货便直接退款
    public static final String REFUSED_TO_REFUND_MONEY_NOT_SEND_GOODS_URL ="/indentcontroller/refundhandle.action";
    //查询订单的详细信息
    public static final String GET_ORDER_DETAILS ="/indentcontroller/indentinfo.action";
    //订单发货
    public static final String SEND_GOODS_URL ="/indentcontroller/shipmentsindent.action";
    //售后订单
    public static final String GET_REFUND_ORDER_LIST_URL ="/indentcontroller/indentlist.action";
    //同意售后
    public static final String AGREE_TO_REFUND_MONEY_URL ="/indentcontroller/refundgoodshandle.action";
    //用户注册接口
    public static final String REGISTER_NEW_USER_ULR = "/usercontroller/register.do";
    //获取验证码
    public static final String GET_VERIFY_CODE_ULR = "/usercontroller/getphonecode.do";
    //判断验证码
    public static final String JUDGE_VERIFY_CODE_ULR = "/usercontroller/getphonecode.do";
    //忘记密码
    public static final String FOR_GOT_PASSWORD_URL = "/usercontroller/forgetpwd.do";
    //设置支付密码
    public static final String SET_PAYMENT_PASSWORD_URL = "/usercontroller/setpaypwd.action";
    //修改支付密码
    public static final String MODIFY_PAYMENT_PASSWORD_URL = "/usercontroller/updatepaypwd.action";
    //修改登录密码
    public static final String MODIFY_LOGIN_PASSWORD_URL = "/usercontroller/updatepwd.action";
    //获得用户的财富信息
    public static final String GET_WEALTH_INFO_URL = "/usercontroller/useraccountinfo.action";
    //提现业务
    public static final String GET_CASH_URL = "/bankcontroller/withdraw.action";
    //获得银行的具体类型
    public static final String GET_BANKNAME_URL = "/systemcontroller/getAllBank.do";
    //获得省的信息
    public static final String GET_PRVINCE_URL = "/systemcontroller/getprvince.do";
    //获得市的信息
    public static final String GET_CITY_URL = "/systemcontroller/getcity.do";
    //获得区的信息
    public static final String GET_ZONE_URL = "/systemcontroller/getdistrict.do";
    //获取当前银行卡的列表信息
    public static final String GET_BANK_LIST_URL = "/bankcontroller/banklistinfo.action";
    //补充银行卡
    public static final String ADD_NEW_BANK_URL = "/bankcontroller/bankbinding.action";
    //编辑银行卡
    public static final String EDIT_BANK_INFO_URL = "/bankcontroller/bankupdateinfo.action";
    //删除银行卡
    public static final String DELECT_BANK_CARD_URL = "/bankcontroller/deletebankinfo.action";
    //获取俱乐部卡扫码
    public static final String GET_CLUB_CARD_GATHERING_CODE_ULR = "/cardcontroller/pushCode.do";
    //查看收款记录
    public static final String GET_CLUB_CARD_GATHERING_RECORDS_ULR = "/cardcontroller/getConsume.do";
    //获取商家分类信息
    public static final String GET_BUSINESS_CATEGROY_URL = "/shopcontroller/getshoptype.do";
    //获取二级分类信息
    public static final String GET_CATEGORY_TWO_INFO = "/shopcontroller/getsecondshoptype.do";
    //获取积分明细
    public static final String SIGN_INFO_URL = "/usercontroller/integralinfo.action";
    //首页签到业务
    public static final String HOME_PAGE_SIGN_URL = "/usercontroller/usersignin.action";
    //获取未读系统消息数量
    public static final String GET_LAST_SYSTEM_MSG = "/systemcontroller/getnoreadcount.action";
    //获取系统通知
    public static final String GET_SYSTEM_NOTIFICATION = "/systemcontroller/getnotice.action";
    //俱乐部卡消费
    public static final String GET_CLUB_CARD_CONSUME_ULR = "/cardcontroller/cardConsume.do";
    //获取银行卡实名验证码
    public static final String GET_VERIFY_BANK_CODE_ULR = "/bankcontroller/realnameCode.do";
    //获取店铺的详细信息
    public static final String GET_STORE_DETAILS_URL = "/shopcontroller/storeinfo.action";
    //获得商户评论列表
    public static final String GET_SHORE_COMMENT_LIST_URL = "/shopcontroller/storeeval.action";
    //获得商户评分信息
    public static final String GET_COMMENT_INFO_URL = "/shopcontroller/storegrade.action";
    //店铺的管理信息(修改与设置)
    public static final String GET_STORE_MANAGER_INFO_URL = "/shopcontroller/storemangerinfo.action";
    //修改店铺管理信息
    public static final String UPDATE_STORE_MANAGER_INFO_URL = "/shopcontroller/storemanger.action";
    //店铺商品管理(添加 编辑 修改)
    public static final String GOODS_MANAGER_GET_GOODS_LIST_URL = "/shopcontroller/shoppinglist.action";
    //店铺商品 获得商品分类
    public static final String GOODS_MANAGER_GET_TYPE_LIST_URL = "/shopcontroller/storetypelist.action";
    //店铺商品 新增分类
    public static final String ADD_GOODS_MANAGER_TYPE_URL = "/shopcontroller/addstoretype.action";
    //店铺商品 修改分类
    public static final String MODIFY_TYPE_URL = "/shopcontroller/editstoretype.action";
    //店铺商品 删除分类
    public static final String DELECT_TYPE_URL = "/shopcontroller/deletestoretype.action";
    //店铺 修改商品信息
    public static final String MODIFY_GOODS_URL = "shopcontroller/editshopinfo.action";
    //店铺 新增商品
    public static final String ADD_GOODS_URL = "/shopcontroller/addshop.action";
    //我的店铺 运费模板
    public static final String GET_POST_MONEY_URL = "/shopcontroller/freightinfo.action";
    //我的店铺 新增或修改运费模板
    public static final String ADD_OR_EDIT_POST_MONRY_URL = "/shopcontroller/addfreight.action";
    //我的店铺 删除运费模板
    public static final String DELECT_POST_MONRY_ITEM_URL = "/shopcontroller/removefreight.action";
    //商品管理 下架商品管理
    public static final String SHELVES_GOODS_URL = "/shopcontroller/shopunshelvelist.action";
    //商品管理 商品上下架
    public static final String ADD_TO_STORE_GOODS_URL = "/shopcontroller/shopunshelve.action";
    //我的店铺 删除下架商品
    public static final String DELECT_SHELVES_GOODS_URL = "/shopcontroller/removeshopping.action";
    //商家端开通店铺
    public static final String ADD_STORE_URL = "/shopcontroller/openstore.action";
    //购买云点
    public static final String BUY_COLUD_POINT_URL = "/indentcontroller/buycloud.action";
    //购买云点下单
    public static final String PREPARE_BUY_CLOUD = "/indentcontroller/buycloud.action";
    //支付购买云点
    public static final String PAY_ACTION = "/indentcontroller/paybuycloud.action";
    //云点转赠
    public static final String CLOUD_POINT_TRANSFER = "usercontroller/cloudstatGive.action";
    //云点转赠记录
    public static final String CLOUD_POINT_TRANSFER_HISTORY = "usercontroller/selectCloudGiveList.action";
    //云点转赠说明
    public static final String CLOUD_POINT_TRANSFER_TEXT = "usercontroller/cloudGiveRemark.do";

    //与我联系
    public static final String CONTACT_USER_HISTORY_URL = "/usercontroller/getBindUsers.action";
    //购买类型
    public static final String CHOOSE_CLOUD_POINT_NUMBER = "/systemcontroller/buyCloudRules.do";
    //版本更新
    public static final String VERSION_CHECK_URL = "/version/version.xml";

    //获得账目信息
    public static final String GET_ABOUT_WEALTH_LIST_URL = "/usercontroller/expensedetaillist.action";
    //商户评分
    public static final String GET_ABOUT_BALANCE_INFO_URL = "/shopcontroller/storegrade.action";

    //兑换积分
    public static final String RECHANGE_CLOUD_POINT_URL = "/indentcontroller/exchange.action";
    //绑定支付宝
    public static final String BIND_ALIPAY_URL = "/bankcontroller/alipayBinding.action";
    //查询支付宝id
    public static final String QUERY_BIND_ALIPAY_LIST = "/bankcontroller/alipayInfo.action";
    //意见反馈
    public static final String BACKBOOKURL = "/systemcontroller/addfeedback.action";
    //创建扫描二维码图片
    public static final String CREATE_SCAN_CODE_PICTURE = "/usercontroller/createQrcode.do";
    //快递查询
    public static final String TANSPORT_URL = System.getProperty("logistics.url", "http://highapi.kuaidi.com/openapi-querycountordernumber.html?");
    //通过手机号获取用户的全部信息
    public static final String GET_USER_INFO_BY_PHONE_ACTION = "/usercontroller/userinfobyphone.action";
    //绑定银行卡
    public static final String BIND_BANK_ACTION = "/bankcontroller/bankbinding.action";
    //作为android端的用户中心图片
    public  static final String  FRIST_PAGE_PIC="";

    //获得界面首页的广告图片列表
    public static final String GET_BANNER_INFO="/shopcontroller/bannerlist.action";

    //获取订单的各种状态的数量
    public static final  String GET_ORDER_STATISTICS_URL="/indentcontroller/indentstatistic.action";
    //修改用户基本信息
    public static final String MODIFY_USER_INFO_ACTION="/usercontroller/updateUserInfo.action";
    //按日期获取洗车记录
    public static final  String GET_CLEAR_CAR_DAY_DATA_URL="/usercontroller/carwashRecordByDate.action";

    //超限签到
    public  static final  String MONEY_NOT_ALLOWED_HOLIDAYS="/usercontroller/btnState.do";

    //按月获取洗车记录
    public static final String GET_CLEAR_CAR_HOME_DATA_URL="/usercontroller/carwashRecordByMonth.action";

    static {
        // Runs once, at class initialization, passing the key action.get.users.by.phone and the
        // phone lookup path to the inherited putAction.
        putAction("action.get.users.by.phone", GET_USER_INFO_BY_PHONE_ACTION);
    }

   /**
    * Uses the same joining rules as concatAction, but against the club-card base URL from
    * getClubCardBaseURL instead of the main base.
    */
   @Override
    public String testConcatAction(String action) {
        // The base is requested on every call rather than cached in this class.
        String domain = getClubCardBaseURL();
        String baseURL;
        // action must be non-null, because startsWith throws NullPointerException otherwise. The
        // four branches cover each combination of a leading slash on action and a trailing slash
        // on the base.
        if (action.startsWith("/")) {//以"/" 开头
            if (domain.endsWith("/")) //域名以 "/"结尾
            {
                // Both sides carry a slash, so one is dropped: base "h/" and action "/a.do" give
                // "h/a.do". Only one character is removed, so "//a.do" would still leave a double
                // slash.
                baseURL = domain + action.substring(1, action.length());
            } else {
                baseURL = domain + action;
            }
        } else {
            if (domain.endsWith("/")) //域名以 "/"结尾
            {
                baseURL = domain + action;
            } else {
                // Neither side has a slash, so one is inserted: "h" and "a.do" give "h/a.do".
                baseURL = domain + "/" + action;
            }
        }
        // The joined string is returned as built, with no encoding, so any query text inside
        // action passes through untouched.
        return baseURL;
    }


    @Override
    public String getApplicationName() {
        return APP_ANME;
    }

    @Override
    public String getClubCardApplicationName() {
        return ClubCard_APP_ANME;
    }

    @Override
    public String getClubCardDomain() {
        // System.getProperty returns the default host when clubcard.domain is not set.
        return System.getProperty("clubcard.domain", ClubCard_GET_DOMAIN);
    }

    @Override
    public int getClubCardPort() {
        // Integer.getInteger falls back to 8080 when clubcard.port is missing or cannot be parsed,
        // so the unboxed result is never null.
        return Integer.getInteger("clubcard.port", ClubCardGET_PORT);
    }

    @Override
    public String getDomain() {
        // When server.domain is set, it replaces the default host.
        return System.getProperty("server.domain", GET_DOMAIN);
    }

    @Override
    public int getPort() {
        // Falls back to 80 when server.port is absent or cannot be parsed.
        return Integer.getInteger("server.port", GET_PORT);
    }

    @Override
    public String concatAction(String action) {
        // Base URL of the main server from the inherited getBaseURL. Paths in this class written
        // without a leading slash, such as AGREE_ORDER_URL, MODIFY_GOODS_URL and the cloud-point
        // transfer paths, take the else branch below and still get one separator.
        String domain = getBaseURL();
        String baseURL;
        // Same four-way check as in testConcatAction; only the source of the base differs.
        if (action.startsWith("/")) {//以"/" 开头
            if (domain.endsWith("/")) //域名以 "/"结尾
            {
                // substring(1, length) is the same as substring(1) and removes exactly one leading
                // slash.
                baseURL = domain + action.substring(1, action.length());
            } else {
                // Only the action has the slash: "h" and "/usercontroller/userlogin.do" give
                // "h/usercontroller/userlogin.do".
                baseURL = domain + action;
            }
        } else {
            if (domain.endsWith("/")) //域名以 "/"结尾
            {
                // Only the base has the slash, so plain concatenation already yields a single
                // separator.
                baseURL = domain + action;
            } else {
                baseURL = domain + "/" + action;
            }
        }
        return baseURL;
    }

    @Override
    public String getImageUploadUrl() {
        // Returns the bare relative upload path, not a full URL; no joining with the base happens
        // here.
        return UPLOAD_IMGS_ACTION;
    }

    @Override
    public String getAudioUploadUrl() {
        // Returns null instead of a path, so passing this result to concatAction would throw
        // NullPointerException at startsWith.
        return null;
    }
}
