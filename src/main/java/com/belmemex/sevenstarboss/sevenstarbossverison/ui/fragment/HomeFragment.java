/*
 * Drives the store owner's home screen: an auto-turning image banner, a daily sign-in header with
 * a sign-in panel moved by an animation, shortcuts that each open another activity, and four badge
 * views raised by push messages. Network calls go through HomeRequest, WealthRequest and
 * PersonalRequests, all built on the fragment's handler. Each call is given one of the
 * request-code constants, and handleResponseMessage routes the reply by matching msg.what against
 * the same constants, then fills the banner, header or panel. User info is fetched again on load,
 * on resume, on visibility change and after a successful sign-in, and its store status decides
 * where the open-store shortcut leads. The fragment registers with the push processor once its
 * views exist and unregisters when they are destroyed.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment;

import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.NetWorkImageHolderView;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.belmemex.easemob3.impl.PersonalRequests;
import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.SignAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.adapter.SignTwoAdapter;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.PushMessage;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SignBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.SignCycleValueBean;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.UserDetailsInfo;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.URLConst;
import com.belmemex.sevenstarboss.sevenstarbossverison.jpush.PushMessageProcesser;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.WealthRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClearCarQueryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ClubCardActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ContacUserHistoryActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.GoodsManagerActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.MoreActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.OrderStatisticsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.QueryAlipayListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ScanCreateQrCode;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ServiceBusinessActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShelvesGoodsActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShopApplicationActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.ShowShopApplicationActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.StoreCommentActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.StoreManagerActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.AfterMarketOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.ClosedOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.CompletedOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.delivery.DeliveryOrderListActivity;
import com.belmemex.sevenstarboss.sevenstarbossverison.ui.activities.order.toshop.ToShopOrderListActivity;
import com.lovely3x.common.animations.TranslationFromTop;
import com.lovely3x.common.fragments.BaseCommonFragment;
import com.lovely3x.common.managements.CityManager;
import com.lovely3x.common.utils.ALog;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.versioncontroller.Version;
import com.lovely3x.versionchecklibrary.VersionChecker;

import in.srain.cube.views.ptr.loadmore.GridViewWithHeaderAndFooter;

import java.util.ArrayList;
import java.util.List;

/**
 * As OnItemClickListener it receives banner taps, and as CallBackMessage it receives push messages
 * from PushMessageProcesser while it is registered.
 */
public class HomeFragment extends BaseCommonFragment implements OnItemClickListener, PushMessageProcesser.CallBackMessage {

    @Bind(R.id.cv_view_banner_list_item_banner)
    ConvenientBanner banner;


    @Bind(R.id.tv_today_sigin)
    TextView tv_today_sigin;
    @Bind(R.id.tv_sgin_info)
    TextView tv_sgin_info;
    @Bind(R.id.sign)
    TextView sign;
    /**
     * signAdapter backs listview and signTwoAdapter backs listview_five. Both start empty until
     * SetSignInfo supplies the sign rules.
     */
    private SignAdapter signAdapter;
    private SignTwoAdapter signTwoAdapter;

    TextView tv_days, tv_sgin, tv_mine_integral;
    GridViewWithHeaderAndFooter listview, listview_five;
    /**
     * Request codes passed to the request calls and matched as msg.what in handleResponseMessage.
     * They must stay distinct so that switch can tell the replies apart.
     */
    private final static int HOMEPAGE_SIGN_URL = 1;
    private final static int GET_USER_INFO_URL = 2;
    private final static int GET_HOME_PAGE_BANNER_URL = 3;
    private final static int GET_SIGN_IFNO = 4;
    PersonalRequests mRequest;
    /**
     * Store status copied from the latest user info. It stays 0 until the first reply arrives, so
     * before then open_store leads to the status screen.
     */
    private int storestatus;

    @Bind(R.id.club_card_gathering)
    TextView mClubCardGathering;
    @Bind(R.id.tv_apply_service_business)
    TextView mTvApplyServiceBusiness;
    @Bind(R.id.tv_contact_user)
    TextView mTvContactUser;
    @Bind(R.id.tv_store_scan)
    TextView mTvStoreScan;
    @Bind(R.id.tv_clear_car_history)
    TextView mTvClearCarHistory;
    @Bind(R.id.bind_alipay)
    TextView mBindAlipay;
    @Bind(R.id.view_fragment_home_store_comment)
    View view_store_comment;
    @Bind(R.id.view_fragment_home_income_order)
    View view_income_order;
    @Bind(R.id.view_fragment_home_delivery_order)
    View view_delivery_order;
    @Bind(R.id.view_fragment_home_aftermarket)
    View view_home_aftermarket;
    @Override
    protected int getContentView() {
        return R.layout.fragment_home;
    }


    ImageView tv_retrun;
    /**
     * Moves the sign-in panel: out() is called when sign info arrives, and in() when the return
     * icon is tapped or after a successful sign-in.
     */
    private TranslationFromTop translationFromTop;
    @Override
    protected void initViews() {
        // Binds the @Bind fields before the overlay is added, so this bind reaches only views of
        // fragment_home.
        ButterKnife.bind(this, mRootView);
        // With attachToRoot set to true, the overlay is added straight into the root view group,
        // so the lookups below can find its views.
        getLayoutInflater().inflate(R.layout.view_sgin, (ViewGroup) getRootView(), true);
         translationFromTop=new TranslationFromTop(ButterKnife.findById(getRootView(), R.id.touchmore),
                ButterKnife.findById(getRootView(), R.id.view_activity_friend_information_background),
                ButterKnife.findById(getRootView(), R.id.ll_activity_friend_information_more_content));
        LinearLayout signPanelContent= (LinearLayout) mRootView.findViewById(R.id.ll_activity_friend_information_more_content);
        // A clickable view consumes the touches it receives, so taps inside the panel are not
        // passed on to views beneath it.
        signPanelContent.setClickable(true);
        tv_days= (TextView) mRootView.findViewById(R.id.tv_days);
        tv_mine_integral= (TextView) mRootView.findViewById(R.id.tv_mine_integral);
        tv_sgin= (TextView) mRootView.findViewById(R.id.tv_sgin);

        // The panel's own sign button sends the sign-in request, and the HOMEPAGE_SIGN_URL case
        // handles the reply.
        tv_sgin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                homeRequest.HomePageSignUrl(HOMEPAGE_SIGN_URL);
            }
        });

        tv_retrun= (ImageView) mRootView.findViewById(R.id.tv_retrun);
        tv_retrun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                translationFromTop.in();

            }
        });
        listview= (GridViewWithHeaderAndFooter) mRootView.findViewById(R.id.lv_cricle);
        listview_five= (GridViewWithHeaderAndFooter) mRootView.findViewById(R.id.lv_cricle_five);
        // The adapters start with null data, and SetSignInfo fills them once the sign info reply
        // arrives.
        signAdapter=new SignAdapter(null,mActivity);
        listview.setAdapter(signAdapter);
        signTwoAdapter=new SignTwoAdapter(null,mActivity);
        listview_five.setAdapter(signTwoAdapter);

    }
    HomeRequest homeRequest;
    @Override
    protected void onViewInitialized() {
        // All three request objects are built here on the fragment's handler. shouldLoadData,
        // onResume, onUserHintVisibleChanged and the click handlers rely on this having run first.
        homeRequest=new HomeRequest(getHandler());
        wealthRequest=new WealthRequest(getHandler());
        mRequest = new PersonalRequests(getHandler());

        banner.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        banner.setPageIndicator(new int[]{R.drawable.banner_page_indicator_ponit_uncheck, R.drawable.banner_page_indicator_point_checked});
        banner.setOnItemClickListener(this);
        // startTurning takes the page interval in milliseconds, so the banner advances every five
        // seconds. setCanLoop lets it wrap from the last page back to the first.
        banner.startTurning(5000);
        banner.setCanLoop(true);

        // This registration is undone in onDestroyView, so the processor does not call the fragment
        // while its badge views are unbound (onDestroy undoes it as well).
        PushMessageProcesser.getInstance().registerMessageCallBack(this);
        // Logs the current city name, or null when no city has been picked.
        ALog.e(TAG,"城市选择------------------》"+ (CityManager.getInstance().getCity() == null ? null : CityManager.getInstance().getCity().getName()));
    }


    @Override
    protected void shouldLoadData() {
        super.shouldLoadData();
       // The first load asks for user info for the header and for the banner URLs. The replies
       // arrive as GET_USER_INFO_URL and GET_HOME_PAGE_BANNER_URL.
       wealthRequest.GetUserInfo(GET_USER_INFO_URL);
        homeRequest.GetBannerInfo(GET_HOME_PAGE_BANNER_URL);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PushMessageProcesser.getInstance().unregisterMessageCallBack(this);
    }
    /**
     * Banner image URLs from the last successful banner reply. onItemClick reads them, and the
     * list stays null until that reply arrives.
     */
    List<String> listurl;
    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            // On success the panel is moved with in(), a toast confirms, and user info is fetched
            // again so the header shows the signed state. On failure the toast text comes from
            // CodeTable for that response.
            case HOMEPAGE_SIGN_URL:
               if (response.isSuccessful){
                   translationFromTop.in();
                   mActivity.showToast(getString(R.string.sigin_success));
                   wealthRequest.GetUserInfo(GET_USER_INFO_URL);
               }else {
                   mActivity.showToast(CodeTable.getInstance().getCodeDescription(response));
               }
                break;
            case GET_USER_INFO_URL:
                // A failed user info reply is ignored, leaving the header and storestatus
                // unchanged.
                if(response.isSuccessful)
                {
                    SetUserInfo((UserDetailsInfo) response.obj);

                }
                break;
            case GET_HOME_PAGE_BANNER_URL:
                if (response.isSuccessful) {
                    // The list is also kept in listurl so onItemClick can open the tapped image.
                    // The null check skips the page update once the banner field has been unbound.
                    listurl  = (List<String>) response.obj;
                    if (banner != null) {
                        banner.setPages(new CBViewHolderCreator<Holder<String>>() {
                            @Override
                            public Holder<String> createHolder() {
                                return new NetWorkImageHolderView();
                            }
                        }, listurl);

                    }
                }

                break;
            // This is the reply to the sign tap in OnClicked. Only a successful reply fills the
            // panel and moves it.
            case GET_SIGN_IFNO:
              if (response.isSuccessful){
                  SetSignInfo((SignBean) response.obj);
              }
                break;

        }
    }

    private void SetSignInfo(SignBean obj) {
        // The panel is moved with out() before its texts and grids are filled.
        translationFromTop.out();
        tv_days.setText(obj.getSeriescount());
        tv_mine_integral.setText(String.format(getString(R.string.mine_integral,String.valueOf(obj.getIntegral()))));
        // Once today's sign-in is done, the panel button is disabled and relabelled. Nothing in
        // this fragment enables it again.
        if (obj.issignin()){
            tv_sgin.setEnabled(false);
            tv_sgin.setText(getString(R.string.sure_sign));
        }
        // First four rules go to the first grid, the next six to the second
        ArrayList<SignCycleValueBean> lists=new ArrayList<>();
        // Worked example: with 12 rules the first grid gets indices 0 to 3 and the loop stops at
        // i==3. With only 3 rules it gets indices 0 to 2, and the second grid gets none.
        for (int i=0;i<obj.getRule().size();i++){
            lists.add(obj.getRule().get(i));
                  if (i==3){
                      break;
                  }
        }
         signAdapter.setData(lists);
        ArrayList<SignCycleValueBean> lists_two=new ArrayList<>();
        // With 12 rules this loop takes indices 4 to 9, stops at i==9 and leaves out 10 and 11.
        // With 6 rules it takes 4 and 5.
        for (int i=4;i<obj.getRule().size();i++){
            lists_two.add(obj.getRule().get(i));
            if (i==9){
                break;
            }
        }
        signTwoAdapter.setData(lists_two);
    }

    /**
     * Last user info received, passed to ShopApplicationActivity from open_store. It is set
     * together with storestatus, so it is non-null whenever storestatus is -1 or 2.
     */
    private UserDetailsInfo bean;
    @Override
    public void onResume() {
        super.onResume();
         // Fetched on every resume so the header and storestatus are refreshed each time the
         // fragment comes back.
         wealthRequest.GetUserInfo(GET_USER_INFO_URL);
    }

    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
        // Fetches user info whether the fragment became visible or hidden, because isVisibleToUser
        // is not checked.
        wealthRequest.GetUserInfo(GET_USER_INFO_URL);
    }

    private void SetUserInfo(UserDetailsInfo obj) {
        bean=obj;
       storestatus=obj.getStorestatus();
        if (obj.issign()) {
            // getString needs the fragment attached to its activity, so a reply arriving after
            // detach leaves the header as it is. When the user has not signed in, this method
            // leaves the header texts unchanged.
            if (isAdded()){
               tv_today_sigin.setText(obj.getDay());
               tv_sgin_info.setText(obj.getSeriesstr());
               sign.setText(getString(R.string.sure_sign));
            }

        }

    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {

    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }

    /**
     * One handler serves all nineteen clickable ids wired by the view binder and branches on the
     * view id.
     */
    @OnClick({R.id.sign, R.id.store_manager, R.id.goods_manager, R.id.shelves_goods, R.id.store_comment, R.id.income_order, R.id.delivery_order, R.id.aftermarket, R.id.complete_order,
            R.id.close_order, R.id.order_statistics,R.id.more, R.id.club_card_gathering,R.id.tv_apply_service_business,R.id.tv_contact_user,R.id.tv_store_scan,R.id.tv_clear_car_history,R.id.bind_alipay,R.id.open_store})
    void OnClicked(View view) {
        switch (view.getId()) {
            // Fetches sign info. The panel is filled and moved only if the GET_SIGN_IFNO reply
            // succeeds.
            case R.id.sign:
              homeRequest.GetSignInfo(GET_SIGN_IFNO);
                break;

                case R.id.open_store:
                    // Store status -1 or 2 opens the application form, any other shows the application state
                    if (storestatus==-1||storestatus==2){
                        // Worked example: storestatus 2 opens ShopApplicationActivity with the
                        // user info bean as its extra. storestatus 0, which is also the value
                        // before any user info arrives, opens ShowShopApplicationActivity with 0
                        // as its extra.
                        mActivity.launchActivity(ShopApplicationActivity.class, "ShopApplicationActivity.status_type", bean);
                    }else {
                        mActivity.launchActivity(ShowShopApplicationActivity.class, "ShowShopApplicationActivity.status_type",storestatus);
                    }

                break;
            case R.id.store_manager:
                mActivity.launchActivity(StoreManagerActivity.class);
                break;

            case R.id.goods_manager:
                mActivity.launchActivity(GoodsManagerActivity.class);
                break;

            case R.id.shelves_goods:
                mActivity.launchActivity(ShelvesGoodsActivity.class);
                break;
            case R.id.store_comment:
                // Each of the four badge shortcuts opens its list, then hides the badge a push
                // message raised. A badge that is already hidden is left alone.
                mActivity.launchActivity(StoreCommentActivity.class);
                    if (view_store_comment.getVisibility()==View.VISIBLE)
                    {
                        view_store_comment.setVisibility(View.GONE);
                    }
                break;

            case R.id.income_order:
                mActivity.launchActivity(ToShopOrderListActivity.class);
                    if (view_income_order.getVisibility()==View.VISIBLE){
                        view_income_order.setVisibility(View.GONE);
                    }
                break;

            case R.id.delivery_order:
                mActivity.launchActivity(DeliveryOrderListActivity.class);
                    if (view_delivery_order.getVisibility()==View.VISIBLE){
                        view_delivery_order.setVisibility(View.GONE);
                    }
                break;

            case R.id.aftermarket:
                mActivity.launchActivity(AfterMarketOrderListActivity.class);
                    if (view_home_aftermarket.getVisibility()==View.VISIBLE){
                        view_home_aftermarket.setVisibility(View.GONE);
                    }
                break;

            case R.id.complete_order:
                mActivity.launchActivity(CompletedOrderListActivity.class);
                break;

            case R.id.close_order:
                mActivity.launchActivity(ClosedOrderListActivity.class);
                break;

            case R.id.order_statistics:
                mActivity.launchActivity(OrderStatisticsActivity.class);
                break;


            case R.id.club_card_gathering:
                mActivity.launchActivity(ClubCardActivity.class);
                break;
            case R.id.tv_apply_service_business:
                mActivity.launchActivity(ServiceBusinessActivity.class);
                break;
            case R.id.tv_contact_user:
                mActivity.launchActivity(ContacUserHistoryActivity.class);
                break;
            case R.id.tv_store_scan:
                mActivity.launchActivity(ScanCreateQrCode.class);
                break;
            case R.id.tv_clear_car_history:
                mActivity.launchActivity(ClearCarQueryActivity.class);
                break;
            case R.id.bind_alipay:
                mActivity.launchActivity(QueryAlipayListActivity.class);
                break;
            case R.id.more:
                mActivity.launchActivity(MoreActivity.class);
                break;
        }
    }
    WealthRequest wealthRequest;
    @Override
    public void onItemClick(int position) {
        // position indexes listurl, the same list given to the banner, so each tap opens that
        // image in a new activity.
        mActivity.showHTTPURLImgOnNewActivity(listurl,position);
    }

    /**
     * Common messages must have type 1, and the state picks the badge: "0" store comment, "1"
     * income order, "2" delivery order, "3" aftermarket. For example, type 1 with state "2" shows
     * view_delivery_order and returns true. Any other type or state changes nothing and returns
     * false.
     */
    @Override
    public boolean onCommonMsg(PushMessage pushMessage) {
        boolean processed=false;
        ALog.e(TAG,"打印pushMessage---------------------------------->"+pushMessage);
        if(pushMessage.getMessageType()==1&&pushMessage.getState().equals("0"))
        {
            view_store_comment.setVisibility(View.VISIBLE);
            processed=true;
        }else if (pushMessage.getMessageType()==1&&pushMessage.getState().equals("1")){
            view_income_order.setVisibility(View.VISIBLE);
            processed=true;
        }else  if (pushMessage.getMessageType()==1&&pushMessage.getState().equals("2")){
            view_delivery_order.setVisibility(View.VISIBLE);
            processed=true;
        }else   if (pushMessage.getMessageType()==1&&pushMessage.getState().equals("3")){
            view_home_aftermarket.setVisibility(View.VISIBLE);
            processed=true;
        }
        return processed;
    }

    /**
     * Home page messages must have state "1", and the type picks the badge: 1 store comment, 2
     * income order, 3 delivery order, 4 aftermarket. For example, type 3 with state "1" shows
     * view_delivery_order and returns true. Anything else returns false.
     */
    @Override
    public boolean onHomePageMsg(PushMessage pushMessage) {
        boolean processed=false;
        ALog.e(TAG,"打印pushMessage---------------------------------->"+pushMessage);
        if(pushMessage.getMessageType()==1&&pushMessage.getState().equals("1"))
        {
            view_store_comment.setVisibility(View.VISIBLE);
            processed=true;
        }else if (pushMessage.getMessageType()==2&&pushMessage.getState().equals("1")){
            view_income_order.setVisibility(View.VISIBLE);
            processed=true;
        }else  if (pushMessage.getMessageType()==3&&pushMessage.getState().equals("1")){
            view_delivery_order.setVisibility(View.VISIBLE);
            processed=true;
        }else   if (pushMessage.getMessageType()==4&&pushMessage.getState().equals("1")){
            view_home_aftermarket.setVisibility(View.VISIBLE);
            processed=true;
        }
        return processed;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The version check runs once per fragment creation, against version.xml under the base
        // URL that URLConst builds.
        VersionChecker.getInstance().check(getActivity(), URLConst.getInstance().concatAction("/version/version.xml"));

    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the fields against the view the base class returns. onDestroyView releases them
        // again.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super runs first, then the bound view fields are nulled through the view binder's
        // unbind.
        ButterKnife.unbind(this);
        PushMessageProcesser.getInstance().unregisterMessageCallBack(this);
    }

    private Version currentVersion, remoteVersion;
}
