package com.tortetec.app.support.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.talnora.core.tools.EfunResourceUtil;

/**
 * The panel of a promoted game (layout epd_notices_container): its icon, name, content and
 * reward time, the reward's gift icon, "change" to the next game, "have a look" at it, and the
 * "closed for today" check box.
 */
public class NoticesContainer extends FrameLayout {

    public NoticesContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(EfunResourceUtil.findLayoutIdByName(context, "epd_notices_container"), this, true);
    }

    private <T> T find(String name) {
        return (T) findViewById(EfunResourceUtil.findViewIdByName(getContext(), name));
    }

    public ImageView getBackIV() {
        return find("notice_back");
    }

    public ImageView getGiftIcon() {
        return find("notice_gift_icon");
    }

    public ImageView getGameIcon() {
        return find("notice_game_icon");
    }

    public TextView getGameName() {
        return find("notice_game_name");
    }

    public TextView getGameContent() {
        return find("notice_game_content");
    }

    public TextView getChangeTV() {
        return find("notice_change");
    }

    public TextView getHaveALookTV() {
        return find("notice_have_a_look");
    }

    public CheckBox getChangeIcon() {
        return find("notice_close_today");
    }

    public void setRewardTime(String time) {
        TextView rewardTime = find("notice_reward_time");
        rewardTime.setText(EfunResourceUtil.findStringByName(getContext(), "epd_notice_reward_time") + time);
    }
}
