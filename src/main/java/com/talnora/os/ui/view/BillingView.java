/*
 * Builds a scrollable vertical list with one button per SKU string, and clicking a button reports
 * that SKU to the registered listener. Each button's background drawable is named after its SKU.
 * The button's title TextView is kept by list position so callers can reach it later. The title
 * bar shows "title_google" with the settings button enabled.
 */
package com.talnora.os.ui.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseFrameLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

import java.util.HashMap;
import java.util.List;

public class BillingView extends BaseFrameLayout{
	/**条目点击监听器*/
	private OnSkuItemClickListener mOnSkuItemClickListener;
	private List<String> skus;
	private HashMap<Integer, TextView> viewMaps;
	
	/**
	 * 构造方法
	 * @param context 上下文对象
	 * @param skuList 商品名称列表
	 */
	public BillingView(Context context, List<String> skuList) {
		super(context);
		skus = skuList;
		// Sized to the SKU count. A null list throws here.
		viewMaps = new HashMap<Integer, TextView>(skus.size());
		init();
	}
	
	/**
	 * 初始化View
	 */
	private void init() {
		mContainerLayout.setBackgroundDrawable(null);
		setBackgroundColor(color(Constant.ViewColor.COLORS_BACKGROUND_O));
		int height;
		// Landscape rows are 0.8 of the portrait height, and the margin is halved. If mHeight
		// times the factor is 100, landscape rows are 80.
		if(isPortrait) {
			height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]);
		}else {/**横屏条目高度*/
			height = (int) (mHeight * Constant.ViewSize.INPUT_ITEM_HEIGHT[index]*0.8);
			/**横屏条目间距*/
			marginSize /= 2;
		}
		// One inherited params object is shared by every row. Its margins are left, top and right
		// only, and bottom spacing comes from the scroll view's bottom margin.
		params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
		params.setMargins(marginSize, marginSize, marginSize, 0);
		ScrollView mScrollView = new ScrollView(mContext);
		mScrollView.setVerticalScrollBarEnabled(false);
		LinearLayout mLinearLayout = new LinearLayout(mContext);
		mLinearLayout.setOrientation(LinearLayout.VERTICAL);
		ViewGroup.LayoutParams mGroupLayoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		// Leaves a gap below the last row inside the container.
		mLayoutParams.bottomMargin = marginSize;
		mContainerLayout.addView(mScrollView, mLayoutParams);
		mScrollView.addView(mLinearLayout, mGroupLayoutParams);
		for(int i = 0; i < skus.size(); i++) {
			// Captured as final so each click listener reports its own SKU.
			final String sku = skus.get(i);
			BaseButtonView itemView = new BaseButtonView(mContext);
			itemView.setBtnType(3);
			itemView.setContentName(sku);
			// SKU "gem_100" resolves to a drawable named "efun_gem_100_selecter".
			itemView.setBackgroundResource(createDrawable("efun_"+sku+"_selecter"));
			// Refreshes the button after its type, name and background are set.
			itemView.invalidateView();
			itemView.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					// Clicks made before a listener is set are ignored.
					if(null != mOnSkuItemClickListener) {
						mOnSkuItemClickListener.onItemClick(sku);
					}
				}
			});
			// Keyed by position, so duplicate SKU strings still get separate entries.
			viewMaps.put(i, itemView.getButtonTitleView());
			mLinearLayout.addView(itemView, params);
		}
	}
	
	@Override
	public BaseTitleView getTitleView() {
		return new BaseTitleView(mContext) {
			int width = 0, height = 0;
			@Override
			public String titleName() {
				return "title_google";
			}
			
			@Override
			public boolean hasSetButton() {
				return true;
			}
			
			@Override
			public int[] getBackSize() {
				height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
				width = height;
				return new int[]{width, height};
			}
		};
	}
	
	/**
	 * 设置条目点击监听事件
	 * @param listener OnSkuItemClickListener
	 */
	public void setOnSkuItemClickListener(OnSkuItemClickListener listener) {
		mOnSkuItemClickListener = listener;
	}
	
	/**
	 * 获取条目的TextView
	 * @param itemIndex 条目下标
	 * @return TextView
	 */
	public TextView getItemTextView(int itemIndex) {
		// Returns null for any index outside 0 to skus.size()-1, since the map has no key there.
		return viewMaps.get(itemIndex);
	}
	
	/**
	 * 条目点击监听器
	 */
	public interface OnSkuItemClickListener{
		/**
		 * 条目点击触发事件
		 * @param sku 商品名称
		 */
		public void onItemClick(String sku);
	}
}
