/*
 * Shows orders page by page and leaves status filtering, item clicks and per-type row details to
 * subclasses. onViewInitialized reads the order type from the arguments, creates the HomeRequest
 * that reports to the fragment's handler, installs the adapter and asks for page 0. Refresh,
 * reload, retry and becoming visible again all restart at page 0, while load-more moves one page
 * ahead. Results come back through handleResponseMessage: page 0 replaces the rows and later pages
 * are appended. OrderListAdapter calls back into the fragment for row views, view types and
 * binding, and each row binds its goods through a nested GoodsListOfOrderAdapter.
 */
package com.belmemex.sevenstarboss.sevenstarbossverison.ui.fragment.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.belmemex.sevenstarboss.sevenstarbossverison.R;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.Goods;
import com.belmemex.sevenstarboss.sevenstarbossverison.bean.OrderItem;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.CodeTable;
import com.belmemex.sevenstarboss.sevenstarbossverison.consts.OrderTypesConst;
import com.belmemex.sevenstarboss.sevenstarbossverison.request.HomeRequest;
import com.belmemex.sevenstarboss.sevenstarbossverison.widgets.LightWeightListView;
import com.lovely3x.common.activities.CommonActivity;
import com.lovely3x.common.activities.refresh.CanLoadMore;
import com.lovely3x.common.activities.refresh.CanRefresh;
import com.lovely3x.common.adapter.BaseViewHolder;
import com.lovely3x.common.adapter.ListAdapter;
import com.lovely3x.common.fragments.ListFragment;
import com.lovely3x.common.utils.Response;
import com.lovely3x.common.utils.ViewUtils;
import com.lovely3x.imageloader.ImageLoader;

import java.util.List;

/**
 * 抽象的订单列表
 */
public abstract class AbsOrderListFragment<T extends OrderItem> extends ListFragment implements CanRefresh, CanLoadMore, CommonActivity.ActivityResultListener {
    /**
     * 获取订单列表
     */
    private static final int HANDLER_WHAT_GET_ORDER_LIST_DATA = 1;

    /**
     * 获取的订单类型
     */
    public static final String EXTRA_TYPE = "extra.type";
    /**
     * This stays null until onViewInitialized runs, which is why onUserHintVisibleChanged checks
     * it before reloading.
     */
    private HomeRequest homeRequest;
    /**
     * 订单列表的适配器
     */
    private ListAdapter<OrderItem> mAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is added on attach and removed in onDetach, so the fragment only hears
        // activity results while it is attached.
        mActivity.addActivityResultListener(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mActivity.removeActivityResultListener(this);
    }

    @Override
    public void onBeginRefresh() {
        // Starting again at 0 makes the reply go through the page-0 branch, which replaces the
        // rows rather than appending to them.
        currentIndex = 0;
        getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    public int getmType() {
        return mType;
    }

    @Override
    public void onBeginLoadMore() {
        // The index moves forward before the request is sent. If that page fails,
        // handleResponseMessage moves it back: 2 becomes 3, and a failure returns it to 2.
        currentIndex++;
        getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    @Override
    protected void restoreInstanceOnCreateBefore(Bundle savedInstanceState) {
    }

    @Override
    protected void restoreInstanceOnCreateAfter(Bundle savedInstanceState) {

    }

    //数据的类型
    private int mType;

    @Override
    protected  void initViews(){
        super.initViews();
        getListView().setFooterDividersEnabled(true);
        // bg_gray is used for both the divider and the list background, so the wide divider reads
        // as a gap between cards.
        getListView().setDivider(this.getResources().getDrawable(R.color.bg_gray));
        getListView().setDividerHeight(getResources().getDimensionPixelOffset(R.dimen.wide_divider));
        getListView().setClipToPadding(false);
        // With clipToPadding off, rows scroll through the 10dp top padding instead of being cut at
        // it.
        getListView().setPadding(0, ViewUtils.dp2pxF(10), 0,0);
        getListView().setBackgroundColor(this.getResources().getColor(R.color.bg_gray));
    }

    @Override
    @CallSuper
    protected void onViewInitialized() {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            // With no arguments, mType keeps its default of 0.
            mType = bundle.getInt(EXTRA_TYPE);
        }
        homeRequest=new HomeRequest(getHandler());
        getListView().setOnItemClickListener(mItemClickListener);
        // The adapter has to exist before the first request, because the reply handler writes
        // straight into mAdapter.
        mAdapter = createAdapter();
        setAdapter(mAdapter);
        onContentStatusChanged(3);
        currentIndex=0;
        getOrderData(currentIndex,HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }


    /**
     * 获取订单类型数量
     */
    protected int getOrderItemTypeCount() {

        // ListView needs every getOrderItemType result to lie between 0 and 99, since this count
        // backs getViewTypeCount.
        return 100;
    }

    /**
     * 获取订单项的类型
     * @param data  Item 数据
     * @param position  item 的位置
     */
    protected int getOrderItemType(@NonNull T data, int position) {
        // By default the order's type picks the view type, so rows are recycled only among orders
        // of the same type.
        return data.getOrderType();
    }

    @Override
    public void onUserHintVisibleChanged(boolean isVisibleToUser, boolean isFirstVisible) {
        super.onUserHintVisibleChanged(isVisibleToUser, isFirstVisible);
        if (isVisibleToUser && homeRequest != null) {
            // Every time the fragment becomes visible after its views are set up, page 0 is
            // fetched again and the loading state is shown.
            reloadData(false);
        }
    }

    /**
     * 获取订单列表数据
     * @param page  页面
     */
    protected void getOrderData(int page, int what) {
        // The subclass supplies the status filter. It is sent together with the page and the type
        // read from the arguments.
        int indentstate = getOrderDataType();

        // The reply always arrives as HANDLER_WHAT_GET_ORDER_LIST_DATA, which is the only case
        // handleResponseMessage handles.
        homeRequest.GetToShopOrderList(page, indentstate, mType, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    /**
     * 实例化订单项
     * @param position  item 的位置
     * @param data   订单数据
     * @param parent 父view
     */
    protected View getOrderItemView(int position, @NonNull T data, ViewGroup parent) {
        // By default every order type inflates the same row layout; a subclass can override this
        // per type.
        return getLayoutInflater().inflate(R.layout.view_list_adapter_order_list_item,  parent,false);
    }

    /**
     * 重新获取数据
     * @param notAlertMessage  true执行本方法时不要提示信息.
     */
    public void reloadData(boolean notAlertMessage) {
        if (!notAlertMessage) {
            onContentStatusChanged(2);
        }
        currentIndex = 0;
        getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
    }

    /**
     * 查询订单状态类型
     */
    public abstract int getOrderDataType();

    protected abstract void handleItemClicked(int position, @NonNull OrderItem item);

    /**
     * 获取操作条
     * @param position item 位置
     * @param data    订单数据
     * @param container  操作条容器
     */
    protected View getOperationBar(int position, @NonNull T data, ViewGroup container) {
        // Returning null means no bar is added to the container, and handleOperationBar then
        // receives null.
        return null;
    }

    /**
     * 配置操作条
     * @param position item 位置
     * @param data  item 数据
     * @param operationBar  操作条
     */
    protected void handleOperationBar(int position, @NonNull T data, View operationBar) {

    }

    private final View.OnClickListener retryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Retry follows the same path as reloadData(false): it shows the loading state and
            // asks for page 0.
            onContentStatusChanged(2);
            currentIndex = 0;
            getOrderData(currentIndex, HANDLER_WHAT_GET_ORDER_LIST_DATA);
        }
    };

    private AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @SuppressWarnings("all")
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The click position goes to the adapter unchanged.
            handleItemClicked(position, mAdapter.getItem(position));
        }
    };

    protected void handItemViewData(int position, @NonNull T data, OrderListAdapter.ViewHolder holder) {
        //处理操作条
        if (holder.operationBar == null) {
            holder.operationBar = getOperationBar(position, data, holder.operationBarContainer);
            if (holder.operationBar != null) {
                // The container is emptied first so that it never holds more than one bar.
                holder.operationBarContainer.removeAllViews();
                holder.operationBarContainer.addView(holder.operationBar);
            }
        }
        // This runs on every bind, even when the holder has no bar, in which case the view passed
        // is null.
        handleOperationBar(position, data, holder.operationBar);

        //处理特殊地项显示状态
        handleSpecItemView(position, data, holder);
        //处理共用地项显示状态

        holder.order_price_and_post_monry.setText(String.format(getString(R.string.money_and_post_monry), data.getPaymoney(), data.getFreight()));

        //店铺logo
        ImageLoader.getInstance().display(holder.img_store_pic, data.getLogo());
        // Store name, logo, paid amount with freight and the state text are common to every row;
        // handleSpecItemView covers what differs per type.
        holder.tv_store_name.setText(data.getStorename());

        holder.tvOrderState.setText(OrderTypesConst.OderTypes(data.getIndent_state()));

        //商品列表处理
        ListAdapter adapter = holder.lwlGoodsList.getAdapter();
        // The nested adapter is created the first time a holder is filled and then reused, with
        // only its data swapped.
        if (adapter == null) {

            adapter = new GoodsListOfOrderAdapter(this, data.getIndentshop(), getContext());
            holder.lwlGoodsList.setAdapter(adapter);
        } else {
            adapter.setData(data.getIndentshop());
        }
      // Both branches end by invalidating the nested list, so it redraws for the order now in this
      // row.
      adapter.notifyDataSetInvalidated();
    }

    protected abstract void handleSpecItemView(int position, @NonNull T data, OrderListAdapter.ViewHolder holder);


    protected ListAdapter<OrderItem> createAdapter() {
        // The adapter starts with no data; the first successful page-0 reply fills it.
        return new OrderListAdapter(this, null, getContext());
    }


    @Override
    protected void handleResponseMessage(Message msg, Response response) {
        super.handleResponseMessage(msg, response);
        switch (msg.what) {
            case HANDLER_WHAT_GET_ORDER_LIST_DATA:
                // The refresh state is handled before checking success, so the refresh or
                // load-more indicator ends whether the request worked or not.
                handleRefreshState(response);
                if (response.isSuccessful) {
                    onContentStatusChanged(3);
                    // response.obj is cast to a list of orders, and response.addtional carries the
                    // page number passed on as page.
                    onOrderItemsObtained((List<OrderItem>)response.obj, response.addtional);
                } else {
                    // Only a failure on page 0 shows the error view with retry. A failed later
                    // page leaves the rows already shown in place, and the next load-more asks
                    // for it again.
                    if (response.addtional == 0) {
                        //第一页 无数据
                        onContentStatusChanged(4, CodeTable.getInstance().getCodeDescription(response), retryListener);
                    } else {
                        // For example, if page 3 fails the index goes back to 2, so the next
                        // load-more asks for 3 again.
                        currentIndex--;
                    }
                }
                break;
        }
    }

    /**
     * 当数据获取成功时调用此方法
     *
     * @param data  获取到的数据
     * @param page  页码
     */
    protected void onOrderItemsObtained(List<OrderItem> data, int page) {
        switch (page) {
            case 0:
                // Page 0 replaces every row, which drops older pages after a refresh. Any other
                // page is appended after the existing rows.
                mAdapter.setData(data);
                mAdapter.notifyDataSetInvalidated();
                break;
            default:
                mAdapter.addDataToLast(data);
                break;
        }
    }

    /**
     * 对每一项数据进行处理
     *
     * @param holder 数据的视图
     * @param item   数据
     * @param position 数据的位置
     */
    protected void handGoodsListItemViewData(int position, Goods item, GoodsListOfOrderAdapter.ViewHolder holder) {
        ImageLoader.getInstance().display(holder.goods_pic, item.getImgpath());
        holder.goods_name.setText(item.getShopname());
        // The count and the price are format arguments of their string resources.
        holder.goods_sell_number.setText(String.format(getString(R.string.sell_numbers, item.getSellnumber())));
        holder.goods_price_and_post_monrey.setText(String.format(getString(R.string.price_and_postmoney, item.getMoney())));
        // The quantity is shown with an "X" before it, for example X2.
        holder.goods_number.setText("X" + item.getNumber());
    }


    /**
     * 商品列表的适配器
     */
    public static class GoodsListOfOrderAdapter extends ListAdapter<Goods> {
        /**
         * Filling each goods row is handed back to the fragment, so subclasses can change it by
         * overriding handGoodsListItemViewData.
         */
        private final AbsOrderListFragment<?> mOrderListFragment;

        public GoodsListOfOrderAdapter(AbsOrderListFragment<?> listFragment, List<Goods> datas, Context context) {
            super(datas, context);
            this.mOrderListFragment = listFragment;
        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            return new GoodsListOfOrderAdapter.ViewHolder(getLayoutInflater().inflate(R.layout.view_list_adapte_order_goods_list, parent, false));
        }

        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            // The cast matches the holder type that createViewHolder builds.
            mOrderListFragment.handGoodsListItemViewData(position, getItem(position), (GoodsListOfOrderAdapter.ViewHolder) holder);
        }

        @SuppressWarnings("UnusedDeclaration")
        public static class ViewHolder extends BaseViewHolder {

            @Bind(R.id.goods_pic)
            ImageView goods_pic;

            @Bind(R.id.goods_name)
            TextView goods_name;

            @Bind(R.id.goods_sell_number)
            TextView goods_sell_number;

            @Bind(R.id.goods_price_and_post_monrey)
            TextView goods_price_and_post_monrey;

            @Bind(R.id.goods_number)
            TextView goods_number;

            public ViewHolder(View rootView) {
                super(rootView);
            }
        }
    }


    /**
     * 订单列表的顶层适配器
     * 这里主要是控制:
     * 1. 填充订单项
     * 2. 操作View处理
     */
    public static class OrderListAdapter extends ListAdapter<OrderItem> {
        private final AbsOrderListFragment mOrderListFragment;

        public OrderListAdapter(AbsOrderListFragment litFragment, List<? extends OrderItem> data, Context context) {
            // The element type is cast away so that any OrderItem subtype list can be passed in,
            // including null at creation.
            super((List<OrderItem>) data, context);

            this.mOrderListFragment = litFragment;

        }

        @NonNull
        @Override
        public BaseViewHolder createViewHolder(int position, ViewGroup parent) {
            // Both the row view and the holder's type come from the fragment, so a subclass
            // decides the layout for each order type.
            return new ViewHolder(mOrderListFragment.getOrderItemView(position, getItem(position), parent), getItemViewType(position));
        }

        @Override
        public void handleData(int position, @NonNull BaseViewHolder holder) {
            mOrderListFragment.handItemViewData(position, getItem(position), (ViewHolder) holder);
        }

        @Override
        public int getViewTypeCount() {
            return mOrderListFragment.getOrderItemTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            // ListView uses this value to pick which recycled rows can be reused at this position.
            return mOrderListFragment.getOrderItemType(getItem(position), position);
        }

        @SuppressWarnings("UnusedDeclaration")
        public static class ViewHolder extends BaseViewHolder {
            public View operationBar;
            @Bind(R.id.fl_view_list_adapter_order_list_item_operation_bar_container)
            public FrameLayout operationBarContainer;
            @Bind(R.id.tv_view_list_adapter_order_list_item_order_state)
            public TextView tvOrderState;
            @Bind(R.id.lwl_view_list_adapter_order_list_item_goods_list)
            public LightWeightListView lwlGoodsList;

            @Bind(R.id.img_store_pic)
            public ImageView img_store_pic;

            @Bind(R.id.tv_store_name)
            public TextView tv_store_name;
            @Bind(R.id.order_price_and_post_monry)
            public TextView order_price_and_post_monry;


            public ViewHolder(View rootView) {
                super(rootView);
            }

            public ViewHolder(View mRootView, int type) {
                super(mRootView, type);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the base handling runs; the fragment is registered as a listener in onAttach but
        // adds no handling of its own.
        super.onActivityResult(requestCode, resultCode, data);

    }
}
