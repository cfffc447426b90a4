/*
 * Builds the invite-friends screen in code: a title bar, then a container whose arrangement
 * depends on orientation. Portrait stacks these from top to bottom: the icon with intro text, a
 * horizontally scrolling row of gift images, the check button, a friend-count line, the friend
 * grid and the send button. Landscape puts the icon, the check button and a two-column reward grid
 * in a left column, and the count, the friend grid and the send button in a right column. Callers
 * fill the grids and the count through the getters and add gift images with initGifViews. Gift
 * taps reach OnGiftItemClickListener from both the gift row and the reward grid, numbered from 1.
 */
package com.talnora.os.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talnora.os.constant.Constant;
import com.talnora.os.ui.view.base.BaseButtonView;
import com.talnora.os.ui.view.base.BaseLinearLayout;
import com.talnora.os.ui.view.base.BaseTitleView;

import java.util.ArrayList;

/**
 * 邀请好友中的控件
 */
public class InviteView extends BaseLinearLayout {

    /**
     * Horizontal row inside the portrait scroll view that receives the gift images from
     * initGifViews; it is created only in the portrait branch of init.
     */
    private LinearLayout gifLayout;
    /**
     * friendGV exists in both orientations, but rewardGV is built only in landscape, so
     * getRewardGV returns null in portrait.
     */
    private GridView friendGV, rewardGV;
    private BaseButtonView checkButton, sendButton;
    private ImageView iconVI;
    private TextView introduceTV, numTV;
    private BaseTitleView mTitleView;
    /**
     * Side length of each square gift image, set in portrait from INVITE_GIF_HEIGHT; otherwise it
     * keeps its default of 0.
     */
    private int giftSize;

    public InviteView(Context context) {
        super(context);
        // init builds every child right away, so the getters return their views as soon as the
        // constructor returns, apart from those that belong to the other orientation.
        init();
    }

    /**
     * Set once initGifViews has run; nothing in this class clears it, gifLayout or mItems, so a
     * second call appends another set of views.
     */
    private boolean hasAddGifts = false;
    public boolean isHasAddGifts() {
        return hasAddGifts;
    }

    /**
     * Precondition: init must have built the portrait layout, because gifLayout and giftSize are
     * assigned only there. Index 0 is skipped, so listSize 4 adds three views that report 1, 2 and
     * 3, matching the reward grid's position + 1 numbering.
     */
    public void initGifViews(int listSize) {
        LayoutParams params = new LayoutParams(giftSize, giftSize);
        // One params object is shared by every added view. With giftSize 100 and marginSize 20,
        // each item is 100 tall plus 10 above and 10 below, so 120, which equals the scroll view
        // height of giftSize + marginSize.
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2, marginSize / 2);
        for (int i = 0; i < listSize; i++) {
            if (i != 0) {
                // Copied into a final local so each listener keeps its own loop index.
                final int mIndex = i;
                final ImageView itemView = new ImageView(mContext);
                gifLayout.addView(itemView, params);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mOnGiftItemClickListener) {
                            mOnGiftItemClickListener.onItemClick(mIndex);
                        }
                    }
                });
                // mItems keeps the views in the order they were added, so mItems.get(k) is the
                // view that reports k + 1.
                mItems.add(itemView);
            }
        }
        hasAddGifts = true;
    }

    /**
     * Returned as-is by getItems, so callers work on the live list.
     */
    public ArrayList<ImageView> mItems = new ArrayList<ImageView>();
    public ArrayList<ImageView> getItems() {
        return mItems;
    }

    private void init() {
        setBackgroundColor(color(Constant.ViewColor.COLORS_INVITE_BACKGROUND));
        setOrientation(VERTICAL);
        //容器
        LinearLayout mContainerLayout = new LinearLayout(mContext);
        //水平竖直
        if (isPortrait) {
            // The container stacks its children in portrait and places the left and right columns
            // side by side in landscape.
            mContainerLayout.setOrientation(VERTICAL);
        } else {
            mContainerLayout.setOrientation(HORIZONTAL);
        }
        //title
        int height = (int) (mHeight * Constant.ViewSize.TITLE_HEIGHT[index]);
        // Title height is the TITLE_HEIGHT entry at index times mHeight, truncated; for example,
        // an entry of 0.08 with mHeight 1920 gives 153.
        LayoutParams params = new LayoutParams(
                LayoutParams.MATCH_PARENT, height);
        params.setMargins(0, marginSize / 2, 0, 0);
        mTitleView = getTitleView();
        if (mTitleView != null) {
            addView(mTitleView, params);
            // The back arrow finishes the host, which requires mContext to be an Activity; with
            // any other Context the cast throws when the arrow is tapped.
            mTitleView.backIV.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    ((Activity) mContext).finish();
                }
            });
        }
        // The container fills the rest of this view, with marginSize / 2 on every side.
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.setMargins(marginSize / 2, marginSize / 2, marginSize / 2,
                marginSize / 2);
        addView(mContainerLayout, params);
        // The buttons must exist before the orientation branches below add checkButton and
        // sendButton.
        initButtonViews();

        iconVI = new ImageView(mContext);
        iconVI.setBackgroundResource(createDrawable("efun_invite_fb_icon"));
        introduceTV = new TextView(mContext);
        if (isPortrait) {
            introduceTV.setText(createString("efun_introduce_message"));
        } else {
            introduceTV.setText(createString("efun_introduce_message_landscape"));
        }
        introduceTV.setTextColor(Color.BLACK);
        numTV = new TextView(mContext);
        numTV.setText("0");
        numTV.setTextColor(Color.BLACK);
        numTV.setBackgroundColor(Color.WHITE);
        numTV.setGravity(Gravity.CENTER);
        friendGV = new GridView(mContext);
        // Three friend columns on a phone in portrait, four in every other case.
        if (isPhone && isPortrait) {
            friendGV.setNumColumns(3);
        } else {
            friendGV.setNumColumns(4);
        }
        friendGV.setGravity(Gravity.CENTER);
        // A transparent selector hides the default press highlight on grid cells.
        friendGV.setSelector(new ColorDrawable(Color.TRANSPARENT));
        friendGV.setHorizontalSpacing(marginSize);
        friendGV.setVerticalSpacing(marginSize / 2);
        friendGV.setBackgroundResource(createDrawable("efun_invite_body_bg"));

        LinearLayout iconLayout = new LinearLayout(mContext);
        iconLayout.setOrientation(HORIZONTAL);
        LinearLayout textLayout = new LinearLayout(mContext);
        textLayout.setOrientation(VERTICAL);
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        introduceTV.setGravity(Gravity.BOTTOM);
        textLayout.addView(introduceTV, params);
        // height now holds the square icon size. The landscape branch reads it again before
        // reassigning it.
        height = (int) (mHeight * Constant.ViewSize.INVITE_ICON_HEIGHT[index]);
        params = new LayoutParams(height, height);
        iconLayout.addView(iconVI, params);
        // The icon row is as tall as the icon, and the bottom-aligned text beside it takes the
        // rest of the width.
        params = new LayoutParams(
                LayoutParams.MATCH_PARENT, height);
        iconLayout.addView(textLayout, params);
        //根据横竖屏改变布局
        if (isPortrait) {
            // Reuses the icon-row params: full width, icon height.
            mContainerLayout.addView(iconLayout, params);
            HorizontalScrollView gifScrollView = new HorizontalScrollView(mContext);
            gifScrollView.setScrollbarFadingEnabled(true);
            height = (int) (mHeight * Constant.ViewSize.INVITE_GIF_HEIGHT[index]);
            int width = (int) (mWidth * Constant.ViewSize.INVITE_GIF_WIDTH[index]);
            // The scroll view is giftSize + marginSize tall so the gift images and their vertical
            // margins fit exactly. Its width, INVITE_GIF_WIDTH of mWidth, is shared with the check
            // and send buttons below.
            params = new LinearLayout.LayoutParams(
                    width, height + marginSize);
            params.setMargins(0, marginSize / 2, 0, marginSize / 2);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            mContainerLayout.addView(gifScrollView, params);
            gifLayout = new LinearLayout(mContext);
            gifLayout.setOrientation(HORIZONTAL);
            // HorizontalScrollView is a FrameLayout, so its single child takes FrameLayout params;
            // the WRAP_CONTENT height lets the row size itself to its images.
            FrameLayout.LayoutParams pm = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            gifScrollView.addView(gifLayout,pm);
            gifScrollView.setBackgroundResource(createDrawable("efun_invite_body_bg"));
            // Records the gift size for initGifViews before height is reused for the button.
            giftSize = height;
            height = (int) (mHeight * Constant.ViewSize.INVITE_BUTTON_HEIGHT[index]);
            params = new LinearLayout.LayoutParams(
                    width , height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            mContainerLayout.addView(checkButton, params);

            LinearLayout numLayout = new LinearLayout(mContext);
            numLayout.setOrientation(HORIZONTAL);
            TextView tempTV = new TextView(mContext);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, marginSize / 2, 0);
            tempTV.setText(createString("efun_invite_friendlist"));
            numLayout.addView(tempTV, params);
            // The count gets weight 1, so it takes the rest of the line after the label.
            numLayout.addView(numTV, new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0,marginSize,0,marginSize / 2);
            mContainerLayout.addView(numLayout, params);
            height = (int) (mHeight * Constant.ViewSize.INVITE_FRIENDS_HEIGHT[index]);
            params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, height);
            mContainerLayout.addView(friendGV, params);
            height = (int) (mHeight * Constant.ViewSize.INVITE_BUTTON_HEIGHT[index]);
            params = new LinearLayout.LayoutParams(
                    width , height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, marginSize / 2, 0, 0);
            mContainerLayout.addView(sendButton, params);
        } else {
            // The two columns both ask for the full width and height, and the weights 1 and 0.6
            // settle how the width is split between them.
            LinearLayout leftLayout = new LinearLayout(mContext);
            LinearLayout rightLayout = new LinearLayout(mContext);
            leftLayout.setOrientation(VERTICAL);
            rightLayout.setOrientation(VERTICAL);
            params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 1);
            params.setMargins(0, 0, marginSize / 2, 0);
            mContainerLayout.addView(leftLayout, params);

            params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, 0.6f);
            mContainerLayout.addView(rightLayout, params);

            // height still holds the icon size from above, so the icon row matches the icon.
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, height);
            leftLayout.addView(iconLayout, params);
            LinearLayout checkLayout = new LinearLayout(mContext);
            checkLayout.setOrientation(HORIZONTAL);
            TextView tempTV = new TextView(mContext);
            params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            checkLayout.addView(tempTV, params);
            height = (int) (mHeight * Constant.ViewSize.INVITE_BUTTON_HEIGHT[index]);
            // checkButton takes the remaining width of its row through weight 1, at the button
            // height.
            checkLayout.addView(checkButton, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, height, 1));
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, marginSize / 2, 0, marginSize / 2);
            leftLayout.addView(checkLayout, params);
            //加入giftview
            rewardGV = new GridView(mContext);
            rewardGV.setBackgroundResource(createDrawable("efun_invite_body_bg"));
            rewardGV.setNumColumns(2);
            rewardGV.setGravity(Gravity.CENTER);
            rewardGV.setVerticalSpacing(marginSize);
            rewardGV.setSelector(new ColorDrawable(Color.TRANSPARENT));
            // Grid positions start at 0; adding 1 makes the first reward report 1, the same number
            // the first gift view from initGifViews reports.
            rewardGV.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    if (null != mOnGiftItemClickListener) {
                        mOnGiftItemClickListener.onItemClick(position + 1);
                    }
                }
            });

            // The reward grid fills whatever height is left in the left column.
            leftLayout.addView(rewardGV, new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

            LinearLayout numLayout = new LinearLayout(mContext);
            numLayout.setOrientation(HORIZONTAL);
            TextView tempTV1 = new TextView(mContext);
            params = new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, marginSize, 0);
            tempTV1.setText(createString("efun_invite_friendlist"));
            numLayout.addView(tempTV1, params);
            numLayout.addView(numTV, new LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
            params = new LayoutParams(
                    LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, marginSize / 2);
            rightLayout.addView(numLayout, params);
            height = (int) (mHeight * Constant.ViewSize.INVITE_FRIENDS_HEIGHT[index]);
            params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, height);
            rightLayout.addView(friendGV, params);
            height = (int) (mHeight * Constant.ViewSize.INVITE_BUTTON_HEIGHT[index]);
            // In landscape the send button wraps its content instead of using the computed width
            // the portrait layout gives it.
            params = new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, height);
            params.gravity = Gravity.CENTER_HORIZONTAL;
            params.setMargins(0, marginSize, 0, 0);
            rightLayout.addView(sendButton, params);
        }

    }

    private void initButtonViews() {
        sendButton = new BaseButtonView(mContext);
        sendButton.setBtnType(2);
        sendButton.setContentName("efun_invite_send_request");
        sendButton.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
        sendButton.invalidateView();
        checkButton = new BaseButtonView(mContext);
        checkButton.setBtnType(2);
        checkButton.setContentName("efun_invite_check");
        checkButton.setBackgroundResource(createDrawable("efun_common_btn_selecter"));
        checkButton.invalidateView();
        iconVI = new ImageView(mContext);
    }

    /**
     * 获取标题的内容以及背景
     */
    public BaseTitleView getTitleView() {
        // Builds a new title view on each call; init calls it once and keeps the result in
        // mTitleView, which getmTitleView returns.
        return new BaseTitleView(mContext) {

            int width = 0;
            int height = 0;

            @Override
            public String titleName() {
                return "title_invite";
            }

            @Override
            public boolean hasSetButton() {
                return false;
            }

            @Override
            public int[] getBackSize() {
                // The back button is square, sized from TITLE_BACK_HEIGHT at index and recomputed
                // each time it is requested.
                height = (int) (mHeight * Constant.ViewSize.TITLE_BACK_HEIGHT[index]);
                width = height;
                return new int[]{width, height};
            }
        };
    }

    public BaseTitleView getmTitleView() {
        return mTitleView;
    }

    public ImageView getIconVI() {
        return iconVI;
    }

    public BaseButtonView getSendButton() {
        return sendButton;
    }

    public BaseButtonView getCheckButton() {
        return checkButton;
    }

    public GridView getFriendGV() {
        return friendGV;
    }

    public GridView getRewardGV() {
        return rewardGV;
    }

    public TextView getNumTV() {
        return numTV;
    }

    public TextView getIntroduceTV() {
        return introduceTV;
    }

    /**
     * Computed on each call from INVITE_ICON_HEIGHT, so it is the icon size and does not depend on
     * giftSize.
     */
    public int getGifSize() {
        return (int) (mHeight * Constant.ViewSize.INVITE_ICON_HEIGHT[index]);
    }

    /**
     * Optional; with no listener set, taps on gifts and rewards are ignored.
     */
    OnGiftItemClickListener mOnGiftItemClickListener;
    public void setOnGiftItemClickListener(OnGiftItemClickListener mOnGiftItemClickListener) {
        this.mOnGiftItemClickListener = mOnGiftItemClickListener;
    }

    /**
     * Receives gift numbers starting at 1, from both the portrait gift row and the landscape
     * reward grid.
     */
    public interface OnGiftItemClickListener {
        void onItemClick(int position);
    }

}
