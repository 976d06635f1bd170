/*
 * Wraps the server endpoints this client calls in one method each. Every method sends its request
 * through the inherited processWithJSON, or processNotUrlRequest for the logistics lookup, and
 * hands over a callback for the reply. The arguments are that callback, an endpoint path, the
 * caller's what code, and then any request fields as alternating name and value. Callbacks that
 * parse the reply act only on a successful Response: they turn the reply's data field into one
 * bean or a set of beans, store it in res.obj and log the raw JSON. Paged lists and per-item
 * actions use ProcessResultExtension, whose onRequestBefore puts the page number in res.addtional
 * or the affected item in res.obj, so the Response says which page or item it belongs to.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.request;

import android.os.Handler;

import com.belmemex.sevenstarboss.sevenstarbossverison.bean.BannerInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.CommentBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.GoodManagerClassBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.LogisticsItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderDetails;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderStatisticsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PostMoney;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SetStoreInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.ShelvesGoodsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SignBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreDetailsBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.StoreManagerInfoBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.lovely3x.common.requests.impl.HandlerRequestImpl;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.jsonparser.model.JSONObject;

import java.util.List;

import okhttp3.OkHttpClient;

/**
 * Declares no fields, so each method is a one-shot request that depends only on its arguments and
 * on what BaseRequest does with the Handler.
 */
public class HomeRequest extends BaseRequest{

    public HomeRequest(Handler handler) {
        // The Handler goes straight to BaseRequest and this class never reads it again, so replies
        // reach the caller only through the base class and the what code each method passes along.
        super(handler);
    }
    /**
     * 生成店铺二维码的接口
     */
    public void createScanCode(String uid , int what){
        // Only uid is sent. On success the data array is turned into SetStoreInfoBean objects, the
        // same bean type the category and region lookups use.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                // This callback reads the reply only when res.isSuccessful is true; on failure it
                // leaves res.obj alone, so callers should check isSuccessful before using res.obj.
                if(res.isSuccessful){
                    res.obj =(result.getJSONArray("data").createObjects(SetStoreInfoBean.class));
                    ALog.e("BaseRequest","生成店铺二维码---------------------》"+result);
                }
            }
        },"/usercontroller/createQrcode.do",what,"uid",uid);
    }
    /**
     * 首页签到的接口
     */
    public void HomePageSignUrl( int what){
        // No fields are sent besides what. Here data is read as a single object and mapped to
        // UserDetailsInfo, unlike the array-based lookups that follow.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj =(result.getJSONObject("data").createObject(UserDetailsInfo.class) );
                    ALog.e("BaseRequest","首页签到-------------------------->"+result);
                }
            }
        },"/usercontroller/usersignin.action",what);
    }
    /**
     * 开店申请的经营类别的Url
     */
    public void GET_CATEGORY_INFO( int what){
        // Sends nothing beyond what and maps the data array to SetStoreInfoBean objects.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest","获取经营类别的Bean-------------->"+result);
                }
            }
        },"/shopcontroller/getshoptype.do",what);
    }

    /**
     * 获取省的信息
     */
    public void GetPrvinceUrl( int what){
        // The three region lookups work the same way: the province call sends no fields, the city
        // call sends pid and the district call sends cid, and each maps its data array to
        // SetStoreInfoBean objects.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                // Any exception from reading data or mapping it leaves onResult, which declares
                // throws Exception, before the log line below runs.
                if(res.isSuccessful){
                    res.obj = (result.getJSONArray("data").createObjects(SetStoreInfoBean.class));
                    ALog.e("BaseRequest","获取省份信息---------------------》"+result);
                }
            }
        },"/systemcontroller/getprvince.do", what);
    }
    /**
     * 获取市的信息
     */
    public void GetCityUrl(String pid ,int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = (result.getJSONArray("data").createObjects(SetStoreInfoBean.class));
                    ALog.e("BaseRequest","获取市信息---------------------》"+result);
                }
            }
        },"/systemcontroller/getcity.do",what,"pid",pid);
    }
    /**
     * 获取区的信息
     */
    public void GetZoneUrl(String cid , int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = ((result.getJSONArray("data").createObjects(SetStoreInfoBean.class)));
                    ALog.e("BaseRequest","获取区信息---------------------》"+result);
                }
            }
        },"/systemcontroller/getdistrict.do",what,"cid",cid);
    }

    /**
     * 申请店铺Url
     */
    public void AddStore(String logo,String storename,String phone,String storid,String provinceid,String cityid ,String districtid,String address,String name , String card ,
                         String registernum,String businessname,String lng , String lat , List<String> imgpath,int what ){
        // Sends fifteen named fields in the order given. imgpath is passed as the List object
        // itself rather than as a String. The callback only logs, so res.obj is not filled on
        // success.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","店铺申请成功----------------------》"+result);
                }
            }
        },"/shopcontroller/openstore.action",what,"logo",logo,"storename",storename,"phone",phone,"storid",storid,
                "provinceid",provinceid,"cityid",cityid,"districtid",districtid,"address",address,"name",name,"card",card,"registernum",registernum,
                "businessname",businessname,"lng",lng,"lat",lat,"imgpath",imgpath);

    }
    /**
     * 店铺详情的接口地址
     */
    public void GetStoreDetials(int what){
        // Reads data as one object into StoreDetailsBean; sends no fields besides what.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(StoreDetailsBean.class);
                    ALog.e("BaseRequest","获取店铺详情--------------------->"+result);
                }
            }
        },"/shopcontroller/storeinfo.action",what);
    }

    /**
     * 店铺管理修改聊天头像，店类图片的Url
      */
    public void StoreManagerUrl(String head_img,List<String> show_store_img ,int what ){
        // The parameter names differ from the field names sent: head_img goes out as chatpath and
        // the show_store_img list as showpath. On success the callback only logs.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","店铺管理上传聊天头像，店类图片---------------》"+result);
                }
            }
        },"/shopcontroller/storemanger.action",what,"chatpath",head_img,"showpath",show_store_img);
    }

    /**
     * 获取店铺管理的数据
     */
    public void GetStoreManagerInfo(int what){
        // data is read as a single StoreManagerInfoBean.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(StoreManagerInfoBean.class);
                    ALog.e("BaseRequest","获取店铺管理的数据-----------------------》"+result);
                }
            }
        },"/shopcontroller/storemangerinfo.action",what);
    }

    /**
     * 商品管理  商品分类的接口
     */
    public void GoodsManagerGetTypeList(int what ){
        // Calls the same storetypelist.action endpoint as GET_GOODS_CATEGORY_INFO but maps the
        // data array to GoodManagerClassBean, where that method uses SetStoreInfoBean.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(GoodManagerClassBean.class);
                    ALog.e("BaseRequest","获取商品管理  商品分类的接口---------------》"+result);
                }
            }
        },"/shopcontroller/storetypelist.action",what);
    }
    /**
     * 商品管理  商品列表的接口
     */
    public void GoodsManagerGetGoodsList(String sortid , int what ){
        // sortid is the only field sent. The goods list is mapped to GoodManagerClassBean, the
        // same type as the category list.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(GoodManagerClassBean.class);
                    ALog.e("BaseRequest","获取商品管理  商品列表---------------》"+result);
                }
            }
        },"/shopcontroller/shoppinglist.action",what,"sortid",sortid);
    }

    /**
     * 添加商品分类的
     */
    public void AddGoodsManagerTypeUrl(String name ,int what){
        // The reply's data is read as a single object, the new category as a GoodManagerClassBean,
        // not as an array.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONObject("data").createObject(GoodManagerClassBean.class);
                    ALog.e("BaseRequest","添加分类------------------》"+result);
                }
            }
        },"/shopcontroller/addstoretype.action",what,"name",name);
    }

    /**
     * 修改商品分类的
     */
    public void ModifyGoodsManagerTypeUrl(String typeid ,String name ,int what){
        // On success the callback only logs, so the caller gets nothing parsed and has to rely on
        // isSuccessful. The same holds for the delete call below.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","修改分类--------------------->"+result);
                }
            }
        },"/shopcontroller/editstoretype.action",what,"typeid",typeid,"name",name);
    }
    /**
     * 删除商品分类的
     */
    public void DelectGoodsManagerTypeUrl(String typeid,int what){
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除分类--------------------->"+result);
                }
            }
        },"/shopcontroller/deletestoretype.action",what,"typeid",typeid);
    }

    /**
     * 商品选择分类的接口
     */
    public void GET_GOODS_CATEGORY_INFO( int what){
        // Same endpoint as GoodsManagerGetTypeList, mapped to SetStoreInfoBean instead of
        // GoodManagerClassBean.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(SetStoreInfoBean.class);
                    ALog.e("BaseRequest","获取商品选择分类的Bean-------------->"+result);
                }
            }
        },"/shopcontroller/storetypelist.action",what);
    }
    /**
     * 添加商品
     */
    public void AddGoodsUrl(String pic_path , String name , String price , String number , String category_id, int what ){
        // category_id is sent as sortid and pic_path as imgpath. price and number go out as the
        // strings given, unconverted.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","商品添加分类成功------------------------》"+result);
                }
            }
        },"/shopcontroller/addshop.action",what,"imgpath",pic_path,"name",name,"price",price,"number",number,"sortid",category_id);
    }
    /**
     * 获取店铺评价列表
     */
    public void GetStoreCommentList(int currentIndex , int what ){
        // ProcessResultExtension adds onRequestBefore. The page index is sent as nowpage and also
        // copied into res.addtional. Example: currentIndex 3 sends nowpage 3, and the Response
        // carries addtional 3.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = result.getJSONArray("data").createObjects(CommentBean.class);
                    ALog.e("BaseRequest","获取到店铺评价的接口地址---------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // currentIndex is captured by the anonymous class, so it must stay effectively
                // final; reassigning it anywhere in this method would stop it compiling.
                res.addtional = currentIndex;
            }
        },"/shopcontroller/storeeval.action",what,"nowpage",currentIndex);
    }

    /**
     * 获取店铺评价的基础数据
     */
    public void GetCommentInfo(int what){

        // Here the log line runs before parsing, so the raw reply is logged even if mapping data
        // to CommentBean throws.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","获取店铺评价的基础数据-------------------》"+result);
                    res.obj = result.getJSONObject("data").createObject(CommentBean.class );
                }
            }
        },"/shopcontroller/storegrade.action",what);
    }

    /**
     * 下架商品列表的地址
     */
    public void ShelvesGoodsUrl(int currentIndex,int what  ){
        // Same paging pattern as GetStoreCommentList: nowpage is sent and mirrored in
        // res.addtional, and data maps to ShelvesGoodsBean.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","获取下架商品列表--------------------》"+result);
                    res.obj = result.getJSONArray("data").createObjects(ShelvesGoodsBean.class);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The page number goes on the Response rather than the list data, keeping res.obj
                // free for the parsed beans set in onResult.
                res.addtional = currentIndex;
            }
        },"/shopcontroller/shopunshelvelist.action",what,"nowpage",currentIndex);
    }

    /**
     * 删除下架商品列表 单条数据
     */
    public void DeelctShelvesGoodsUrl(final ShelvesGoodsBean goods , int what){
        // goods.getShopid() is read while the argument list is built, before any callback runs,
        // so a null bean throws NullPointerException in the caller and no request goes out.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除单条数据----------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The bean itself, not just its shopid, is put on res.obj, so whatever gets the
                // Response can find the exact item the delete was for.
                res.obj = goods;
            }
        },"/shopcontroller/removeshopping.action",what,"shopid",goods.getShopid());
    }
    /**
     * 获取邮费信息
     */
    public void GetPostMoneyInfo(int what){
        // data is an array here and maps to PostMoney objects. The log line runs before parsing.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","  获取邮费信息------------------》"+result);
                    res.obj = result.getJSONArray("data").createObjects(PostMoney.class);
                }
            }
        },"/shopcontroller/freightinfo.action",what);
    }

    /**
     * 新增或修改 邮费的信息
     */
    public void AddOrEditPostMoneyUrl(String money_arae ,String post_monry,String freightid,int what){
        // Adding and editing both go to addfreight.action with the same three fields: money_arae
        // as money, post_monry as freightmoney, and freightid.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest"," 新增或修改运费信息-------------------->"+result);
                }
            }
        },"/shopcontroller/addfreight.action",what,"money",money_arae,"freightmoney",post_monry,"freightid",freightid);
    }

    /**
     * 删除邮费的信息列表
     */
    public void DelectPostMoneyItem(String freightid,int what){
        // Sends only freightid. On success the callback only logs.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除邮费信息列表  单条数据---------------》"+result);
                }
            }
        },"/shopcontroller/removefreight.action",what,"freightid",freightid);
    }

    /**
     * 获取到店订单的信息
     */
    public void GetToShopOrderList(int page,int indentstate, int type,int what  ){
        // Same list endpoint as GetRefundOrderList, plus a type field. page goes out as nowpage
        // and is mirrored in res.addtional.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = (result.getJSONArray("data").createObjects(OrderItem.class));
                    ALog.e("BaseRequest","获取到店订单的信息--------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.addtional = page;
            }
        },"/indentcontroller/indentlist.action",what,"indentstate",indentstate,"nowpage",page,"type",type);
    }

    /**
     * 订单详情接口的信息
     */
    public void getOrderDetails(String mOrderId, int what) {

        // mOrderId is sent as indentnum, and data is read as a single OrderDetails.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj =   (result.getJSONObject("data").createObject(OrderDetails.class));
                    ALog.e("BaseRequest","获取订单详情--------------》"+result);
                }
            }
        },"/indentcontroller/indentinfo.action",what,"indentnum",mOrderId);
    }
    /**
     * 拒绝订单的接口
     */
    public void RejectOrderUrl(final OrderItem data , int what ){
        // data.getIndentnum() is evaluated while the argument list is built, so a null OrderItem
        // throws NullPointerException in the caller and no request is made. The item itself goes
        // on res.obj.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","拒绝订单--------------------------------》"+result);

                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = data;
            }
        },"/indentcontroller/refuseindent.action",what,"indentnum",data.getIndentnum());
    }
    /**
     * 拒绝订单的接口      订单详情的
     */
    public void RejectOrderDetailsUrl(final OrderDetails data , int what ){
        // Same endpoint and field as RejectOrderUrl. Only the bean type differs: OrderDetails
        // instead of OrderItem, and that is the object res.obj carries.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","拒绝订单--------------------------------》"+result);

                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = data;
            }
        },"/indentcontroller/refuseindent.action",what,"indentnum",data.getIndentnum());
    }
    /**
     * 接受订单的接口
     */
    public void AgreeOrderUrl(final OrderItem data , int what ){
        // Accept counterpart of RejectOrderUrl: the same indentnum field and the same OrderItem
        // placed on res.obj.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","接受了订单--------------------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = data;
            }
        },"indentcontroller/acceptindent.action",what,"indentnum",data.getIndentnum());
    }
    /**
     * 接受订单的接口  订单详情的
     */
    public void AgreeOrderDetailsUrl(final OrderDetails data , int what ){
        // OrderDetails variant of AgreeOrderUrl; a null bean fails in the same way while the
        // arguments are built.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","接受了订单--------------------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = data;
            }
        },"indentcontroller/acceptindent.action",what,"indentnum",data.getIndentnum());
    }

    /**
     * 获取二级经营种类列表
     */
    public void GET_CATEGORY_TWO_INFO(String sortid, int what ){
        // sortid is the only field sent. The log line runs before parsing, and data maps to
        // SetStoreInfoBean like the first-level category call.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","获取二级经营类别----------------》"+result);
                    res.obj= (result.getJSONArray("data").createObjects(SetStoreInfoBean.class));

                }
            }
        },"/shopcontroller/getsecondshoptype.do",what,"sortid",sortid);
    }
    /**
     * 发货提交的接口
     */
    public void SendGoodsUrl(String indentnum,int type,String company_name , String company_order, int what){
        // type is sent as an int while the courier fields are strings: company_name goes out as
        // logisticsname and company_order as logisticsnum.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","发货提交--------------------》"+result);
                }
            }
        },"/indentcontroller/shipmentsindent.action",what,"indentnum",indentnum,"type",type,"logisticsname",company_name,"logisticsnum",company_order);
    }
    /**
     * 重新添加到店铺的商品
     */
    public void AddToStoreGoodsUrl(final ShelvesGoodsBean bean, int what ){
        // Re-listing and DownStoreGoodsUrl share shopunshelve.action and differ only in status: 1
        // here, 0 there. Example: a bean whose getShopid() returns 42 is sent as shopid 42 with
        // status 1.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","上架已经被下架的商品--------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The ShelvesGoodsBean goes on res.obj so whatever gets the Response knows which
                // item was re-listed.
                res.obj = bean;
            }
        },"/shopcontroller/shopunshelve.action" ,what,"shopid",bean.getShopid(),"status",1);

    }
    /**
     * 下架上架的商品
     */
    public void DownStoreGoodsUrl(final GoodManagerClassBean bean, int what ){
        // Takes a GoodManagerClassBean, the type the goods list returns, rather than
        // ShelvesGoodsBean, and sends status 0 to the same endpoint.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","上架已经被下架的商品--------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = bean;
            }
        },"/shopcontroller/shopunshelve.action" ,what,"shopid",bean.getShopid(),"status",0);
    }

    /**
     * 订单统计信息
     */
    public void GetOrderStatisticsUrl(String year,String month,int what ){
        // year and month are sent as the strings given. data maps to a single OrderStatisticsBean,
        // and the log line runs first.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","获取订单统计信息------------》"+result);
                    res.obj = result.getJSONObject("data").createObject(OrderStatisticsBean.class);
                }
            }
        }, "/indentcontroller/indentstatistic.action",what ,"year",year,"month",month);
    }

    /**
     * 删除完成的订单
     */
    public void DelectSuccessOrder(final OrderItem order , int what){
        // Five methods post indentnum to removeindent.action and differ in what res.obj carries:
        // the OrderItem for this one, DelectClosedOrder and DelectAfterMarketOrderUrl; the bare
        // String for DelectClosedOrderSingle; nothing for DelectDetailsOrderUrl.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除完成的订单--------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = order;
            }
        },"/indentcontroller/removeindent.action",what,"indentnum",order.getIndentnum());
    }

    /**
     * 删除关闭的订单
     */
    public void DelectClosedOrder(final OrderItem order,int what ){
        // Same request as DelectSuccessOrder. A null order throws in the caller because
        // getIndentnum() is called before processWithJSON.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除关闭的订单--------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                res.obj = order;
            }
        },"/indentcontroller/removeindent.action" ,what,"indentnum",order.getIndentnum());
    }
    /**
     * 删除关闭的订单
     */
    public void DelectClosedOrderSingle(final String indentnum,int what ){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除关闭的订单--------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // This call puts a String on res.obj, not a bean, so code that casts res.obj to
                // OrderItem for this what code would throw ClassCastException.
                res.obj = indentnum;
            }
        },"/indentcontroller/removeindent.action" ,what,"indentnum",indentnum);
    }

    /**
     * 删除售后订单  已经处理完过的
     */
    public void DelectAfterMarketOrderUrl(final OrderItem data ,int what ){
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除售后订单已经处理过的--------------------》"+result);
                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Puts the OrderItem on res.obj, as DelectSuccessOrder does.
                res.obj = data;
            }
        },"/indentcontroller/removeindent.action",what,"indentnum",data.getIndentnum());
    }

    /**
     * 获取退款售后的接口
     */
    public void GetRefundOrderList(int page,int indentstate,int what ){
        // Same endpoint as GetToShopOrderList, but only indentstate and nowpage are sent, with no
        // type field.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj = (result.getJSONArray("data").createObjects(OrderItem.class));
                    ALog.e("BaseRequest","获取退款售后的接口----------------》"+result);

                }
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // The page number is mirrored in res.addtional, just as the page is sent as
                // nowpage.
                res.addtional = page;
            }
        },"/indentcontroller/indentlist.action",what,"indentstate",indentstate,"nowpage",page);
    }
    /**
     * 拒绝退款的接口
     */
    public void RefusedToRefundMonry(final String indentnum, int type , int what ){
        // onResult logs without checking res.isSuccessful and sets no res.obj, and the empty
        // onRequestBefore adds nothing to the Response. money is sent as the string "0".
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                ALog.e("BaseRequest","拒绝退款-------------------->"+result);
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
            }
        },"/indentcontroller/refundgoodshandle.action",what,"indentnum",indentnum,"type",type,"money","0");
    }
    /**
     * 拒绝退款的接口  订单详情的
     */
    public void RefusedDetailsToRefundMonry( final String indentnum,int type ,  int what ){
        // Same request as RefusedToRefundMonry; money is again the string "0".
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                ALog.e("BaseRequest","拒绝退款-------------------->"+result);
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
            }
        },"/indentcontroller/refundgoodshandle.action",what,"indentnum",indentnum,"type",type,"money","0");
    }


    /**
     * 同意退款的接口
     */
    public void AgreeToARefundMonry(final String indentnum ,final String money ,int type, int what ){
        // The refund amount is sent as the caller's String, unchanged. This call and the two
        // refusal calls all use refundgoodshandle.action and differ only in money and in the type
        // the caller passes.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                ALog.e("BaseRequest","同意退款-------------------->"+result);
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
            }
        },"/indentcontroller/refundgoodshandle.action",what,"indentnum",indentnum,"type",type,"money",money);
    }
    /**
     * 同意退款的接口    订单详情的
     */
    public void AgreeDetailsToARefundMonry(final String indentnum ,final String money ,int type , int what ){
        // Same request as AgreeToARefundMonry. Its empty onRequestBefore leaves res.obj unset.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                ALog.e("BaseRequest","同意退款-------------------->"+result);
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
            }
        },"/indentcontroller/refundgoodshandle.action",what,"indentnum",indentnum,"type",type,"money",money);
    }

    /**
     * 编辑修改商品的接口
     */
    public void ModifyGoodsUrl(String name,String price,String number,String categray,
                               String imgpath,String shopid , int what ) {
        // The field order sent differs from the parameter order: categray goes out as sortid, and
        // shopid is sent last. On success the callback only logs.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","编辑商品------------------------》"+result);
                }
            }
        },"shopcontroller/editshopinfo.action",what,"imgpath",imgpath,"name",name,"price",price,"sortid",categray,"number",number,"shopid",shopid);
    }

    /**
     * 代发货的退款处理
     */
    public void RefusedToRefundMonryNotSendGoods(final String indentnum ,int type,int what ){
        // Uses refundhandle.action rather than refundgoodshandle.action and sends no money field.
        // onResult logs whether or not the call succeeded.
        processWithJSON(new HandlerRequestImpl.ProcessResultExtension() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                ALog.e("BaseRequest","代发货的退款------------------->"+result);
            }

            @Override
            public void onRequestBefore(Response res, OkHttpClient client) {
                // Unlike the other refund calls, this one puts the order number String on res.obj.
                res.obj = indentnum;
            }
        },"/indentcontroller/refundhandle.action",what,"indentnum",indentnum,"type",type);
    }

    /**
     * 删除订单详情的按钮
     */
    public void DelectDetailsOrderUrl(String indentnum , int what ){
        // Plain ProcessResult, so nothing goes on res.obj; DelectClosedOrderSingle sends the same
        // field but also hands the number back.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    ALog.e("BaseRequest","删除关于订单详情里面的按钮------------------>"+result);
                }
            }
        },"/indentcontroller/removeindent.action",what ,"indentnum",indentnum);
    }

    /**
     * 首页bannerInfo
     */
    public void GetBannerInfo( int what ){
        // data is read as an array of plain strings through createObjects(String.class), not as
        // beans.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj =(( result.getJSONArray("data").createObjects(String.class)));
                    ALog.e("BaseRequest","获取首页bannerInfo-------------------->"+result);
                }
            }
        },"/shopcontroller/bannerlist.action",what);
    }

    /**
     * 启动的图片信息
     */
    public void getFristPagePic(int what ){


        // Reads data as a single BannerInfoBean, whereas GetBannerInfo reads an array of strings.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj=((result.getJSONObject("data").createObject(BannerInfoBean.class) ));
                    ALog.e("BaseRequest","启动页的图片------------------->"+result);
                }
            }
        },"",what);
    }

    /**
     * 获取签到信息
     */
    public void GetSignInfo( int what  ){
        // Sends nothing besides what, and data maps to a single SignBean.
        processWithJSON(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj=(result.getJSONObject("data").createObject(SignBean.class));
                    ALog.e("BaseRequest","签到信息------------------->"+result);
                }
            }
        },"/usercontroller/integralinfo.action",what);
    }

    /**
     * 物流信息接口
     */
    public void GetTransportDetails(String trans_number ,String trans_id, int what ){
        // Goes through processNotUrlRequest with a full URL constant instead of a path, and maps
        // the whole reply with result.createObject instead of reading its data field. trans_id is
        // sent as id and trans_number as nu, show and muti go as int 0, and String.valueOf("desc")
        // yields the string "desc".
        processNotUrlRequest(new HandlerRequestImpl.ProcessResult() {
            @Override
            public void onResult(Response res, JSONObject result) throws Exception {
                if(res.isSuccessful){
                    res.obj=(result.createObject(LogisticsItem.class));
                    ALog.e("BaseRequest","获取物流信息系------------------》"+result);
                }
            }
        }, com.belmemex.sevenstarboss.sevenstarbossverison.consts.URLConst.TANSPORT_URL,what,"id",trans_id,"com","","nu",trans_number,"show",0,"muti",0,"order",String.valueOf("desc"));
    }
}
